/*
 * Groups a card's privilege totals, its friends (mapped from the "phone" key), an old-customer
 * flag and a mutable, unannotated isExpired flag, and makes them Parcelable. Each field uses a
 * different parcel encoding, and the Parcel constructor must decode them in the same sequence.
 */
package com.lanlenia.models.benefit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Used in MemberCard class
 */
data class MemberCardDetail(
        @SerializedName("privilege")
        val privilege: Privilege?,
        @SerializedName("phone")
        val phones: ArrayList<Friend>?,
        @SerializedName("old_customer")
        val isOldCustomer: Boolean? = false,
        var isExpired: Boolean = false
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(privilege, 0)
        // writeTypedList writes a count and then each Friend, or -1 for a null list.
        // createTypedArrayList with Friend.CREATOR turns -1 back into null.
        dest.writeTypedList(phones)
        // writeValue tags the type, so a null isOldCustomer survives. The constructor's safe cast
        // gives null for anything that is not a Boolean.
        dest.writeValue(isOldCustomer)
        // The boolean is stored as an int and read back as true only for 1.
        dest.writeInt(if (isExpired) 1 else 0)
    }

    constructor(source: Parcel) : this(
            source.readParcelable<Privilege>(Privilege::class.java.classLoader),
            source.createTypedArrayList(Friend.CREATOR),
            source.readValue(Boolean::class.java.classLoader) as? Boolean,
            1 == source.readInt()
    )

    override fun describeContents() = 0

    companion object MemberCardDetailCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberCardDetail> = object : Parcelable.Creator<MemberCardDetail> {
            override fun createFromParcel(source: Parcel): MemberCardDetail = MemberCardDetail(source)
            override fun newArray(size: Int): Array<MemberCardDetail?> = arrayOfNulls(size)
        }
    }
}
