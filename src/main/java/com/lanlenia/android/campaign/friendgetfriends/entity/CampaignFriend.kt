/*
 * Holds one referred friend with a pending or redeemed status, mapped from JSON by Gson and passed
 * between components as a Parcelable. The status comes from the constructor into a property that
 * only this class can set, and isRedeemed is derived from it.
 */
package com.lanlenia.android.campaign.friendgetfriends.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CampaignFriend(
    @SerializedName("name")
    val name: String?,
    @SerializedName("phone_number")
    val phoneNumber: String?,
    status: FriendStatus
) : Parcelable {

    enum class FriendStatus(private val value: String) {
        @SerializedName("pending")
        PENDING("pending"),
        @SerializedName("redeemed")
        REDEEMED("redeemed")
    }

    // <editor-fold defaultstate="collapsed" desc="Properties">

    @SerializedName("status")
    var status: FriendStatus = status
        /**
         * Only code inside this class can assign status, while other classes can only read it.
         */
        private set

    /**
     * True only for REDEEMED; CampaignInvite counts its friends by this flag.
     */
    val isRedeemed: Boolean
        get() = status == FriendStatus.REDEEMED

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Methods">

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        FriendStatus.values()[parcel.readInt()]
    )

    /**
     * Status goes out as its ordinal and is read back with FriendStatus.values()[ordinal], so the
     * constant order must be the same on both sides. The write order must also match the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phoneNumber)
        parcel.writeInt(status.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignFriend> {
        override fun createFromParcel(parcel: Parcel): CampaignFriend {
            return CampaignFriend(parcel)
        }

        override fun newArray(size: Int): Array<CampaignFriend?> {
            return arrayOfNulls(size)
        }
    }

    // </editor-fold>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CampaignFriend) return false

        if (name != other.name) return false
        if (phoneNumber != other.phoneNumber) return false
        if (status != other.status) return false

        return true
    }

    /**
     * A null name or phone number adds 0, so with both null the running value stays 0 and the
     * result is just the status hash.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "CampaignFriend(" +
                "name=$name, " +
                "phoneNumber=$phoneNumber, " +
                "status=$status)"
    }
}
