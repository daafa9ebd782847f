/*
 * Saves, reads and clears the cart's item list in persistent storage, and reports whether the
 * stored cart holds any items.
 */
package cartstorage

import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.cart.CartImpl

interface CartStore {
    fun <T> setPersistenceObject(key: String, value: T, encrypt: Boolean = false)
    fun clear()
    fun saveCart(cart: CartImpl)
    fun getCartItemList(): ArrayList<Item>?
    fun isCartEmpty(): Boolean
}
