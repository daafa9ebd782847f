package app.core

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController

/**
 * The e-wallet's authorize page. When the page returns to the shop's verify-payment address, the screen that opened
 * it gets "verify_success" in its saved state handle and the page closes.
 */
@Composable
fun WebViewScreen(navController: NavController, url: String) {
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        val segments = request?.url?.pathSegments ?: return false
                        if (!segments.containsAll(listOf("checkout", "verify-payment"))) return false
                        navController.previousBackStackEntry?.savedStateHandle?.set("verify_success", true)
                        navController.popBackStack()
                        return true
                    }
                }
                loadUrl(url)
            }
        }
    )
}
