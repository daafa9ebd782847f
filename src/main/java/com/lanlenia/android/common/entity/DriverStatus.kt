/*
 * Driver status mapped by Gson and passed between Android components as a Parcelable.
 * writeToParcel writes id, name and description in that order, and the parcel constructor, reached
 * through the CREATOR companion, reads them back in the same order.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DriverStatus(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("description") val description: String?
) : Parcelable {
    /**
     * The read order must match writeToParcel exactly; a parcel carries no field names, so
     * swapping the two readString calls would swap name and description.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<DriverStatus> {
        override fun createFromParcel(parcel: Parcel): DriverStatus {
            return DriverStatus(parcel)
        }

        override fun newArray(size: Int): Array<DriverStatus?> {
            return arrayOfNulls(size)
        }
    }
}
