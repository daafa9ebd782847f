/*
 * Contract for opening the status screen of one order by id.
 */
package ui.navigation

interface OrderStatusNavigator {
    fun openOrderStatus(orderId: Int)
}
