/*
 * Places a delivery order at the backend, opens it from the tracking tab and follows its status
 * screen while the test moves the backend's clock forward. SignedInMember is given the same
 * MovingClock, so each later() call moves the backend's time and also idles the main looper long
 * enough for the status screen's refresh.
 */
package com.lanlenia.android.pizza.pizzatracking

import android.widget.TextView
import com.lanlenia.android.common.webview.WebViewActivity
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.coupons.shown
import com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusActivity
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.webview.webViewUrlKey

/** The tracking tab lists a delivery order, which is followed on its status screen until it is delivered. */
@RunWith(RobolectricTestRunner::class)
class OrderTrackingJobTest {

    private val clock = MovingClock()
    private val app = SignedInMember(clock).signIn()

    @After
    fun tearDown() = app.backend.stop()

    @Test
    fun aDeliveryOrderIsFollowedUntilItIsDelivered() {
        val id = app.placeOrder(delivery = true)
        val screens = app.followFirstOrder { row ->
            assertTrue(row.shown().map { it.text.toString() }.containsAll(listOf("Order ref R$id", "Deliver to Home", "Order received")))
        }
        val status = screens.on<OrderStatusActivity>()
        // Both lambdas read the screen anew on each call, so settle sees the new texts after each
        // refresh. title is null until the title view exists.
        val texts = { status.window.decorView.shown().map { it.text.toString() } }
        val title = { status.window.decorView.findViewById<TextView>(R.id.orderStatusTitleTextView)?.text?.toString() }
        screens.settle { title() == "Order received" }
        assertTrue(texts().containsAll(listOf("$id", "Finding rider nearby")))

        // out for delivery: the rider is named, and the tracker page follows the rider
        clock.later(16)
        screens.settle { title() == "Out for delivery" }
        assertTrue("Rider 1" in texts())
        screens.tap(status.window.decorView.shown().first { it.text == "Track driver" })
        // The tracker page is the backend's base URL, followed by driver-tracker/ and the order
        // id.
        assertEquals("${app.backend.baseUrl}driver-tracker/$id", screens.on<WebViewActivity>().intent.getStringExtra(webViewUrlKey))
        screens.back()

        // 15 more minutes, 31 in all since the order was placed.
        clock.later(15)
        screens.settle { title() == "Delivered" }
        assertTrue(texts().any { it.startsWith("Deliver to address") })
    }
}
