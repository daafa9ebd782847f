/*
 * Places a delivery order and finds it through PizzaTrackingViewModel's order list. It then hands
 * the order to RealtimeTrackerViewModel and expects the fetched tracking info to carry the
 * not-yet-left message. The order must be set on orderLiveData before fetchTrackingInfo is called,
 * and stopRefresh ends the view model's refreshing before the test returns.
 */
package com.lanlenia.android.realtimetracker

import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.locationmap.viewModel
import com.lanlenia.android.pizza.pizzatracking.PizzaTrackingViewModel
import com.lanlenia.android.pizza.pizzatracking.placeOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The live rider map follows a delivery order through the tracking host. */
@RunWith(RobolectricTestRunner::class)
class RealtimeTrackerJobTest {

    private val member = SignedInMember().signIn()

    @After
    fun tearDown() = member.backend.stop()

    @Test
    fun aDeliveryOrderShowsWhereItGoes() {
        val id = member.placeOrder(delivery = true)
        val orders = member.components.viewModel<PizzaTrackingViewModel>()
        orders.loadOrders()
        // loadOrders answers later, so the count is waited on before getOrder(0) is read.
        member.waitFor { orders.orderCount > 0 }
        val order: Order = orders.getOrder(0)!!
        // The first listed order is the one just placed.
        assertEquals(id, order.id)

        val viewModel = member.components.viewModel<RealtimeTrackerViewModel>()
        viewModel.orderLiveData.value = order
        viewModel.fetchTrackingInfo()
        member.waitFor { viewModel.trackingInfoLiveData.value != null }
        val info = viewModel.trackingInfoLiveData.value!!
        assertEquals("The rider has not left the store yet.", info.message)
        viewModel.stopRefresh()
    }
}
