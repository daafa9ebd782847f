package app.browser

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient

/**
 * Points a custom-tab intent at an installed browser that offers custom tabs; with none, the
 * intent names no package.
 */
object ShareHelper {

    fun prepareIntent(context: Context, intent: Intent) {
        val browsers = context.packageManager
            .queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("http://")), PackageManager.MATCH_ALL)
            .map { it.activityInfo.packageName }
        intent.`package` = CustomTabsClient.getPackageName(context, browsers)
    }
}
