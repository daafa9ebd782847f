package app.browser

import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabsClient

/**
 * Points a custom-tab intent at an installed browser that offers custom tabs; with none, the
 * intent names no package.
 */
object ShareHelper {

    fun prepareIntent(context: Context, intent: Intent) {
        intent.`package` = CustomTabsClient.getPackageName(context, null)
    }
}
