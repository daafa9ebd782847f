/*
 * Menu navigation contract; its defaults let callers omit route, code and flag.
 */
package ui.navigation

interface MenuNavigator {
    fun navigateToMyCoupons(deepLinkRoute: String? = null)

    fun navigateToRegisterLoyalty(
        code: Int = 10001,
        isDeeplink: Boolean = false
    )
}
