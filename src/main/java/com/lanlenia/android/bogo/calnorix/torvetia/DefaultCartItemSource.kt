/*
 * Answers CartItemSource queries by reading straight from the injected Cart. getCartItemList hands
 * out the MutableLiveData held by the cart's cartItemList, so a value set by one caller reaches
 * every observer of that same object.
 */
package com.lanlenia.android.bogo.calnorix.torvetia

import androidx.lifecycle.MutableLiveData
import api.PizzaApi
import cartstorage.PreferenceStorage
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.cart.Cart

@Instrumented
class DefaultCartItemSource(
    private val api: PizzaApi,
    private val preferenceStorage: PreferenceStorage,
    private val gson: Gson,
    private val cart: Cart
) : CartItemSource {
    override fun getCartItemCount(): Int {
        return cart.cartItemCount
    }

    override fun getCartItemList(): MutableLiveData<ArrayList<Item>> {
        return cart.cartItemList
    }
}
