// Stand-in for the payment gateway SDK's authorizing screen (the SDK is not served by any registry).
// It opens the authorize URL that the caller passes (handed out by the backend) in a web view and
// finishes with RESULT_OK and the returned URL once the page is redirected to a URL that starts with
// one of the expected return patterns; back press cancels.
package co.solvilix.android.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class AuthorizingPaymentActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val authorizedUrl = intent.getStringExtra(AUTHORIZED_URL)
        val returnPatterns = intent.getStringArrayExtra(EXPECTED_RETURN_URL_PATTERNS).orEmpty()
        if (authorizedUrl == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                verify(request.url.toString(), returnPatterns)

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                verify(url, returnPatterns)
        }
        setContentView(webView)
        webView.loadUrl(authorizedUrl)
    }

    private fun verify(url: String, returnPatterns: Array<out String>): Boolean {
        if (returnPatterns.none { url.startsWith(it) }) return false
        setResult(RESULT_OK, Intent().putExtra(RETURNED_URL, url))
        finish()
        return true
    }

    private companion object {
        const val AUTHORIZED_URL = "AuthorizingPaymentURLVerifier.authorizedURL"
        const val EXPECTED_RETURN_URL_PATTERNS = "AuthorizingPaymentURLVerifier.expectedReturnURLPatterns"
        const val RETURNED_URL = "AuthorizingPaymentURLVerifier.returnedURL"
    }
}
