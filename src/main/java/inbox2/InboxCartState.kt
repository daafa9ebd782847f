/*
 * Answers InboxRepository's unread-count query by returning the held cart's item count, read again
 * on each call.
 */
package inbox2

import api.PizzaApi
import com.lanlenia.android.common.entity.cart.Cart
import repository.InboxRepository

class InboxCartState(
    private val appApi: PizzaApi,
    private val cart: Cart
) : InboxRepository {

    override fun getUnreadCount(): Int {
        return cart.cartItemCount
    }
}
