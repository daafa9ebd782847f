/*
 * Settings for the SDK, with an optional UI customization, and the timing values derived from
 * them. The overall timeout comes from the constructor's minutes value, while the read timeout and
 * poll interval are fixed.
 */
package app.security

import androidx.annotation.RestrictTo
import app.ui.customization.UiCustomization

class SdkConfig internal constructor(
    val uiCustomization: UiCustomization? = null,
    private val sdkMaximumTimeoutMins: Int = 5
) {
    /**
     * Shared instance built with the default arguments: no UI customization and a five-minute
     * timeout.
     */
    internal companion object {

        /**
         * Singleton instance of a default [SdkConfig]
         */
        @get:RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
        @JvmStatic
        val default: SdkConfig = SdkConfig()

    }

    /**
     * Using a Long literal keeps the product from overflowing Int; the default 5 minutes gives 5 ×
     * 60,000 = 300,000 ms.
     */
    @get:JvmSynthetic
    internal val timeoutMillis: Long = sdkMaximumTimeoutMins * 60_000L

    @get:JvmSynthetic
    internal val readTimeoutMillis: Long = 10_000L

    @get:JvmSynthetic
    internal val pollIntervalMillis: Long = 2_000L
    private val version: String = "1.0.0"
}
