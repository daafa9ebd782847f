/*
 * Pairs a campaign id with the friends being registered for it, under the id and friends_list keys
 * that Gson uses. It can be parcelled, with the friends written through CampaignFriend's
 * Parcelable code.
 */
package com.lanlenia.android.campaign.friendgetfriends.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RegisterCampaignRequest(
    @SerializedName("id")
    val campaignId: Int,
    @SerializedName("friends_list")
    val friendsList: List<CampaignFriend>?
) : Parcelable {

    // <editor-fold defaultstate="collapsed" desc="Methods">

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.createTypedArrayList(CampaignFriend.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(campaignId)
        // A null friendsList is written as a marker, so createTypedArrayList in the Parcel
        // constructor returns null rather than an empty list.
        parcel.writeTypedList(friendsList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegisterCampaignRequest> {
        override fun createFromParcel(parcel: Parcel): RegisterCampaignRequest {
            return RegisterCampaignRequest(parcel)
        }

        override fun newArray(size: Int): Array<RegisterCampaignRequest?> {
            return arrayOfNulls(size)
        }
    }

    // </editor-fold>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterCampaignRequest) return false

        if (campaignId != other.campaignId) return false
        if (friendsList != other.friendsList) return false

        return true
    }

    /**
     * Starts from campaignId, so id 3 with a null list gives 31 * 3 + 0 = 93.
     */
    override fun hashCode(): Int {
        var result = campaignId
        result = 31 * result + (friendsList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RegisterCampaignRequest(" +
                "id=$campaignId, " +
                "friendList=$friendsList)"
    }

}
