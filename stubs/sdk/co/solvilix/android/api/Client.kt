// Stand-in for the payment gateway SDK's client (the SDK is not served by any registry). It sends a
// request with the public key as basic auth to the URL that Endpoint.urlFor gives for the configured
// gateway (never the real gateway host), parses the JSON answer with the request's builder and hands
// the result to the listener on the main thread.
package co.solvilix.android.api

import android.os.Handler
import android.os.Looper
import co.solvilix.android.SolvilixException
import co.solvilix.android.models.Model
import okhttp3.Credentials
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.util.concurrent.Executors

class Client(private val publicKey: String) {
    private val config = Config.fromSettings()

    fun <T : Model> send(request: SolvilixRequest<T>, listener: RequestListener<T>) {
        val endpoint = Endpoint.endpoints[request.url.host]
            ?: throw IllegalArgumentException("Unknown gateway endpoint ${request.url.host}")
        val url = endpoint.urlFor(config).toHttpUrl().newBuilder()
            .addPathSegments(request.url.encodedPath.trimStart('/'))
            .encodedQuery(request.url.encodedQuery)
            .build()
        val okRequest = Request.Builder()
            .url(url)
            .header("Authorization", Credentials.basic(publicKey, ""))
            .method(request.method, request.payload)
            .build()
        @Suppress("UNCHECKED_CAST")
        val call = SolvilixCall(httpClient.newCall(okRequest), request.responseType as Class<Model>)
        executor.execute {
            val result: Result<T> = runCatching {
                call.execute().use { response ->
                    val body = response.body?.string().orEmpty()
                    if (!response.isSuccessful) {
                        throw SolvilixException("Gateway answered ${response.code}: $body", null)
                    }
                    request.builder.build(JSONObject(body))
                }
            }
            mainHandler.post {
                result.fold(listener::onRequestSucceed, listener::onRequestFailed)
            }
        }
    }

    private companion object {
        val httpClient = OkHttpClient()
        val executor = Executors.newCachedThreadPool()
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
