package app.httplog

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An OkHttp [Interceptor] that passes every request on unchanged.
 * The constructor arguments are accepted but not used.
 */
class HttpLoggingInterceptor(
    context: Context,
    collector: Any? = null,
    maxContentLength: Any? = null,
    headersToRedact: Any? = null,
    alwaysReadResponseBody: Any? = null
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The request is passed on untouched and the response is returned as received, so adding
        // this interceptor changes no traffic.
        return chain.proceed(chain.request())
    }

    /**
     * The settings given to this builder are ignored; [build] always uses the defaults.
     */
    class Builder(private val context: Context) {

        fun setCollector(collector: CollectorConfig) = this

        fun setMaxContentLength(length: Long) = this

        fun setEnabled(enable: Boolean) = this

        /**
         * Only the context reaches the interceptor; any collector, length or enabled value set
         * above is dropped.
         */
        fun build() = HttpLoggingInterceptor(context)

    }
}
