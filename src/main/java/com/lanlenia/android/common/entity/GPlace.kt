/*
 * Parcelable holder for three nullable place strings. The Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in the order writeToParcel writes them.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable

data class GPlace(
    val placeId: String?,
    val mainText: String?,
    val secondaryText: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Keep this order matched to the constructor's reads, or fields swap on restore.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(placeId)
        parcel.writeString(mainText)
        parcel.writeString(secondaryText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GPlace> {
        override fun createFromParcel(parcel: Parcel): GPlace {
            return GPlace(parcel)
        }

        override fun newArray(size: Int): Array<GPlace?> {
            return arrayOfNulls(size)
        }
    }
}
