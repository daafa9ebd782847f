package app.utils

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens a page in a custom tab when the intent names a browser that offers custom tabs, and in the
 * app's own web view otherwise.
 */
object CustomTabsLauncher {

    /** Opens a page inside the app when no custom-tab browser is there. */
    interface Navigator {
        fun openWebView(activity: Activity, uri: Uri)
    }

    fun openCustomTab(activity: Activity, customTabsIntent: CustomTabsIntent, uri: Uri, fallback: Navigator) {
        if (customTabsIntent.intent.`package` == null) {
            fallback.openWebView(activity, uri)
        } else {
            customTabsIntent.launchUrl(activity, uri)
        }
    }
}
