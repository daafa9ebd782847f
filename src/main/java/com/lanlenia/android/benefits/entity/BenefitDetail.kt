/*
 * Holds one benefit's header, sub-header, header image URL, title and description. Gson reads
 * these from JSON through the SerializedName keys, and Android components pass them as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the five strings in the same
 * order, since a Parcel carries no field names.
 */
package com.lanlenia.android.benefits.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BenefitDetail(
    @field:SerializedName("header")
    val headerText: String?,

    @field:SerializedName("sub_header")
    val subHeaderText: String?,

    @field:SerializedName("header_image")
    val headerImageUrl: String?,

    @field:SerializedName("title")
    val titleText: String?,

    @field:SerializedName("description")
    val description: String?
) : Parcelable {

    /**
     * Reads in the same order as writeToParcel; readString may return null, which the nullable
     * fields accept.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerText)
        parcel.writeString(subHeaderText)
        parcel.writeString(headerImageUrl)
        parcel.writeString(titleText)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "BenefitDetail(headerText=$headerText, subHeaderText=$subHeaderText, headerImageUrl=$headerImageUrl, titleText=$titleText, description=$description)"
    }


    /**
     * Named CREATOR so the Android framework finds it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<BenefitDetail> {
        override fun createFromParcel(parcel: Parcel): BenefitDetail {
            return BenefitDetail(parcel)
        }

        override fun newArray(size: Int): Array<BenefitDetail?> {
            return arrayOfNulls(size)
        }
    }
}
