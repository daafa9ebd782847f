package com.lanlenia.android.cart

import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.cart.SyncCart

/**
 * Passes an updated cart together with the current items value to [block].
 */
internal class CartWithItemsForwarder(
    private val block: (List<Item>?, SyncCart?) -> Unit,
    private val model: CartViewModel
) : (SyncCart?) -> Unit {
    override fun invoke(p1: SyncCart?): Unit = pairWithItems(p1)

    fun pairWithItems(cart: SyncCart?) {
        // Items are read at call time, so block may get null before items load.
        block(model.getItemsLiveData().value, cart)
    }
}
