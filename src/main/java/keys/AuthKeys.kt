package keys

/**
 * Intent, argument and result keys; each value is made from its name, and names that stand for the
 * same extra share one value.
 */
object AuthKeys {
    const val fromMainMenu = "from_main_menu"
    const val fromDeepLink = "from_deep_link"
}
