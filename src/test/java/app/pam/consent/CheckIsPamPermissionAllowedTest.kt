/*
 * Runs a local HTTP server that answers the consent endpoint for each contact id from the answered
 * map and points Pam at it through a system property. It checks that the permission check is true
 * while every consent answers with all its permissions allowed, and false once one consent is
 * missing.
 */
package app.pam.consent

import ai.pams.android.kotlin.Pam
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class CheckIsPamPermissionAllowedTest {
    /**
     * Port 0 lets the system pick a free port, which is read back when the backend URL is set.
     */
    private val consentServer = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    private val answered = mutableMapOf<String, String>()

    @After
    fun stop() {
        consentServer.stop(0)
        // Clearing the property keeps later code from reaching this stopped server.
        System.clearProperty("stubs.backend.url")
    }

    @Test
    fun allowedOnlyWhenEveryPermissionOfEveryConsentIsAllowed() {
        consentServer.createContext("/pam/api/contacts/") { exchange ->
            val answer = answered[exchange.requestURI.path.substringAfterLast('/')]
            val body = (answer ?: """{"code":"not_found"}""").toByteArray()
            exchange.sendResponseHeaders(if (answer == null) 404 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        consentServer.start()
        System.setProperty("stubs.backend.url", "http://localhost:${consentServer.address.port}")
        Pam.initialize(RuntimeEnvironment.getApplication(), false)
        answered["1xWRvbndSIsqXSX9WBhRrBBcE7o"] = """{"permissions":[{"name":"email","allowed":true},{"name":"sms","allowed":true}]}"""
        answered["1xOTg8W5RSR1JRiaOSqMSc6tHEA"] = """{"permissions":[{"name":"push","allowed":true}]}"""

        assertEquals(true, check())

        answered.remove("1xOTg8W5RSR1JRiaOSqMSc6tHEA")
        // With the second consent gone its request gets 404, and the check turns false.
        assertEquals(false, check())
    }

    private fun check(): Boolean? {
        var allowed: Boolean? = null
        // Unconfined starts the flow on this thread. The loop then sleeps 10 ms and idles the main
        // looper, at most 200 times for about two seconds, until a value arrives; null means no
        // answer came in time.
        CoroutineScope(Dispatchers.Unconfined).launch { allowed = CheckIsPamPermissionAllowed()().first() }
        repeat(200) {
            if (allowed == null) Thread.sleep(10).also { shadowOf(Looper.getMainLooper()).idle() }
        }
        return allowed
    }
}
