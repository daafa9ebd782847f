// Stand-in for the payment gateway SDK's configuration (the SDK is not served by any registry). The
// host is the gateway URL that the setting names (system property stubs.backend.url, path /gateway),
// the stand-in backend on this machine; without the setting nothing is sent.
package co.solvilix.android.api

class Config(val host: String) {
    companion object {
        fun fromSettings(): Config {
            val backend = System.getProperty("stubs.backend.url")
                ?: throw IllegalStateException("stubs.backend.url is not set: no payment gateway to call")
            return Config(backend.trimEnd('/') + "/gateway")
        }
    }
}
