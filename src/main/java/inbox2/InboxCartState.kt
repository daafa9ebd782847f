package inbox2

import api.PizzaApi
import com.lanlenia.android.common.entity.cart.Cart

/**
 * The item count is read from the Cart given at construction.
 */
class InboxCartState(
    private val appApi: PizzaApi,
    private val cart: Cart
) : CartProvider {

    override fun getCartItemCount(): Int {
        return cart.getCartItemCount()
    }
}
