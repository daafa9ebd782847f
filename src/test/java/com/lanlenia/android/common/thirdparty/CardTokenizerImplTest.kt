/*
 * Checks that CardTokenizerImpl sends card details to the gateway named by the "stubs.backend.url"
 * system property. A local HTTP server records the request path and the card JSON and answers with
 * a token; the test then checks what the success callback received and what the server saw.
 */
package com.lanlenia.android.common.thirdparty

import android.os.Looper
import co.solvilix.android.models.Token
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class CardTokenizerImplTest {
    /**
     * Port 0 lets the system pick a free port; the real one is read back when the property is set.
     */
    private val gateway = HttpServer.create(InetSocketAddress("localhost", 0), 0)

    @After
    fun stop() {
        gateway.stop(0)
        // Clears the property, so later tests do not reach a stopped server.
        System.clearProperty("stubs.backend.url")
    }

    @Test
    fun cardDetailsAreTokenizedAtTheConfiguredGateway() {
        var path = ""
        var card = JSONObject()
        gateway.createContext("/") { exchange ->
            path = exchange.requestURI.path
            card = JSONObject(exchange.requestBody.readBytes().decodeToString()).getJSONObject("card")
            val answer = """{"id":"tokn_1","used":false}""".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        gateway.start()
        System.setProperty("stubs.backend.url", "http://localhost:${gateway.address.port}")
        var token: Any? = null

        // The failure callback rethrows, so a gateway error fails the test instead of leaving the
        // token null.
        CardTokenizerImpl("pkey_test").sendRequest("4242424242424242", "Jane Doe", 12, 2030, "123", { token = it }, { throw it })
        // Waits up to about two seconds, 200 turns of 10 ms, idling the main looper each turn so a
        // callback posted there can run.
        repeat(200) {
            if (token == null) Thread.sleep(10).also { shadowOf(Looper.getMainLooper()).idle() }
        }

        assertEquals("tokn_1", (token as Token).id)
        assertEquals("/gateway/tokens", path)
        assertEquals("4242424242424242", card.getString("number"))
        assertEquals("Jane Doe", card.getString("name"))
        assertEquals(12, card.getInt("expiration_month"))
    }
}
