package com.lanlenia.android.cart

/**
 * What the cart screen asks of its view model.
 */
interface CartActions {
    fun checkoutCart()

    fun checkoutWithCode()

    fun refreshCart()

    fun loadCartValidity()
}
