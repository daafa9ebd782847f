/*
 * Holds a Gson-mapped id and name and parcels them as two strings, id first. The constructor must
 * read them in that order. The companion named CREATOR supplies the static creator Android uses to
 * rebuild instances.
 */
package com.lanlenia.android.delivery.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Province(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Province> {
        override fun createFromParcel(parcel: Parcel): Province = Province(parcel)

        override fun newArray(size: Int): Array<Province?> = arrayOfNulls(size)
    }
}
