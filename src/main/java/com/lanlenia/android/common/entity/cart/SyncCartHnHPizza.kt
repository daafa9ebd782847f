package com.lanlenia.android.common.entity.cart

import android.os.Parcel
import android.os.Parcelable
import json.JsonFieldName

data class SyncCartHnHPizza(
    @JsonFieldName("left")
    val leftPizza: SyncCartHalfPizza?,
    @JsonFieldName("right")
    val rightPizza: SyncCartHalfPizza?,
    @JsonFieldName("crust_and_size_id")
    val crustId: Int?,
    @JsonFieldName("sauce_id")
    val sauceId: Int?,
    @JsonFieldName("dipsauce_id")
    val dipSauceId: Int?,
    @JsonFieldName("price")
    val price: Int,
    @JsonFieldName("quantity")
    val quantity: Int?,
    @JsonFieldName("item_checkout_config")
    val itemCheckoutConfig: ItemCheckoutConfig?,
    @JsonFieldName("is_dipper")
    val isDipper: Boolean?
) : Parcelable {
    /**
     * Nine fields, read in the order writeToParcel writes them; any change must be made on both
     * sides. Nullable Ints and the Boolean use readValue so null survives; price is a plain Int
     * and always present.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<SyncCartHalfPizza>(SyncCartHalfPizza::class.java.classLoader),
        source.readParcelable<SyncCartHalfPizza>(SyncCartHalfPizza::class.java.classLoader),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readInt(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readParcelable<ItemCheckoutConfig>(ItemCheckoutConfig::class.java.classLoader),
        source.readValue(Boolean::class.java.classLoader) as Boolean?
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null half writes a null marker and reads back as null.
        dest.writeParcelable(leftPizza, 0)
        dest.writeParcelable(rightPizza, 0)
        dest.writeValue(crustId)
        dest.writeValue(sauceId)
        dest.writeValue(dipSauceId)
        dest.writeInt(price)
        dest.writeValue(quantity)
        // Nested parcelables are read with their own class loader so their classes can be
        // resolved.
        dest.writeParcelable(itemCheckoutConfig, 0)
        dest.writeValue(isDipper)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncCartHnHPizza> = object : Parcelable.Creator<SyncCartHnHPizza> {
            override fun createFromParcel(source: Parcel): SyncCartHnHPizza {
                return SyncCartHnHPizza(source)
            }

            override fun newArray(size: Int): Array<SyncCartHnHPizza?> {
                return arrayOfNulls(size)
            }
        }
    }
}
