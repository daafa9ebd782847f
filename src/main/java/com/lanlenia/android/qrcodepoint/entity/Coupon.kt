/*
 * Coupon data that Gson fills by the serialized field names and that screens pass to each other as
 * a Parcelable. writeToParcel and the Parcel constructor must keep the same five-string order:
 * code, type value, expired, condition title, condition description. Changing one side without the
 * other shifts every later field.
 */
package com.lanlenia.android.qrcodepoint.entity

import android.os.Parcel
import android.os.Parcelable
import shared.CouponType
import com.google.gson.annotations.SerializedName

class Coupon(
    @SerializedName("coupon_code") val couponCode: String?,
    @SerializedName("coupon_type") val couponType: CouponType,
    @SerializedName("expired") private val expired: String?,
    @SerializedName("condition_title") val conditionTitle: String?,
    @SerializedName("condition_description") val conditionDescription: String?


) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        CouponType.fromValue(parcel.readString()),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponCode)
        parcel.writeString(couponType.value)
        parcel.writeString(expired)
        parcel.writeString(conditionTitle)
        parcel.writeString(conditionDescription)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel): Coupon {
            return Coupon(parcel)
        }

        override fun newArray(size: Int): Array<Coupon?> {
            return arrayOfNulls(size)
        }
    }
}
