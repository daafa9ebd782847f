// Stand-in for the consent/notification SDK's configuration (the SDK is not served by any registry).
// The endpoint is the consent and notification server that the setting names (system property
// stubs.backend.url, path /pam): the stand-in backend on this machine. The contact is the one this
// install got from Pam.initialize.
package ai.pams.android.kotlin

import ai.pams.android.kotlin.consent.ConsentApi
import ai.pams.android.kotlin.models.notification.NotificationItem
import android.content.Context
import app.notification.NotificationApi

object ApiConfig {
    class Endpoint(val baseUrl: String)

    class Config(val endpoint: Endpoint?)

    val config: Config
        get() = Config(System.getProperty("stubs.backend.url")?.let { Endpoint(it.trimEnd('/') + "/pam") })

    /** The stand-in server keeps one database. */
    val database: String? = null

    val contactId: String?
        get() = Pam.contactId

    val pamApi = ConsentApi()

    fun loadNotifications(context: Context, customer: String, callback: (List<NotificationItem>) -> Unit) {
        NotificationApi.loadPushNotifications(context, customer = customer) { callback(it.orEmpty()) }
    }
}
