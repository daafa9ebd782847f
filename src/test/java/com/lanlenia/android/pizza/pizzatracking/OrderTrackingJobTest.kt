package com.lanlenia.android.pizza.pizzatracking

import android.app.Activity
import android.widget.TextView
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.locationmap.viewModel
import com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusActivity
import com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusDeliveryFragment
import com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusPickUpFragment
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
    fun oneOrderIsTrackedOnItsStatusScreen() {
        // A pick-up order gets the pick-up status, a delivery order the delivery status; both show the backend's.
        for (delivery in listOf(false, true)) {
            val id = member.placeOrder(delivery)
            // The check-out screen starts the status screen so for a cash order.
            val checkout = Robolectric.buildActivity(Activity::class.java).setup().get()
            OrderStatusActivity.start(checkout, true, true, id)
            val screen = Robolectric.buildActivity(OrderStatusActivity::class.java, shadowOf(checkout).nextStartedActivity).setup().get()
            val view = { viewId: Int -> screen.window.decorView.findViewById<TextView>(viewId)?.text?.toString() }
            member.waitFor { view(R.id.orderConfirmationNoTextView) == "$id" }
            assertEquals("Order received", view(R.id.orderStatusTitleTextView))
            assertEquals(if (delivery) OrderStatusDeliveryFragment::class.java else OrderStatusPickUpFragment::class.java,
                screen.supportFragmentManager.findFragmentByTag("javaClass")!!.javaClass)
        }
    }
}
