package com.lanlenia.android.menu

/**
 * A screen that can open the cart; the order number, when given, goes to the cart with it.
 */
interface CartNavigator {
    fun openCart(orderNumber: String? = null)
}
