/*
 * Describes one friend on a member card: a name, a phone and the remaining counts for three
 * privilege kinds, mapped from the amount_left_TA/DL/DI keys. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor used by CREATOR reads them back in that same
 * order. MemberCardDetail restores its list of friends through this CREATOR.
 */
package com.lanlenia.models.benefit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Model class of Friend inside Member Card.
 */
data class Friend(
        @SerializedName("name")
        val name: String?,
        @SerializedName("phone")
        val phone: String?,
        @SerializedName("amount_left_TA")
        val takeAwayPrivilegeLeft: Int,
        @SerializedName("amount_left_DL")
        val deliveryPrivilegeLeft: Int,
        @SerializedName("amount_left_DI")
        val dineInPrivilegeLeft: Int
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(phone)
        dest.writeInt(takeAwayPrivilegeLeft)
        dest.writeInt(deliveryPrivilegeLeft)
        dest.writeInt(dineInPrivilegeLeft)
    }

    /**
     * The parcel carries no field names, so reads must match writeToParcel position by position.
     * Swapping two readInt calls would silently swap two privilege counts.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readInt(),
            source.readInt()
    )

    override fun describeContents() = 0

    companion object FriendCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<Friend> = object : Parcelable.Creator<Friend> {
            override fun createFromParcel(source: Parcel): Friend = Friend(source)
            override fun newArray(size: Int): Array<Friend?> = arrayOfNulls(size)
        }
    }
}
