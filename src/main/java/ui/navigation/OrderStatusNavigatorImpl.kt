/*
 * Opens the order status screen with the forceRefresh flag stored by bind; calls made before bind
 * do nothing because no activity is held.
 */
package ui.navigation

import android.app.Activity

import com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusActivity

class OrderStatusNavigatorImpl : OrderStatusNavigator {

    private var activity: Activity? = null

    private var forceRefresh: Boolean = false

    fun bind(activity: Activity, forceRefresh: Boolean) {
        this.activity = activity
        this.forceRefresh = forceRefresh
    }

    override fun openOrderStatus(orderId: Int) {
        activity?.let {
            OrderStatusActivity.start(it, forceRefresh, orderId = orderId)
        }
    }
}
