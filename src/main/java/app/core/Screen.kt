/*
 * Lists the navigation routes as singleton screens, each passing zero for title and icon
 * resources.
 */
package app.core

sealed class Screen(val route: String, private val titleRes: Int, private val iconRes: Int) {
    object ProcessScreen : Screen("process_screen", 0, 0)
    object WebViewScreen : Screen("webview_screen", 0, 0)
    object PhoneNumberScreen : Screen("phone_number_screen", 0, 0)
    object FailedScreen : Screen("failed_screen", 0, 0)
}
