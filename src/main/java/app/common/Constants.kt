package app.common

/**
 * Intent, argument and result keys; each value is made from its name, and names that stand for the
 * same extra share one value.
 */
object Constants {
    const val EXTRA_STATUS_MESSAGE = "status_message"
}
