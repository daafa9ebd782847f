// Stand-in for the consent/notification SDK's entry point (the SDK is not served by any registry).
// Consents go to ApiConfig.pamApi (the stand-in backend). The marketing parts are a plain stand-in:
// the contact id of this install and the signed-in user are kept on the device, events are only
// logged, and the push token is handed to the "onToken" listeners.
package ai.pams.android.kotlin

import ai.pams.android.kotlin.consent.ConsentResult
import ai.pams.android.kotlin.consent.UserConsentPermissions
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.UUID

object Pam {
    private var preferences: SharedPreferences? = null
    private var logEvents = false
    private val listeners = HashMap<String, MutableList<(Map<String, Any?>) -> Unit>>()

    internal val contactId: String?
        get() = preferences?.getString(CONTACT_ID, null)

    fun initialize(application: Application, enableLog: Boolean) {
        logEvents = enableLog
        val prefs = application.getSharedPreferences("pam", Context.MODE_PRIVATE)
        if (prefs.getString(CONTACT_ID, null) == null) {
            prefs.edit().putString(CONTACT_ID, UUID.randomUUID().toString()).apply()
        }
        preferences = prefs
    }

    fun addListener(event: String, listener: (Map<String, Any?>) -> Unit) {
        synchronized(listeners) { listeners.getOrPut(event) { ArrayList() }.add(listener) }
    }

    fun fetchConsentDetails(messageIds: List<String>, callback: (Map<String, ConsentResult>) -> Unit) {
        ApiConfig.pamApi.loadConsentDetails(messageIds, callback)
    }

    fun fetchConsentPermissions(messageIds: List<String>, callback: (Map<String, UserConsentPermissions>) -> Unit) {
        ApiConfig.pamApi.loadConsentPermissions(messageIds, callback)
    }

    fun setUserId(userId: String) {
        preferences?.edit()?.putString(CUSTOMER_ID, userId)?.apply()
    }

    fun login(userId: String, onLoggedIn: () -> Unit) {
        setUserId(userId)
        Handler(Looper.getMainLooper()).post(onLoggedIn)
    }

    fun track(event: String, payload: Map<String, Any?>) {
        if (logEvents) Log.d("Pam", "track $event for ${preferences?.getString(CUSTOMER_ID, null)}: $payload")
    }

    fun flush() {
        // Events are not queued, so there is nothing to send.
    }

    fun setFcmToken(token: String) {
        val toCall = synchronized(listeners) { listeners["onToken"]?.toList().orEmpty() }
        toCall.forEach { it(mapOf("token" to token)) }
    }

    private const val CONTACT_ID = "contact_id"
    private const val CUSTOMER_ID = "customer_id"
}
