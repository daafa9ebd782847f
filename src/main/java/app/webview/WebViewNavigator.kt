/*
 * Opens a URI in WebViewActivity by putting it into the shared URL extra; this is how the
 * CustomTabsLauncher navigator reaches the web view.
 */
package app.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.lanlenia.android.common.webview.WebViewActivity
import app.utils.CustomTabsLauncher

internal class WebViewNavigator : CustomTabsLauncher.Navigator {

  override fun openWebView(activity: Activity, uri: Uri) {
    val intent = Intent(activity, WebViewActivity::class.java)

    intent.putExtra(webViewUrlKey, uri.toString())
    // Empty html and title extras yield the same value that the readers return for a missing
    // extra.
    intent.putExtra(webViewHtmlKey, "")
    intent.putExtra(webViewTitleKey, "")

    activity.startActivity(intent)
  }
}
