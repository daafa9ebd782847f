/*
 * Wraps the single receipt_image_url value that Gson maps from a registration response, and lets
 * it travel between components as a Parcelable holding one string.
 */
package com.lanlenia.android.campaign.friendgetfriends.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RegisterCampaignResult(
    @SerializedName("receipt_image_url")
    val receiptImageUrl: String?
) : Parcelable {

    // <editor-fold defaultstate="collapsed" desc="Methods">

    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    /**
     * This is the only field, so the Parcel constructor's single readString is all that must stay
     * in step; a null URL is written and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(receiptImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegisterCampaignResult> {
        override fun createFromParcel(parcel: Parcel): RegisterCampaignResult {
            return RegisterCampaignResult(parcel)
        }

        override fun newArray(size: Int): Array<RegisterCampaignResult?> {
            return arrayOfNulls(size)
        }
    }

    // </editor-fold>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterCampaignResult) return false

        if (receiptImageUrl != other.receiptImageUrl) return false

        return true
    }

    /**
     * A null URL hashes to 0, and equals treats two results with null URLs as equal, so the two
     * stay consistent.
     */
    override fun hashCode(): Int {
        return receiptImageUrl?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "RegisterCampaignResult(" +
                "receiptImageUrl=$receiptImageUrl)"
    }


}
