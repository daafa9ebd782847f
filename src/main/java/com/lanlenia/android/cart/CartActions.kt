package com.lanlenia.android.cart

import constants.DeliveryMethod

/**
 * What the cart screen asks of its view model.
 */
interface CartActions {
    fun checkoutCart()

    fun checkoutWithCode()

    fun refreshCart()

    fun loadCartValidity()

    fun loadIngredients()

    fun searchProducts(query: String?)

    fun loadDeliveryDetails(isRecentOrder: Boolean, isPartialUpdate: Boolean, forceUpdate: Boolean)

    fun getDeliveryMethod(): DeliveryMethod
}
