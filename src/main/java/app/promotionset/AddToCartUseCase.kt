package app.promotionset

import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.cart.Cart

/**
 * Puts a deal, with the pizzas and products chosen in it, into the cart.
 */
class AddToCartUseCase(private val cart: Cart) {
    fun addToCart(item: Item) = cart.addItemToCart(item)
}
