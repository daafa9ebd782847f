package com.lanlenia.android.pizza.pizzatracking

import androidx.lifecycle.SavedStateHandle
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.locationmap.viewModel
import com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusViewModel
import constants.DeliveryMethod
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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

    /** An order placed at the backend as the member's cart and check-out would place it: garlic bread for pick-up. */
    private fun placePickUpOrder(): Int {
        val client = OkHttpClient()
        val auth = "Bearer " + member.components.userSession().accessToken!!.accessToken
        fun post(path: String, body: String): JsonObject = client.newCall(Request.Builder().url(member.backend.baseUrl + path)
            .header("Authorization", auth).post(body.toRequestBody("application/json".toMediaType())).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        val cart = post("m1/carts", """{"products":[{"id":102,"quantity":1}],"shipping_method":"pickup","store_id":"1"}""")
        return post("m1/check_outs", """{"cart_id":"${cart.get("id").asString}","order_asap":true,"shipping_method":"pickup",
            "store_id":1,"payment_method":"cash","price":${cart.get("price").asInt}}""").get("id").asInt
    }

    @Test
    fun activeOrdersAreListed() {
        val id = placePickUpOrder()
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
        val id = placePickUpOrder()
        val viewModel = member.components.viewModel<OrderStatusViewModel>(SavedStateHandle(mapOf("order_id" to id)))
        member.waitFor { viewModel.order.value != null }
        assertEquals(DeliveryMethod.PICK_UP, viewModel.deliveryMethod.value)
        viewModel.loadDriver()
        member.waitFor { viewModel.getDriverData().value != null }
        assertEquals("Sukhumvit 24", viewModel.getDriverData().value!!.storeName)
        // A pick-up order counts down to its promise time.
        member.waitFor { !viewModel.countdownText.value.isNullOrEmpty() }
    }
}
