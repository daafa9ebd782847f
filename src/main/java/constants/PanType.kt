package constants

import android.content.Intent
import android.os.Bundle

/**
 * Whether a pizza is ordered whole (FULL_PAN) or as two halves (HALF_N_HALF). It travels in an
 * intent extra as its name.
 */
enum class PanType {
    FULL_PAN,
    HALF_N_HALF;

    fun putTo(intent: Intent, key: String) {
        intent.putExtra(key, name)
    }

    fun putExtraTo(intent: Intent, key: String) = putTo(intent, key)

    fun putInto(intent: Intent, key: String) = putTo(intent, key)

    companion object {
        /**
         * Null when extras hold no pan type under key.
         */
        fun byExtras(extras: Bundle?, key: String): PanType? =
            extras?.getString(key)?.let { name -> values().firstOrNull { it.name == name } }
    }
}
