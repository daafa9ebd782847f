package com.lanlenia.android.dorbetor

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.view.allViews
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.lanlenia.android.checkout.CheckoutActivity
import com.lanlenia.android.checkout.CheckoutSteps
import com.lanlenia.android.common.Screens
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Paying by e-wallet from the launcher, by taps: the cart and check-out as [CheckoutSteps] reach them, the payment sheet's e-wallet
 * row and the place-order button open DorbeTorActivity. Its phone-number screen places the order at the stand-in
 * backend and opens the wallet's page; when the page sends the browser back to the shop, the process screen asks how
 * the payment stands and hands the paid order back to check-out, which opens its tracking, or shows the failed screen,
 * whose button goes back to check-out.
 */
@RunWith(RobolectricTestRunner::class)
class EWalletJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = SignedInMember().signIn()
    private val screens = Screens(app)
    private val steps = CheckoutSteps(app, screens)

    @After
    fun tearDown() = app.backend.stop()

    private fun order() = app.backend.orders.all.single()

    /**
     * Compose's frames, and the main looper's tasks that are due (the view models' replies from the backend), which
     * the rule's own wait does not run, until [condition] holds.
     */
    private fun until(condition: () -> Boolean) = compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /** From check-out to the wallet's page with the member's number; the page is fetched with [action] and sends the browser back. */
    private fun payOnTheWalletPage(action: String): DorbeTorActivity {
        val checkout = steps.toCheckout()
        steps.choosePayment(checkout, R.string.label_payment_dorbetor)
        val wallet = screens.tap(checkout.button) as DorbeTorActivity
        compose.onNode(hasSetTextAction()).performTextReplacement("0812345678")
        compose.onNodeWithText(wallet.getString(R.string.label_send_otp_button)).performClick()
        until { wallet.window.decorView.allViews.any { it is WebView } }
        val page = wallet.window.decorView.allViews.filterIsInstance<WebView>().single()
        val back = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(shadowOf(page).lastLoadedUrl + action).build()).execute().use { it.header("Location")!! }
        // The web view hands the shop's address that the page redirects to to its client.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(back)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        return wallet
    }

    @Test
    fun aPaidWalletOrderGoesBackToCheckoutAndOnToItsTracking() {
        val wallet = payOnTheWalletPage("")
        until { wallet.isFinishing }
        screens.settle { screens.top is OrderStatusActivity }
        assertEquals("dorbetor", order().payment)
        assertEquals("0812345678", order().checkout.get("dorbetor_phone").asString)
        assertNotNull(order().paidAt)
    }

    @Test
    fun aCancelledWalletPaymentShowsTheFailedScreenThenCheckout() {
        payOnTheWalletPage("&action=cancel")
        until { compose.onAllNodesWithText("The payment was cancelled.").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasClickAction() and !hasContentDescription("Back")).performClick()
        screens.settle { screens.top is CheckoutActivity }
        assertNull(order().paidAt)
    }
}
