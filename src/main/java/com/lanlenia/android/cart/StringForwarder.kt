/*
 * A function value from String to Unit: invoking it applies the string as a coupon code through
 * the view model.
 */
package com.lanlenia.android.cart

/**
 * Forwards a string to [CartViewModel.applyCouponCode].
 */
internal class StringForwarder(
    private val model: CartViewModel
) : (String) -> Unit {
    override fun invoke(p1: String): Unit = accept(p1)
    fun accept(it: String) {
        model.applyCouponCode(it)
    }
}
