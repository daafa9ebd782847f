package com.lanlenia.android.pizza.pizzatracking

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanlenia.android.coupons.SignedInMember
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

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
