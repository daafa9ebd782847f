package com.lanlenia.android.pizza.pizzatracking

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanlenia.android.common.Screens
import com.lanlenia.android.coupons.SignedInMember
import com.minor.pizzacompany.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.shadows.ShadowLooper
import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.TimeUnit

/**
 * An order placed at the backend as the member's cart and check-out place it: garlic bread, paid in cash, for
 * pick-up at store 1 or for delivery to a new address in its area, or the cart lines given. Returns the order's id.
 */
fun SignedInMember.placeOrder(delivery: Boolean = false, items: String = """"products":[{"id":102,"quantity":1}]"""): Int {
    val client = OkHttpClient()
    val auth = "Bearer " + components.userSession().accessToken!!.accessToken
    fun post(path: String, body: String): JsonObject = client.newCall(Request.Builder().url(backend.baseUrl + path)
        .header("Authorization", auth).post(body.toRequestBody("application/json".toMediaType())).build())
        .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    val where = if (delivery) {
        val address = post("m1/addresses", """{"name":"Home","lat":"13.7300","long":"100.5690","contact_number":"0812345678"}""")
        """"shipping_method":"delivery","lat":"13.7300","lng":"100.5690","address_id":${address.get("id").asInt}"""
    } else """"shipping_method":"pickup","store_id":"1""""
    val cart = post("m1/carts", """{$items,$where}""")
    val placed = post("m1/check_outs", """{"cart_id":"${cart.get("id").asString}","order_asap":true,$where,
        "payment_method":"cash","price":${cart.get("price").asInt - cart.get("discount").asInt + cart.get("delivery_fee").asInt}}""")
    return placed.get("id")?.asInt ?: throw AssertionError(placed.toString())
}

/** The member, past onboarding, starts the app, opens the tracking tab and taps the first order listed (its row seen first). */
fun SignedInMember.followFirstOrder(seen: (View) -> Unit = {}): Screens {
    pastOnboarding()
    return Screens(this).apply {
        launch()
        tap(R.id.navigation_tracking)
        val list = top.findViewById<RecyclerView>(R.id.rvPizzaTracking)
        settle { list.findViewHolderForAdapterPosition(0) != null }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.also(seen))
    }
}

/** The backend's clock, which a test moves on as an order goes through its steps. */
class MovingClock : Clock() {
    var at: Instant = Instant.now()
    override fun instant() = at
    override fun getZone(): ZoneId = ZoneId.systemDefault()
    override fun withZone(zone: ZoneId) = this

    /** The minutes pass, and with them the status screen's refresh, once a minute. */
    fun later(minutes: Long) {
        at = at.plusSeconds(minutes * 60)
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES)
    }
}
