/*
 * Watches a WebView for requests to the fixed challenge address and forwards the text after it to
 * the listener, which is the ChallengeWebFragment passed in. shouldInterceptRequest sends every
 * request through handleChallengeRequest. That method lets data:text/html loads through normally
 * and gives every other request an empty HTML response.
 */
package app.challenge.ui

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewClientCompat
import java.io.ByteArrayInputStream
import java.util.Locale

class ChallengeWebViewClient(listener: ChallengeWebFragment) : WebViewClientCompat() {

    @JvmField
    val listener: ResultListener = listener

    companion object {

        private const val CHALLENGE_URL = "https://EMV3DS/challenge"

        private const val HTML_TOKEN: String = ""

        private fun deliverHtml(client: ChallengeWebViewClient, htmlData: String) {
            client.listener.onHtmlReceived(htmlData)
        }

    }

    interface ResultListener {
        fun onHtmlReceived(html: String)
    }

    fun handleChallengeRequest(requestUri: Uri): WebResourceResponse? {
        val url = requestUri.toString()
        // A match replaces the challenge address plus '?' with HTML_TOKEN and posts the result to
        // the main looper, since WebView calls shouldInterceptRequest off the UI thread.
        if (url.startsWith(CHALLENGE_URL.lowercase(Locale.getDefault())) == true) {
            val htmlData: String = if (url.startsWith(CHALLENGE_URL)) {
                url.replace("$CHALLENGE_URL?", HTML_TOKEN)
            } else {
                val protocolRelativeUrl = "$CHALLENGE_URL?"
                url.replace(protocolRelativeUrl.lowercase(Locale.getDefault()), HTML_TOKEN)
            }
            val hander = Handler(Looper.getMainLooper())
            hander.post { deliverHtml(this@ChallengeWebViewClient, htmlData) }
        }
        return if (url.startsWith("data:text/html")) {
            null // we do not intercept the response of data uri
        } else {
            // intercept all other requests
            WebResourceResponse(
                "text/html",
                "UTF-8",
                ByteArrayInputStream(ByteArray(0))
            )
        }
    }

    /**
     * Only a URL equal to the challenge address, ignoring case, goes to the default handling; any
     * other URL returns false and WebView loads it itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
        if (url != null && url.compareTo(CHALLENGE_URL, ignoreCase = true) == 0) {
            super.shouldOverrideUrlLoading(view, url)
        } else {
            false
        }

    override fun onLoadResource(view: WebView?, url: String?) {}

    override fun shouldInterceptRequest(
        view: WebView?,
        url: String?
    ): WebResourceResponse? {
        return handleChallengeRequest(Uri.parse(url))
    }

}
