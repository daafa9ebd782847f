/*
 * Wraps an OkHttp request in a SolvilixCall, creating the Call through the New Relic
 * instrumentation and casting the given class to Class<Model> unchecked.
 */
package co.solvilix.android.api

import co.solvilix.android.models.Model
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.OkHttpClient
import okhttp3.Request

@Suppress("UNCHECKED_CAST")
fun OkHttpClient.toSolvilixCall(okRequest: Request, clazz: Class<*>): SolvilixCall {
    return SolvilixCall(
        call = if (this !is OkHttpClient) {
            this.newCall(okRequest)
        } else {
            OkHttp3Instrumentation.newCall(this, okRequest)
        },
        modelClass = clazz as Class<Model>
    )
}
