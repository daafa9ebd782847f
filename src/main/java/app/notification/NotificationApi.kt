/*
 * Fetches app notifications over HTTP and hands the parsed items back through an optional callback
 * on the main thread. The URL comes from ApiConfig's endpoint, and the query parameters come from
 * ApiConfig's database and contact ID plus the optional caller filters; HttpClient runs the
 * request and ApiResult parses the response.
 */
package app.notification

import ai.pams.android.kotlin.models.notification.NotificationItem
import android.content.Context
import ai.pams.android.kotlin.ApiConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ai.pams.android.kotlin.http.HttpClient
import ai.pams.android.kotlin.api.ApiResult

class NotificationApi {
    companion object {
        fun loadPushNotifications(
            context: Context,
            sms: String? = null,
            email: String? = null,
            customer: String? = null,
            contactId: String? = null,
            callback: ((List<NotificationItem>?) -> Unit)?
        ) {
            val apiConfig = ApiConfig
            // With no base URL configured, the domain falls back to "-", giving
            // "-/api/app-notifications".
            val domain = apiConfig.config.endpoint?.baseUrl ?: "-"
            val url = "$domain/api/app-notifications"
            
            // Only non-null values become entries; a passed contactId wins over
            // ApiConfig.contactId, and if both are null "_contact_id" is left out.
            val args = mutableMapOf<String, String>()
            apiConfig.database?.let { args["_database"] = it }
            (contactId ?: apiConfig.contactId)?.let { args["_contact_id"] = it }
            customer?.let { args["customer"] = it }
            sms?.let { args["sms"] = it }
            email?.let { args["email"] = it }
            
            HttpClient.getInstance().execute(url, params = args) { data, error ->
                if (error != null) {
                    // return@execute leaves only this response lambda, so error responses are
                    // never parsed.
                    CoroutineScope(Dispatchers.Main).launch { callback?.invoke(null) }
                    return@execute
                }
                val apiResult = ApiResult.create(data, context)
                // Deliver the parsed items on the main thread
                CoroutineScope(Dispatchers.Main).launch {
                    // A failed request gives the callback null; a successful one never does: with no
                    // parsed items it gets an empty list.
                    callback?.invoke(apiResult.getItems() ?: listOf())
                }
            }
        }
    }
}
