/*
 * Carries an item's checkout options, a delivery flag and a takeaway flag each paired with a
 * TimeArrivalConfig, read from JSON by the SerializedName keys and passed between Android
 * components as a Parcelable.
 */
package com.lanlenia.android.common.entity.cart

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ItemCheckoutConfig(
    @field:SerializedName("delivery") val delivery: Boolean,
    @field:SerializedName("delivery_time") val deliveryTime: TimeArrivalConfig,
    @field:SerializedName("takeaway") val takeaway: Boolean,
    @field:SerializedName("takeaway_time") val takeawayTime: TimeArrivalConfig,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go in a fixed order, with each Boolean as 1 or 0 and each TimeArrivalConfig written
     * inline, and createFromParcel depends on that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (delivery) 1 else 0)
        deliveryTime.writeToParcel(parcel, flags)
        parcel.writeInt(if (takeaway) 1 else 0)
        takeawayTime.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ItemCheckoutConfig> {
        /**
         * Reads in the same order that writeToParcel writes, and any nonzero int becomes true.
         */
        override fun createFromParcel(parcel: Parcel) = ItemCheckoutConfig(
            parcel.readInt() != 0,
            TimeArrivalConfig.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            TimeArrivalConfig.CREATOR.createFromParcel(parcel),
        )
        override fun newArray(size: Int): Array<ItemCheckoutConfig?> = arrayOfNulls(size)
    }
}
