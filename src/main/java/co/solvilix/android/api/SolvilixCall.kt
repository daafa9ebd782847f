/*
 * Pairs an OkHttp Call with its response model class. execute runs the call synchronously through
 * Firebase Performance's wrapper.
 */
package co.solvilix.android.api

import co.solvilix.android.models.Model
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

class SolvilixCall(private val call: Call, val modelClass: Class<Model>) {
    @Throws(IOException::class)
    fun execute(): Response {
        return FirebasePerfOkHttpClient.execute(call)
    }
}
