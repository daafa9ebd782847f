/*
 * Holds one line of a recent order (name, quantity, price, description and availability), mapped
 * from JSON fields and passed through a Parcel. writeToParcel and the Parcel constructor must keep
 * the same five-field order, with available stored as 1 or 0.
 */
package com.lanlenia.android.recentorder.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class SubRecentOrder(
        @SerializedName("name") private val name: String?,
        @SerializedName("quantity") private val quantity: Int,
        @SerializedName("price") private val price: Int,
        @SerializedName("description") private val description: String?,
        @SerializedName("available") private val available: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
            writeInt(quantity)
            writeInt(price)
            writeString(description)
            writeInt(if (available) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubRecentOrder> = object : Parcelable.Creator<SubRecentOrder> {
            override fun createFromParcel(source: Parcel): SubRecentOrder = SubRecentOrder(source)
            override fun newArray(size: Int): Array<SubRecentOrder?> = arrayOfNulls(size)
        }
    }

    /**
     * Any stored value other than 1 reads back as available = false. Only the 1 that writeToParcel
     * writes for true gives true.
     */
    constructor(source: Parcel) : this(
            name = source.readString(),
            quantity = source.readInt(),
            price = source.readInt(),
            description = source.readString(),
            available = 1 == source.readInt()
    )
}
