/*
 * Describes the HTTPS hosts the client calls. Each endpoint supplies a host, builds OkHttp URL
 * builders with the https scheme, and maps a Config to a URL string. Two fixed instances exist,
 * and endpoints indexes them by host.
 */
package co.solvilix.android.api

import okhttp3.HttpUrl
import java.util.Collections
import java.util.HashMap

abstract class Endpoint() {
    abstract val host: String
    val scheme: String
        get() = "https"

    fun newUrlBuilder(): HttpUrl.Builder = HttpUrl.Builder().scheme(scheme).host(host)

    abstract fun urlFor(config: Config): String

    companion object {
        @JvmField
        val VAULT: Endpoint = object : Endpoint() {
            override val host: String = "vault.solvilix.co"

            // Both endpoints return config.host, not their own host field.
            override fun urlFor(config: Config): String = config.host
        }

        @JvmField
        val API: Endpoint = object : Endpoint() {
            override val host: String = "api.solvilix.co"

            override fun urlFor(config: Config): String = config.host
        }

        /**
         * Built fresh on each access and wrapped read-only, so callers can't change it.
         */
        internal val endpoints: Map<String, Endpoint>
            get() {
                val table = HashMap<String, Endpoint>()
                table[VAULT.host] = VAULT
                table[API.host] = API
                return Collections.unmodifiableMap(table)
            }
    }
}
