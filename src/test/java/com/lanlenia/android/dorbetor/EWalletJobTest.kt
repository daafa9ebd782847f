package com.lanlenia.android.dorbetor

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.lanlenia.android.dorbetor.ui.screens.process.ProcessIntent
import com.lanlenia.android.dorbetor.ui.screens.process.ProcessScreenState
import com.lanlenia.android.dorbetor.ui.screens.process.ProcessViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.JsonParser
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.dorbetor.data.model.CheckoutDorbeTorRequest
import com.lanlenia.android.dorbetor.data.model.CheckoutDorbeTorWalletResult
import io.PaymentMethod
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/**
 * Job 32: the seeded member pays a pick-up order with the e-wallet. The check-out screen's request starts
 * DorbeTorActivity; its phone-number screen places the order at the stand-in backend and opens the wallet's page;
 * when the page returns to the shop, the process screen's view model confirms the payment, or sends the failed
 * screen when the wallet payment was cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class EWalletJobTest {

    private val app = SignedInMember().signIn()
    private val http = OkHttpClient.Builder().followRedirects(false).build()

    @After
    fun tearDown() = app.backend.stop()

    /** The request that the check-out screen hands over: a garlic bread for pick-up at store 1, paid by the wallet. */
    private fun checkoutRequest(): CheckoutDorbeTorRequest {
        val cart = http.newCall(Request.Builder().url(app.backend.baseUrl + "m1/carts")
            .header("Authorization", "Bearer " + app.components.userSession().accessToken!!.accessToken)
            .post("""{"products":[{"id":102,"quantity":1}],"shipping_method":"pickup","store_id":"1"}"""
                .toRequestBody("application/json".toMediaType())).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        return CheckoutDorbeTorRequest(paymentMethod = PaymentMethod.DORBETOR.value, shippingMethod = "pickup", storeId = "1",
            cartId = cart.get("id").asString, price = cart.get("price").asInt - cart.get("discount").asInt + cart.get("delivery_fee").asInt)
    }

    private fun frames(until: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (until()) return
            Thread.sleep(10)
        }
        assertTrue("timed out", until())
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun Activity.screen(): List<SemanticsNode> =
        nodes(views(window.decorView).filterIsInstance<ViewRootForTest>().single().semanticsOwner.rootSemanticsNode)

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }.orEmpty()

    /** Types the wallet's phone number, sends it, and waits for the wallet's page; returns the page and its address. */
    private fun enterPhoneNumber(activity: Activity): Pair<WebView, String> {
        activity.screen().first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("0812345678"))
        frames { true }
        activity.screen().first { it.text() == activity.getString(R.string.label_send_otp_button) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        frames { views(activity.window.decorView).any { it is WebView } }
        val page = views(activity.window.decorView).filterIsInstance<WebView>().single()
        return page to shadowOf(page).lastLoadedUrl
    }

    /**
     * The process screen's view model, from the activity's own factory, confirms the order that the wallet's page
     * came back for; returns the screen state that it sends.
     */
    private fun confirm(activity: ComponentActivity, url: String): ProcessScreenState {
        val process = ViewModelProvider(activity)[ProcessViewModel::class.java]
        var sent: ProcessScreenState? = null
        activity.lifecycleScope.launch { sent = process.events.first() }
        val order = Gson().fromJson("""{"id":${url.substringAfter("pay/order/").substringBefore('?')}}""", CheckoutDorbeTorWalletResult::class.java)
        process.dispatch(ProcessIntent.ResultReceived(order))
        frames { sent != null }
        return sent!!
    }

    private fun start(): DorbeTorActivity = Robolectric.buildActivity(DorbeTorActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DorbeTorActivity::class.java).putExtra("true_money_checkout_object", checkoutRequest())).setup().get()

    @Test
    fun paidWalletOrderIsConfirmed() {
        val activity = start()
        val (_, url) = enterPhoneNumber(activity)
        assertTrue(url, url.startsWith(app.backend.baseUrl + "pay/order/"))
        val back = http.newCall(Request.Builder().url(url).build()).execute().use { it.header("Location")!! }
        assertTrue(back, back.startsWith("https://shop.example/checkout/verify-payment/"))
        assertEquals(ProcessScreenState.SuccessResult, confirm(activity, url))
    }

    @Test
    fun cancelledWalletPaymentGoesToTheFailedScreen() {
        val activity = start()
        val (_, url) = enterPhoneNumber(activity)
        http.newCall(Request.Builder().url("$url&action=cancel").build()).execute().close()
        val failed = confirm(activity, url) as ProcessScreenState.NavigateToFailedScreen
        assertEquals(0, failed.result!!.status)
        assertEquals("The payment was cancelled.", failed.result!!.reason!!.body)
    }
}
