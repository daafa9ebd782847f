// Stand-in for the consent/notification SDK's HTTP helper (the SDK is not served by any registry):
// plain GET and JSON POST over OkHttp, answered on a background thread.
package ai.pams.android.kotlin.http

import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

class HttpClient private constructor() {
    private val client = OkHttpClient()

    /** Fires a GET and ignores the answer (tracking pixels). */
    fun request(url: String) {
        execute(url) { _, _ -> }
    }

    fun execute(url: String, params: Map<String, String> = emptyMap(), callback: (String?, Exception?) -> Unit) {
        val httpUrl = try {
            url.toHttpUrl().newBuilder().apply { params.forEach { (k, v) -> addQueryParameter(k, v) } }.build()
        } catch (e: IllegalArgumentException) {
            callback(null, e)
            return
        }
        enqueue(Request.Builder().url(httpUrl).build(), callback)
    }

    fun post(url: String, json: String, callback: (String?, Exception?) -> Unit) {
        val request = try {
            Request.Builder().url(url).post(json.toRequestBody("application/json".toMediaType())).build()
        } catch (e: IllegalArgumentException) {
            callback(null, e)
            return
        }
        enqueue(request, callback)
    }

    private fun enqueue(request: Request, callback: (String?, Exception?) -> Unit) {
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = callback(null, e)

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { it.body?.string() }
                if (response.isSuccessful) callback(body, null)
                else callback(body, IOException("HTTP ${response.code} from ${request.url}"))
            }
        })
    }

    companion object {
        private val instance = HttpClient()

        @JvmStatic
        fun getInstance(): HttpClient = instance
    }
}
