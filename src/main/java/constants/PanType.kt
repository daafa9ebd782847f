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
         * FULL_PAN when extras hold no pan type under key, as a link to a pizza gives none; null for an unknown name.
         */
        fun byExtras(extras: Bundle?, key: String): PanType? =
            (extras?.getString(key) ?: FULL_PAN.name).let { name -> values().firstOrNull { it.name == name } }
    }
}
