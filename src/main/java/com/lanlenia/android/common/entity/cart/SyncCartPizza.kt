/*
 * Carries one pizza entry of a synced cart. Gson maps each snake_case JSON key onto a property,
 * and the Parcelable methods let the same object pass between Android components. writeToParcel
 * and the Parcel constructor must handle the fields in one shared order, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.lanlenia.android.common.entity.cart

import android.os.Parcel
import android.os.Parcelable
import com.lanlenia.android.common.entity.pizza.StickerCategory
import com.google.gson.annotations.SerializedName

data class SyncCartPizza(
    @SerializedName("id")
    val id: Int,
    @SerializedName("crust_and_size_id")
    val crustId: Int?,
    @SerializedName("ingredients")
    val ingredient: List<SyncCartIngredient>?,
    @SerializedName("sauce_id")
    val sauceId: Int?,
    @SerializedName("dipsauce_id")
    val dipSauceId: Int?,
    @SerializedName("price")
    val price: Int,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("sticker")
    val sticker: StickerCategory?,
    @SerializedName("is_newyorker")
    val isNewYorker: Boolean?,
    @SerializedName("is_bogo")
    val isBogo: Boolean?,
    @SerializedName("is_boko")
    val isBoko: Boolean?,
    @SerializedName("is_redeem")
    val isRedeem: Boolean?,
    @SerializedName("is_dipper")
    val isDipper: Boolean?,
    @SerializedName("item_checkout_config")
    val itemCheckoutConfig: ItemCheckoutConfig?,
    @SerializedName("available")
    val available: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in declaration order, and the Parcel constructor reads them back in that
     * same sequence. Reordering, adding or removing a field on only one side shifts every later
     * read onto the wrong data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // writeValue stores a type tag ahead of the value, so a null crustId comes back as null
        // rather than 0. The other nullable Int and Boolean fields rely on this too.
        dest.writeValue(crustId)
        // A null ingredient list is written as a marker that createTypedArrayList reads back as
        // null, so null stays distinct from an empty list.
        dest.writeTypedList(ingredient)
        dest.writeValue(sauceId)
        dest.writeValue(dipSauceId)
        dest.writeInt(price)
        dest.writeValue(quantity)
        dest.writeValue(sticker)
        dest.writeValue(isNewYorker)
        dest.writeValue(isBogo)
        dest.writeValue(isBoko)
        dest.writeValue(isRedeem)
        dest.writeValue(isDipper)
        dest.writeParcelable(itemCheckoutConfig, 0)
        dest.writeValue(available)
    }

    /**
     * Each readValue result is cast to its declared nullable type. If the bytes were not written
     * by writeToParcel in this order, the cast throws ClassCastException.
     */
    constructor(source: Parcel) : this(
        id = source.readInt(),
        crustId = source.readValue(Int::class.java.classLoader) as Int?,
        ingredient = source.createTypedArrayList(SyncCartIngredient.CREATOR),
        sauceId = source.readValue(Int::class.java.classLoader) as Int?,
        dipSauceId = source.readValue(Int::class.java.classLoader) as Int?,
        price = source.readInt(),
        quantity = source.readValue(Int::class.java.classLoader) as Int?,
        sticker = source.readValue(StickerCategory::class.java.classLoader) as StickerCategory?,
        isNewYorker = source.readValue(Boolean::class.java.classLoader) as Boolean?,
        isBogo = source.readValue(Boolean::class.java.classLoader) as Boolean?,
        isBoko = source.readValue(Boolean::class.java.classLoader) as Boolean?,
        isRedeem = source.readValue(Boolean::class.java.classLoader) as Boolean?,
        isDipper = source.readValue(Boolean::class.java.classLoader) as Boolean?,
        itemCheckoutConfig = source.readParcelable(ItemCheckoutConfig::class.java.classLoader),
        available = source.readValue(Boolean::class.java.classLoader) as Boolean?
    )

    companion object {
        // @JvmField exposes CREATOR as a static field, where the Parcelable framework looks it up
        // by name.
        @JvmField
        val CREATOR: Parcelable.Creator<SyncCartPizza> = object : Parcelable.Creator<SyncCartPizza> {
            override fun createFromParcel(source: Parcel): SyncCartPizza {
                return SyncCartPizza(source)
            }

            override fun newArray(size: Int): Array<SyncCartPizza?> {
                return arrayOfNulls(size)
            }
        }
    }
}
