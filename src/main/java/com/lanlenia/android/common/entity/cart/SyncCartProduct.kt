/*
 * Holds one non-pizza cart line, with its id, quantity, price and checkout config, mapped from
 * JSON by Gson. It can be passed between Android components as a Parcelable, rebuilt by CREATOR
 * through the Parcel constructor.
 */
package com.lanlenia.android.common.entity.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SyncCartProduct(
    @SerializedName("id")
    val id: Int,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("price")
    val price: Int?,
    @SerializedName("item_checkout_config")
    val itemCheckoutConfig: ItemCheckoutConfig?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in the Parcel constructor. id is written with
     * writeInt because it cannot be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // quantity and price are nullable, so writeValue tags them, and a null comes back as null
        // rather than 0.
        dest.writeValue(quantity)
        dest.writeValue(price)
        // A null config is written as an empty entry, and readParcelable returns null for it.
        dest.writeParcelable(itemCheckoutConfig, 0)
    }

    constructor(source: Parcel) : this(
        id = source.readInt(),
        quantity = source.readValue(Int::class.java.classLoader) as Int?,
        price = source.readValue(Int::class.java.classLoader) as Int?,
        itemCheckoutConfig = source.readParcelable(ItemCheckoutConfig::class.java.classLoader)
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncCartProduct> = object : Parcelable.Creator<SyncCartProduct> {
            override fun createFromParcel(source: Parcel): SyncCartProduct {
                return SyncCartProduct(source)
            }

            override fun newArray(size: Int): Array<SyncCartProduct?> {
                return arrayOfNulls(size)
            }
        }
    }
}
