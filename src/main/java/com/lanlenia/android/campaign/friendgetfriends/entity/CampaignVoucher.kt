/*
 * Holds one voucher with its code, references, amount and expiry, mapped from JSON by Gson and
 * passed between components as a Parcelable. The Parcel constructor reads the seven fields in the
 * exact order writeToParcel writes them: five strings, one Int and the expiry as a long. The
 * equals, hashCode and toString methods cover every field.
 */
package com.lanlenia.android.campaign.friendgetfriends.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

class CampaignVoucher(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("code")
    val code: String?,
    @SerializedName("code_reference")
    val codeReference: String?,
    @SerializedName("campaign_reference")
    val campaignReference: String?,
    @SerializedName("expired_date")
    val expiredDate: Date
) : Parcelable {

    // <editor-fold defaultstate="collapsed" desc="Methods">

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        Date(parcel.readLong())
    )

    /**
     * Parcel reads by position and has no field names, so any change to the order here must be
     * mirrored in the Parcel constructor. A mismatch shifts every later value onto the wrong
     * field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(amount)
        parcel.writeString(code)
        parcel.writeString(codeReference)
        parcel.writeString(campaignReference)
        // expiredDate is non-null and goes out as epoch milliseconds, and the Parcel constructor
        // wraps that value in a new Date, so the round trip keeps millisecond precision.
        parcel.writeLong(expiredDate.time)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Android uses to rebuild
     * vouchers from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CampaignVoucher> {
        override fun createFromParcel(parcel: Parcel): CampaignVoucher {
            return CampaignVoucher(parcel)
        }

        override fun newArray(size: Int): Array<CampaignVoucher?> {
            return arrayOfNulls(size)
        }
    }

    // </editor-fold>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CampaignVoucher) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (amount != other.amount) return false
        if (code != other.code) return false
        if (codeReference != other.codeReference) return false
        if (campaignReference != other.campaignReference) return false
        if (expiredDate != other.expiredDate) return false

        return true
    }

    /**
     * Folds the fields in declaration order as 31 * result + hash, using 0 for nulls, and amount
     * enters as its own Int value. With title and description null and amount 5, the running value
     * is 0, then 0, then 5.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + amount
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (codeReference?.hashCode() ?: 0)
        result = 31 * result + (campaignReference?.hashCode() ?: 0)
        result = 31 * result + expiredDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "CampaignVoucher(" +
                "title=$title, " +
                "description=$description, " +
                "amount=$amount, " +
                "code=$code, " +
                "codeRef=$codeReference, " +
                "campaignRef=$campaignReference, " +
                "expiredDate=$expiredDate)"
    }

}
