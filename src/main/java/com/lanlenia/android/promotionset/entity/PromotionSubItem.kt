/*
 * Holds one selectable entry of a promotion set, filled by Gson from the JSON keys in
 * SerializedName and passed between Android components as a Parcelable. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so changing one side requires
 * changing the other. toSyncCartSelection turns the entry into a cart-sync selection according to
 * its type string.
 */
package com.lanlenia.android.promotionset.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.cart.SyncCartSelection
import com.lanlenia.android.common.entity.pizza.Pizza

import constants.ExtraKeys

open class PromotionSubItem(@SerializedName("selection_id") val selectionId: Int?,
                            @SerializedName("type") val type: String?,
                            @SerializedName("pizza") var pizza: Pizza?,
                            @SerializedName("can_change") val canChange: Boolean,
                            @SerializedName("product") var product: Product?) : Parcelable {

    /**
     * selectionId goes through readValue so a null id survives the round trip, and canChange is
     * restored from the 1 or 0 integer.
     */
    constructor(source: Parcel) : this(
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readParcelable<Pizza>(Pizza::class.java.classLoader),
            1 == source.readInt(),
            source.readParcelable<Product>(Product::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(selectionId)
        writeString(type)
        // A null pizza or product is written as a null marker, and readParcelable then returns
        // null.
        writeParcelable(pizza, 0)
        writeInt((if (canChange) 1 else 0))
        writeParcelable(product, 0)
    }

    override fun describeContents() = 0

    fun toSyncCartSelection(): SyncCartSelection? {
        // Pizza entries carry the pizza's syncCartFormat with no product fields, and product
        // entries carry the product's itemId and name. Any other type, including null, yields
        // null.
        return when (type) {
            ExtraKeys.pizzaType -> SyncCartSelection(selectionId, type, pizza?.syncCartFormat, null, null)
            ExtraKeys.productType -> SyncCartSelection(selectionId, type, null, product?.itemId, product?.name)
            else -> null
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionSubItem> = object : Parcelable.Creator<PromotionSubItem> {
            override fun createFromParcel(source: Parcel): PromotionSubItem = PromotionSubItem(source)
            // The framework fills the null slots of this array itself.
            override fun newArray(size: Int): Array<PromotionSubItem?> = arrayOfNulls(size)
        }
    }
}
