/*
 * Abstract Parcelable base for order items, with a shared NONE placeholder and ItemType, whose
 * string values travel in productType and in Intent extras.
 */
package com.lanlenia.android.common.entity

import android.content.Intent
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.textutil.isSet

const val PRICE_DEFAULT = 0
const val QUANTITY_DEFAULT = 1

/**
 * productType is serialized under product_type and defaults to "none", the value of ItemType.NONE.
 */
abstract class Item(
    @SerializedName("product_type")
    var productType: String = ItemType.NONE.value
) : Parcelable {
    companion object {
        // null object pattern
        val NONE: Item = EmptyItem()
    }

    abstract val itemId: Int

    abstract var name: String?

    abstract var price: Int

    abstract val priceForAnalyticsTracking: Int

    /**
     * Gives PRICE_DEFAULT (0) whenever isSet() rejects the stored price.
     */
    val assignedPriceOrDefault: Int
        get() = price.takeIf { it.isSet() } ?: PRICE_DEFAULT

    abstract val savings: Int

    abstract var quantity: Int

    /**
     * Gives QUANTITY_DEFAULT (1) whenever isSet() rejects the stored quantity.
     */
    val assignedQuantityOrDefault: Int
        get() = quantity.takeIf { it.isSet() } ?: QUANTITY_DEFAULT

    abstract var categoryId: Int?

    abstract var categoryNameEn: String?

    abstract var nameEn: String?

    enum class ItemType(value: String) {
        PIZZA("pizza"),
        PROMOTION("promotion"),
        PRODUCT("product"),
        PIZZAHNH("pizzahnh"),
        RECENT_ORDER_PIZZA("recent_order_pizza"),
        RECENT_ORDER_HNHPIZZA("recent_order_hnhpizza"),
        RECENT_ORDER_PROMOTION("recent_order_promotion"),
        BOGO_PIZZA("bogo_pizza"),
        NONE("none");

        // from() matches fixed literals, so a reassigned value would no longer map back to its
        // constant.
        var value: String = value
            internal set

        /**
         * Puts the type's value under key, the form that from() reads back.
         */
        fun putInto(intent: Intent, key: String) {
            intent.putExtra(key, value)
        }

        // Same effect as putInto.
        fun applyTo(intent: Intent, key: String) = putInto(intent, key)

        companion object {
            // Matching is exact and case-sensitive, so "Pizza" or any unlisted string gives NONE.
            fun from(style: String): ItemType {
                return when (style) {
                    "pizza" -> PIZZA
                    "promotion" -> PROMOTION
                    "product" -> PRODUCT
                    "pizzahnh" -> PIZZAHNH
                    "recent_order_pizza" -> RECENT_ORDER_PIZZA
                    "recent_order_hnhpizza" -> RECENT_ORDER_HNHPIZZA
                    "recent_order_promotion" -> RECENT_ORDER_PROMOTION
                    "bogo_pizza" -> BOGO_PIZZA
                    else -> NONE
                }
            }
        }
    }
}
