/*
 * Wraps the boolean sms_status from JSON as shareStatus and parcels it as a single byte.
 */
package com.lanlenia.android.benefits.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShareBenefitResult(
    @field:SerializedName("sms_status")
    val shareStatus: Boolean
) : Parcelable {
    /**
     * Any nonzero byte reads as true. writeToParcel writes 1 or 0, so false goes out as 0 and
     * comes back false.
     */
    constructor(parcel: Parcel) : this(parcel.readByte() != 0.toByte())

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ShareBenefitResult(shareStatus=$shareStatus)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (shareStatus) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ShareBenefitResult> {
        override fun createFromParcel(parcel: Parcel): ShareBenefitResult {
            return ShareBenefitResult(parcel)
        }

        override fun newArray(size: Int): Array<ShareBenefitResult?> {
            return arrayOfNulls(size)
        }
    }
}
