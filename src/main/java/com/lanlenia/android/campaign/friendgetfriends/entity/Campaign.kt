/*
 * Holds one referral campaign as Gson maps it from JSON keys, and carries it between Android
 * components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so an added or moved field must change in both places. The nested
 * invite and rules are written through their own Parcelable code. Equality and hashing reach into
 * CampaignInvite, CampaignFriend and CampaignRule through their equals and hashCode.
 */
package com.lanlenia.android.campaign.friendgetfriends.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

class Campaign(
    @SerializedName("id")
    val campaignId: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("current_reward_amount")
    val currentRewardAmount: Int,
    @SerializedName("maximum_reward_amount")
    val maximumRewardAmount: Int,
    @SerializedName("expired_date")
    val expiredDate: Date,
    @SerializedName("terms")
    val terms: String?,
    @SerializedName("state")
    val state: CampaignState,
    @SerializedName("invite")
    val invite: CampaignInvite?,
    @SerializedName("rules")
    val rules: List<CampaignRule>?
) : Parcelable {

    /**
     * JSON strings map to constants through the SerializedName on each constant, while parcels
     * carry the ordinal instead, so reordering the constants changes which state a given ordinal
     * reads back as.
     */
    enum class CampaignState(private val value: String) {
        @SerializedName("not_join")
        NOT_JOIN("not_join"),
        @SerializedName("joined")
        JOINED("joined"),
        @SerializedName("redeemed")
        REDEEMED("redeemed")
    }

    // <editor-fold defaultstate="collapsed" desc="Parcelable pattern implementation">

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        Date(parcel.readLong()),
        parcel.readString(),
        CampaignState.values()[parcel.readInt()],
        parcel.readParcelable(CampaignInvite::class.java.classLoader),
        parcel.createTypedArrayList(CampaignRule.CREATOR)
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Date goes out as epoch milliseconds and state as its ordinal. The Parcel constructor
     * rebuilds them with Date(long) and values()[ordinal], and an ordinal outside the enum's range
     * throws ArrayIndexOutOfBoundsException.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(campaignId)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeInt(currentRewardAmount)
        parcel.writeInt(maximumRewardAmount)
        parcel.writeLong(expiredDate.time)
        parcel.writeString(terms)
        parcel.writeInt(state.ordinal)
        // A null invite or rules list is written as a marker, so readParcelable and
        // createTypedArrayList give null back rather than an empty object or list.
        parcel.writeParcelable(invite, flags)
        parcel.writeTypedList(rules)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when unparcelling a Campaign.
     */
    companion object CREATOR : Parcelable.Creator<Campaign> {
        override fun createFromParcel(parcel: Parcel): Campaign {
            return Campaign(parcel)
        }

        override fun newArray(size: Int): Array<Campaign?> {
            return arrayOfNulls(size)
        }
    }

    // </editor-fold>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Campaign) return false

        if (campaignId != other.campaignId) return false
        if (title != other.title) return false
        if (imageUrl != other.imageUrl) return false
        if (currentRewardAmount != other.currentRewardAmount) return false
        if (maximumRewardAmount != other.maximumRewardAmount) return false
        if (expiredDate != other.expiredDate) return false
        if (terms != other.terms) return false
        if (state != other.state) return false
        if (invite != other.invite) return false
        // List equality compares element by element with CampaignRule.equals, so two campaigns
        // holding the same rules in a different order are not equal.
        if (rules != other.rules) return false

        return true
    }

    /**
     * Starts from campaignId and folds in each field as 31 * result + hash, using 0 for a null
     * field; for campaignId 1 and a null title, the first two steps give 1 and then 31.
     */
    override fun hashCode(): Int {
        var result = campaignId
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + currentRewardAmount
        result = 31 * result + maximumRewardAmount
        result = 31 * result + expiredDate.hashCode()
        result = 31 * result + (terms?.hashCode() ?: 0)
        result = 31 * result + state.hashCode()
        result = 31 * result + (invite?.hashCode() ?: 0)
        result = 31 * result + (rules?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Campaign(" +
                "id=$campaignId, " +
                "title=$title, " +
                "imageUrl=$imageUrl, " +
                "currentRewardAmount=$currentRewardAmount, " +
                "maximumRewardAmount=$maximumRewardAmount, " +
                "expiredDate=$expiredDate, " +
                "terms=$terms, " +
                "state=$state, " +
                "invite=$invite, " +
                "rules=$rules)"
    }


}
