/*
 * Groups a store's pickup and delivery rules, either of which may be null, and parcels each one as
 * a nested OrderType. The constructor reads both with OrderType's class loader, in the
 * pickup-then-delivery order that writeToParcel uses.
 */
package com.lanlenia.android.common.entity.availablestores

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class StoreCondition(

        @SerializedName("pickup")
        val pickup: OrderType?,

        @SerializedName("delivery")
        val delivery: OrderType?

) : Parcelable {

    constructor(source: Parcel) : this(
            source.readParcelable<OrderType?>(OrderType::class.java.classLoader),
            source.readParcelable<OrderType?>(OrderType::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null rule is written as a null Parcelable and reads back as null.
        dest.writeParcelable(pickup, 0)
        dest.writeParcelable(delivery, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreCondition> = object : Parcelable.Creator<StoreCondition> {
            override fun createFromParcel(source: Parcel): StoreCondition = StoreCondition(source)
            override fun newArray(size: Int): Array<StoreCondition?> = arrayOfNulls(size)
        }
    }
}
