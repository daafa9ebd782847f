/*
 * Opens a link in a custom tab with the given toolbar colour, the page title and a default share
 * item. The built intent is prepared for sharing, then launched with a WebViewNavigator passed
 * along.
 */
package app.share

import android.net.Uri
import androidx.annotation.ColorRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import app.browser.ShareHelper
import app.ui.util.getColorValue
import app.utils.CustomTabsLauncher
import app.webview.WebViewNavigator
import com.minor.pizzacompany.R

internal fun Fragment.openUrl(url: String, @ColorRes toolbarColor: Int = R.color.colorPrimaryDark) {
    // Returns without opening anything when the fragment has no activity.
    val context = activity ?: return
    val customTabsIntent = CustomTabsIntent.Builder()
        .addDefaultShareMenuItem()
        .setToolbarColor(context.getColorValue(toolbarColor))
        .setShowTitle(true)
        .build()
    ShareHelper.prepareIntent(context, customTabsIntent.intent)
    val webview = WebViewNavigator()
    CustomTabsLauncher.openCustomTab(context, customTabsIntent, Uri.parse(url), webview)
}
