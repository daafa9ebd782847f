/*
 * Keeps the intent-extra key names private and shares them through read-only getters, so senders
 * and the receiving Activity use the same keys.
 */
package app.webview

import android.app.Activity

private const val urlKey: String = "url"
private const val htmlKey: String = "html"
private const val titleKey: String = "title"

val webViewUrlKey: String get() { return urlKey }
val webViewHtmlKey: String get() { return htmlKey }
val webViewTitleKey: String get() { return titleKey }

/**
 * An absent extra becomes an empty string, never null.
 */
fun Activity.getUrl(): String = intent.getStringExtra(urlKey).orEmpty()
fun Activity.getHtml(): String = intent.getStringExtra(htmlKey).orEmpty()
fun Activity.getWebViewTitle(): String = intent.getStringExtra(titleKey).orEmpty()
