/*
 * Gives the pre-cart screen the stored pizza config, and adds a BOGO set to the cart using the
 * set's own quantity as the count.
 */
package com.lanlenia.android.bogo.precart

import api.PizzaApi
import cartstorage.PreferenceStorage
import com.google.gson.Gson
import com.lanlenia.android.common.entity.PizzaConfig
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.common.entity.pizza.BogoPizza

class BogoPreCartRepository(private val api: PizzaApi,
                            private val preferenceStorage: PreferenceStorage,
                            private val cart: Cart,
                            private val gson: Gson) {

    fun getPizzaConfig(): PizzaConfig? = preferenceStorage.getPizzaConfig()

    fun addToCart(bogoPizza: BogoPizza){
        // Passes the set's quantity rather than 1, so one call adds or merges the whole chosen
        // amount.
        cart.addOrMergeItemToCart(bogoPizza, bogoPizza.getQuantityOfSet())
    }
}
