/*
 * Exposes the item count of the cart instance it was given.
 */
package app.cart.usecase

import com.lanlenia.android.common.entity.cart.Cart

class CartItemCountUseCase(private val cart: Cart) {

    fun getCartItemCount() = cart.cartItemCount

}
