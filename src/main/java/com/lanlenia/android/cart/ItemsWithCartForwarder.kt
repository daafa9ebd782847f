package com.lanlenia.android.cart

import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.cart.SyncCart

/**
 * Passes updated items together with the current cart value to [block].
 */
internal class ItemsWithCartForwarder(
    private val block: (List<Item>?, SyncCart?) -> Unit,
    private val model: CartViewModel
) : (ArrayList<Item>?) -> Unit {
    override fun invoke(p1: ArrayList<Item>?): Unit = pairWithCart(p1)

    fun pairWithCart(list: ArrayList<Item>?) {
        // The cart is read at call time, so block may get null before the cart loads.
        block(list, model.getCartLiveData().value)
    }
}
