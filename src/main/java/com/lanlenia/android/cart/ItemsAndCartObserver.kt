package com.lanlenia.android.cart

import androidx.lifecycle.MediatorLiveData
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.cart.SyncCart

/**
 * Publishes the items paired with the cart once both are available,
 * then stops observing the items and cart sources.
 */
internal class ItemsAndCartObserver(
    private val liveData: MediatorLiveData<Pair<List<Item>, SyncCart>>,
    private val model: CartViewModel
) : (List<Item>?, SyncCart?) -> Unit {

    override fun invoke(pizzas: List<Item>?, cart: SyncCart?) {
        if (pizzas == null || cart == null) return
        liveData.value = pizzas to cart
        // Publishes only the first complete pair; removing both sources afterwards stops later
        // item or cart changes from reaching liveData.
        liveData.removeSource(model.getItemsLiveData())
        liveData.removeSource(model.getCartLiveData())
    }
}
