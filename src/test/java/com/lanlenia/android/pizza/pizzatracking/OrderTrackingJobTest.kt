package com.lanlenia.android.pizza.pizzatracking

import androidx.lifecycle.SavedStateHandle
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.locationmap.viewModel
import com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusViewModel
import constants.DeliveryMethod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 36 and 37: a member's active orders are listed, and one order is tracked, against the backend. */
@RunWith(RobolectricTestRunner::class)
class OrderTrackingJobTest {

    private val member = SignedInMember().signIn()

    @After
    fun tearDown() = member.backend.stop()

    @Test
    fun activeOrdersAreListed() {
        val id = member.placeOrder()
        val viewModel = member.components.viewModel<PizzaTrackingViewModel>()
        viewModel.loadOrders()
        member.waitFor { viewModel.orderCount > 0 }
        assertEquals(id, viewModel.getOrder(0)!!.id)
        assertEquals("Order R$id", viewModel.getOrderLabelWithReference("Order", 0))
        assertEquals("Pick up at", viewModel.getDeliveryLabel("Deliver to", "Pick up at", 0))
        assertEquals("Sukhumvit 24", viewModel.getLocationName(0))
    }

    @Test
    fun oneOrderIsTrackedWithItsDriverStatus() {
        val id = member.placeOrder()
        val viewModel = member.components.viewModel<OrderStatusViewModel>(SavedStateHandle(mapOf("order_id" to id)))
        member.waitFor { viewModel.order.value != null }
        assertEquals(DeliveryMethod.PICK_UP, viewModel.deliveryMethod.value)
        viewModel.loadDriver()
        member.waitFor { viewModel.driverData.value != null }
        assertEquals("Sukhumvit 24", viewModel.driverData.value!!.storeName)
        // A pick-up order counts down to its promise time.
        member.waitFor { !viewModel.countdownText.value.isNullOrEmpty() }
    }
}
