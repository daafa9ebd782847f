/*
 * Looks up one order by id: the repository fetches the order list, and FindOrderById filters it
 * before calling the success handler.
 */
package domain.tracking

import app.tracking.OrderTrackingRepository

import com.lanlenia.android.common.entity.Order
import com.lanlenia.models.ErrorResponse

class OrderTracker(private val repository: OrderTrackingRepository) {

    fun fetchOrder(
        orderId: Int,
        successHandler: (order: Order?) -> Unit,
        failureHandler: (error: ErrorResponse) -> Unit
    ) {
        // Failures go straight to failureHandler; only the success path is filtered, so an id that
        // is not in the list reaches successHandler as null.
        repository.fetchOrders(
            FindOrderById(successHandler, orderId), failureHandler
        )
    }

    // Passes the first order with the wanted id, or null when there is none.
    private class FindOrderById(
        private val successHandler: (order: Order?) -> Unit,
        private val id: Int
    ) : (List<Order>?) -> Unit {

        override fun invoke(orders: List<Order>?) {
            val order = orders?.firstOrNull { it.id == id }
            successHandler(order)
        }
    }
}
