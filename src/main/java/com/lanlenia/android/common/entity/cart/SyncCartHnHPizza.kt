/*
 * Half-and-half pizza cart line: left and right halves plus crust, sauce, dip sauce, price,
 * quantity, checkout config and a dipper flag. The Parcel constructor reads the nine fields in
 * exactly the order writeToParcel writes them. Reordering either side shifts every later read.
 * Nested objects go through writeParcelable, and each read passes that class's loader. Nullable
 * numbers and the flag use writeValue so that null round-trips.
 */
package com.lanlenia.android.common.entity.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SyncCartHnHPizza(
    @SerializedName("left")
    val leftPizza: SyncCartHalfPizza?,
    @SerializedName("right")
    val rightPizza: SyncCartHalfPizza?,
    @SerializedName("crust_and_size_id")
    val crustId: Int?,
    @SerializedName("sauce_id")
    val sauceId: Int?,
    @SerializedName("dipsauce_id")
    val dipSauceId: Int?,
    @SerializedName("price")
    val price: Int,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("item_checkout_config")
    val itemCheckoutConfig: ItemCheckoutConfig?,
    @SerializedName("is_dipper")
    val isDipper: Boolean?
) : Parcelable {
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
        // Nested writes pass 0 instead of forwarding flags; a null half is written as null and
        // read back as null.
        dest.writeParcelable(leftPizza, 0)
        dest.writeParcelable(rightPizza, 0)
        dest.writeValue(crustId)
        dest.writeValue(sauceId)
        dest.writeValue(dipSauceId)
        dest.writeInt(price)
        dest.writeValue(quantity)
        dest.writeParcelable(itemCheckoutConfig, 0)
        // writeValue stores the Boolean with its type, and the cast to Boolean? restores null as
        // null.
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
