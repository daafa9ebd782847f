/*
 * Coupon attached to a synced cart, mapped from JSON by Gson and passed between Android components
 * as a Parcelable. The Parcel constructor and writeToParcel must handle the five fields in the
 * same order, and CREATOR rebuilds instances through that constructor. A coupon whose code equals
 * the auto marker shows a suffix after its title.
 */
package com.lanlenia.android.common.entity.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

private const val COUPON_CODE_AUTO = "auto"
private const val SUFFIX_AUTO = " (auto)"

data class SyncCartCoupon(
    @SerializedName("id")
    val id: Int,
    @SerializedName("coupon_code")
    var couponCode: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("condition")
    val condition: String?,
    @SerializedName("is_valid")
    val isValid: Boolean
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes; the flag travels as a byte, and any nonzero
     * byte reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(couponCode)
        parcel.writeString(title)
        parcel.writeString(condition)
        parcel.writeByte(if (isValid) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SyncCartCoupon> {
        override fun createFromParcel(parcel: Parcel): SyncCartCoupon {
            return SyncCartCoupon(parcel)
        }

        override fun newArray(size: Int): Array<SyncCartCoupon?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * An auto coupon titled "10% off" gives "10% off (auto)"; any other coupon returns title
     * unchanged, null included.
     */
    fun getFormattedTitle(): String? {
        return if (isAuto()) "$title$SUFFIX_AUTO" else title
    }

    /**
     * Exact, case-sensitive match, so a null or "AUTO" code is not auto.
     */
    fun isAuto(): Boolean {
        return this.couponCode == COUPON_CODE_AUTO
    }
}
