/*
 * Holds one terms-and-conditions block that Gson fills from JSON keys through SerializedName and
 * that can travel between Android components as a Parcelable. writeToParcel writes the five
 * strings in a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.lanlenia.android.addmembercard.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class TermCondition(
    @SerializedName("header") private val header: String?,
    @SerializedName("sub_header") private val subHeader: String?,
    @SerializedName("header_image") private val headerImage: String?,
    @SerializedName("title") private val title: String?,
    @SerializedName("description") val description: String?
) : Parcelable {
    /**
     * Reads header, subHeader, headerImage, title, then description; reordering this or
     * writeToParcel alone would put values in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(subHeader)
        parcel.writeString(headerImage)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelables, which is why the
     * companion object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<TermCondition> {
        override fun createFromParcel(parcel: Parcel): TermCondition {
            return TermCondition(parcel)
        }

        override fun newArray(size: Int): Array<TermCondition?> {
            return arrayOfNulls(size)
        }
    }

}
