/*
 * Carries the invite text and the list of referred friends for a campaign. It is parcelled with
 * the friends written through CampaignFriend's own Parcelable code, and countRedeemedFriends walks
 * that list to count the friends whose status is redeemed.
 */
package com.lanlenia.android.campaign.friendgetfriends.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CampaignInvite(
    @SerializedName("description")
    val description: String?,
    @SerializedName("friends_list")
    val friendsList: ArrayList<CampaignFriend>?
) : Parcelable {

    // <editor-fold defaultstate="collapsed" desc="Methods">

    fun countRedeemedFriends(): Int {
        // The isNullOrEmpty contract lets the compiler treat friendsList as non-null in the else
        // branch. A null or empty list gives 0 without iterating, while friends with statuses
        // REDEEMED, PENDING, REDEEMED give 2.
        return if (friendsList.isNullOrEmpty()) {
            0
        } else {
            friendsList.count { it.isRedeemed }
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Parcelable pattern implementation">

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(CampaignFriend.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        // A null list is written as a marker, so createTypedArrayList in the Parcel constructor
        // reads back null, not an empty list.
        parcel.writeTypedList(friendsList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignInvite> {
        override fun createFromParcel(parcel: Parcel): CampaignInvite {
            return CampaignInvite(parcel)
        }

        override fun newArray(size: Int): Array<CampaignInvite?> {
            return arrayOfNulls(size)
        }
    }

    // </editor-fold>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CampaignInvite) return false

        if (description != other.description) return false
        // Compares the friends in order using CampaignFriend.equals, so the same friends in a
        // different order make the invites unequal.
        if (friendsList != other.friendsList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = description?.hashCode() ?: 0
        result = 31 * result + (friendsList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CampaignInvite(" +
                "description=$description, " +
                "friendsList=$friendsList)"
    }

}
