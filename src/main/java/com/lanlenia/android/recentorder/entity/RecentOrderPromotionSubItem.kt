/*
 * Describes one selection inside a recent-order promotion, holding a pizza or a product as named
 * by its type string. It is parceled on its own and also nested inside RecentOrderPromotion.
 * getSyncCartFormat turns it into the SyncCartSelection that the promotion collects for cart
 * syncing. The secondary Parcel constructor reads the fields in the same order that writeToParcel
 * writes them.
 */
package com.lanlenia.android.recentorder.entity

import android.os.Parcel
import android.os.Parcelable
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.cart.SyncCartSelection
import constants.ExtraKeys
import com.google.gson.annotations.SerializedName

open class RecentOrderPromotionSubItem(
        @SerializedName("selection_id") private val selectionId: Int?,
        @SerializedName("type") private val type: String?,
        @SerializedName("pizza") private var pizza: RecentOrderPizza?,
        @SerializedName("can_change") private var canChange: Boolean,
        @SerializedName("product") private var product: Product?)
    : Parcelable {
    fun getPizza(): RecentOrderPizza? = pizza
    fun getProduct(): Product? = product
    fun getType(): String? = type
    /**
     * A pizza selection sends the pizza's own sync format and leaves the product fields null. A
     * product selection sends the product's id and name. Any other type, or a null type, yields
     * null, and the promotion's mapNotNull drops it.
     */
    fun getSyncCartFormat(): SyncCartSelection? {
        return when (type) {
            ExtraKeys.pizzaKey() -> {
                SyncCartSelection(selectionId, type, pizza?.getSyncCartFormat(), null, null)
            }
            ExtraKeys.productKey() -> {
                SyncCartSelection(selectionId, type, null, product?.itemId, product?.name)
            }
            else -> null
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // writeValue keeps a null selectionId, and readValue restores it as null.
            writeValue(selectionId)
            writeString(type)
            // writeParcelable accepts null, so a missing pizza or product reads back as null in
            // the Parcel constructor.
            writeParcelable(pizza, 0)
            writeInt(if (canChange) 1 else 0)
            writeParcelable(product, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentOrderPromotionSubItem> = object : Parcelable.Creator<RecentOrderPromotionSubItem> {
            override fun createFromParcel(source: Parcel): RecentOrderPromotionSubItem = RecentOrderPromotionSubItem(source)
            override fun newArray(size: Int): Array<RecentOrderPromotionSubItem?> = arrayOfNulls(size)
        }
    }

    constructor(source: Parcel) : this(
            selectionId = source.readValue(Int::class.java.classLoader) as Int?,
            type = source.readString(),
            pizza = source.readParcelable(RecentOrderPizza::class.java.classLoader),
            canChange = 1 == source.readInt(),
            product = source.readParcelable(Product::class.java.classLoader)
    )
}
