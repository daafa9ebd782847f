package com.lanlenia.android.cart

import com.lanlenia.android.common.entity.cart.SyncCart

/**
 * Checks whether the cart contains a dipper pizza, whole or half-and-half.
 */
internal object HasDipperFilter : (SyncCart?) -> Boolean {
    override fun invoke(it: SyncCart?): Boolean {
        val cart = it ?: return false
        if (cart.pizzas?.any { item -> item.isDipper == true } == true) return true
        // A null pizza list or isDipper flag counts as no dipper, never an error.
        return cart.halfAndHalfPizzas?.any { item -> item.isDipper == true } == true
    }
}
