/*
 * Holds one order type's store-availability rule, parsed by Gson and passed between Android
 * components as a Parcelable. The secondary constructor reads the boolean as an int and then the
 * three string lists. It does so in the same order that writeToParcel writes them, so the two must
 * be changed together.
 */
package com.lanlenia.android.common.entity.availablestores

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderType(

    @SerializedName("all_store")
    val areAllStoresAvailable: Boolean,

    @SerializedName("store_type")
    val storeTypes: List<String>?,

    @SerializedName("store_ids")
    val availableStoreIds: List<String>?,

    @SerializedName("except_store_ids")
    val exceptionalStoreIds: List<String>?

) : Parcelable {

    /**
     * Only 1 reads back as true; any other int becomes false.
     */
    constructor(source: Parcel) : this(
            1 == source.readInt(),
            source.createStringArrayList(),
            source.createStringArrayList(),
            source.createStringArrayList()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (areAllStoresAvailable) 1 else 0))
        writeStringList(storeTypes)
        writeStringList(availableStoreIds)
        writeStringList(exceptionalStoreIds)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderType> = object : Parcelable.Creator<OrderType> {
            override fun createFromParcel(source: Parcel): OrderType = OrderType(source)
            override fun newArray(size: Int): Array<OrderType?> = arrayOfNulls(size)
        }
    }
}
