package constants

/**
 * Intent, argument and result keys; each value is made from its name, and names that stand for the
 * same extra share one value.
 */
object MenuArgumentKeys {
    const val IS_FOR_MENU = "is_for_menu"
}
