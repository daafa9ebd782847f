/*
 * Models a sticker as Gson reads it from JSON and as it passes between Android components as a
 * Parcelable. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them, and CREATOR rebuilds instances from that stream.
 */
package com.lanlenia.android.common.entity.pizza

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Sticker(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("price")
    val price: Int?
) : Parcelable {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and the
     * parcel, and reads back false after unparceling.
     */
    var isSelected: Boolean = false

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeValue(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Sticker> {
        override fun createFromParcel(parcel: Parcel): Sticker {
            return Sticker(parcel)
        }

        override fun newArray(size: Int): Array<Sticker?> {
            return arrayOfNulls(size)
        }
    }

}
