package shared

import android.app.Activity

/**
 * Reads the extras that started a screen.
 */
object IntentExtras {
    const val couponKey = "coupon"

    /**
     * The extra under key, or null when the screen was started without it.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun <T> get(activity: Activity, key: String): T? = activity.intent?.extras?.get(key) as T?
}
