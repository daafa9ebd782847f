package constants

/**
 * Intent, argument and result keys; each value is made from its name, and names that stand for the
 * same extra share one value.
 */
object AuthenticationExtras {
    const val modalKey = "modal"
    const val standaloneKey = "standalone"
    const val EXTRA_IS_SHOW_POINT = "is_show_point"
    const val forResult = "for_result"
}
