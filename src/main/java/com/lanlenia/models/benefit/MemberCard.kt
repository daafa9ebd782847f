/*
 * Holds a member card's owner name, number, expiry date, image URL and an optional nested
 * MemberCardDetail, and makes the card Parcelable. The Date travels as a Serializable and the
 * detail as a nested Parcelable. The Parcel constructor reads these back in write order. isExpired
 * is derived from expiryDate at each access rather than stored.
 */
package com.lanlenia.models.benefit

import android.os.Parcel
import android.os.Parcelable
import app.textutil.isToday
import datetime.DateTimeUtils
import com.google.gson.annotations.SerializedName
import java.util.Date

data class MemberCard(
        @SerializedName("card_name")
        val cardOwnerName: String?,
        @SerializedName("card_number")
        val cardNumber: String?,
        @SerializedName("expired_date")
        val expiryDate: Date,
        @SerializedName("image_url")
        val cardImageUrl: String?,
        var memberCardDetail: MemberCardDetail?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardOwnerName)
        dest.writeString(cardNumber)
        // Parcel has no Date writer, so the date is serialized. The constructor's non-null cast
        // works because expiryDate is never null.
        dest.writeSerializable(expiryDate)
        dest.writeString(cardImageUrl)
        // The nullable detail is written with its class name, and readParcelable uses
        // MemberCardDetail's class loader to restore it, or null.
        dest.writeParcelable(memberCardDetail, 0)
    }

    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readSerializable() as Date,
            source.readString(),
            source.readParcelable<MemberCardDetail>(MemberCardDetail::class.java.classLoader)
    )

    override fun describeContents() = 0

    /**
     * Counts as expired only when the date is both before the current date and not reported by
     * isToday. A card expiring earlier today therefore still reads as valid.
     */
    val isExpired
        get() = !expiryDate.isToday() && expiryDate.before(DateTimeUtils.getCurrentDate())

    companion object MemberCardCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberCard> = object : Parcelable.Creator<MemberCard> {
            override fun createFromParcel(source: Parcel): MemberCard = MemberCard(source)
            override fun newArray(size: Int): Array<MemberCard?> = arrayOfNulls(size)
        }
    }
}
