// Stand-in for the consent SDK's consent service (the SDK is not served by any registry). It asks the
// consent server at ApiConfig's endpoint (the stand-in backend that the setting names) for consent
// messages and for this contact's stored choices, and submits the choices; every answer is handed on
// on the main thread.
//   GET  {endpoint}/api/consent-messages/{id}        -> {"id", "permissions": [{"name", "type", "allowed"}]}
//                                                       or an error {"code", "message"}
//   GET  {endpoint}/api/contacts/{contact}/consents/{id} -> {"permissions": [{"name", "allowed"}]}, 404 if none
//   POST {endpoint}/api/contacts/{contact}/consents  {"consents": [{"id", "permissions": [{"name", "allowed"}]}]}
//                                                    -> {"consents": [{"id", "consent_id"}]}
package ai.pams.android.kotlin.consent

import ai.pams.android.kotlin.ApiConfig
import ai.pams.android.kotlin.http.HttpClient
import android.os.Handler
import android.os.Looper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class ConsentApi internal constructor() {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun loadConsentDetails(messageIds: List<String>, callback: (Map<String, ConsentResult>) -> Unit) {
        collect(messageIds, callback) { id, done ->
            val base = ApiConfig.config.endpoint?.baseUrl
                ?: return@collect done(ConsentMessageError("no_endpoint", "No consent server is set"))
            HttpClient.getInstance().execute("$base/api/consent-messages/$id") { data, error ->
                done(parseMessage(id, data, error))
            }
        }
    }

    fun loadConsentPermissions(messageIds: List<String>, callback: (Map<String, UserConsentPermissions>) -> Unit) {
        collect(messageIds, callback) { id, done ->
            val url = contactUrl()
                ?: return@collect done(UserConsentPermissions(id, null))
            HttpClient.getInstance().execute("$url/$id") { data, error ->
                val entries = if (error != null) null else try {
                    JSONObject(data.orEmpty()).getJSONArray("permissions").map {
                        ConsentEntry(it.getString("name"), it.optBoolean("allowed"))
                    }
                } catch (e: JSONException) {
                    null
                }
                done(UserConsentPermissions(id, entries))
            }
        }
    }

    fun submitConsents(
        messages: List<ConsentMessage?>,
        callback: (Map<String, AllowConsentResult>?, String?) -> Unit
    ) {
        val url = contactUrl()
        if (url == null) {
            mainHandler.post { callback(null, null) }
            return
        }
        val consents = JSONArray()
        messages.filterNotNull().forEach { message ->
            val permissions = JSONArray()
            message.permissions.forEach {
                permissions.put(JSONObject().put("name", it.name).put("allowed", it.isAllowed))
            }
            consents.put(JSONObject().put("id", message.messageId).put("permissions", permissions))
        }
        HttpClient.getInstance().post(url, JSONObject().put("consents", consents).toString()) { data, error ->
            val results = if (error != null) null else try {
                JSONObject(data.orEmpty()).getJSONArray("consents").map {
                    AllowConsentResult(it.getString("id"), it.getString("consent_id"))
                }.associateBy { it.messageId }
            } catch (e: JSONException) {
                null
            }
            val consentIds = results?.values?.joinToString(",") { it.consentId }
            mainHandler.post { callback(results, consentIds) }
        }
    }

    private fun contactUrl(): String? {
        val base = ApiConfig.config.endpoint?.baseUrl ?: return null
        val contact = ApiConfig.contactId ?: return null
        return "$base/api/contacts/$contact/consents"
    }

    private fun parseMessage(id: String, data: String?, error: Exception?): ConsentResult = try {
        val json = JSONObject(data.orEmpty())
        if (error != null) {
            ConsentMessageError(json.optString("code", "http"), json.optString("message", error.message))
        } else {
            ConsentMessage(id, json.getJSONArray("permissions").map {
                ConsentPermission(it.getString("name"), ConsentType.of(it.optString("type")), it.optBoolean("allowed"))
            })
        }
    } catch (e: JSONException) {
        ConsentMessageError("invalid_response", error?.message ?: e.message)
    }

    /** Runs one request per id and hands on all answers together, in the order of the ids. */
    private fun <T> collect(ids: List<String>, callback: (Map<String, T>) -> Unit, load: (String, (T) -> Unit) -> Unit) {
        if (ids.isEmpty()) {
            mainHandler.post { callback(emptyMap()) }
            return
        }
        val answers = ConcurrentHashMap<String, T>()
        val left = AtomicInteger(ids.size)
        ids.forEach { id ->
            load(id) { answer ->
                answers[id] = answer
                if (left.decrementAndGet() == 0) {
                    mainHandler.post { callback(ids.associateWith { answers.getValue(it) }) }
                }
            }
        }
    }

    private fun <R> JSONArray.map(transform: (JSONObject) -> R): List<R> =
        (0 until length()).map { transform(getJSONObject(it)) }
}
