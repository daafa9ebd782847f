/*
 * Displays either inline HTML or a remote URL in a WebView, configured from arguments that
 * newInstance packs. onCreate reads those arguments, onCreateView inflates the binding, and
 * onViewCreated sets up the WebView and starts loading. The inner client hides the progress bar
 * when a page finishes. It intercepts navigation whose path contains both "verify-payment" and
 * "checkout" segments, finishing the host with RESULT_OK and a success extra, and routes SSL
 * errors to a dialog.
 */
package com.lanlenia.android.common.webview

import android.app.Activity
import android.content.Intent
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import app.binding2.WebViewBinding
import app.ui.util.createSslErrorDialog

class WebViewFragment : Fragment() {
    private var html: String? = null
    private var url: String? = null
    /**
     * Assigned in onCreateView, so any use before that throws.
     */
    private lateinit var binding: WebViewBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            html = it.getString(htmlKey)
            url = it.getString(urlKey)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = WebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hide the scroll bars.
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = PageWebViewClient()
        binding.webView.settings.apply {
            domStorageEnabled = true
            saveFormData = false
            setSupportZoom(false)
        }
        // HTML takes priority, with url used as the base URL for resolving relative links. The URL
        // is loaded directly only when there is no HTML, and nothing loads when both are null.
        html?.let {
            binding.webView.loadDataWithBaseURL(url, it, "text/html", "utf-8", null)
        } ?: url?.let {
            binding.webView.loadUrl(it)
        }
    }

    inner class PageWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Skipped when the binding's progressBar is null.
            binding.progressBar?.visibility = View.GONE
        }

        /**
         * The WebResourceRequest overload exists only from API 24, so older devices never run this
         * interception.
         */
        @RequiresApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            request?.url?.let { uri ->
                val url = uri.pathSegments
                // containsAll checks only that both segments are present, in any order or
                // position; a path such as /order/checkout/verify-payment matches. Returning true
                // stops the WebView from loading that URL.
                if (url.containsAll(listOf("verify-payment", "checkout"))) {
                    activity?.setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra("EXTRA_KEY_VERIFY_PAYMENT_SUCCESS", true)
                    )
                    activity?.finish()
                    return true
                }
            }

            // All other navigation gets the default WebViewClient handling.
            return super.shouldOverrideUrlLoading(view,request)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Both dialog choices cancel the handler, so a page with a certificate error never
            // proceeds.
            view?.context?.createSslErrorDialog(
                error,
                onContinue = { _, _ -> handler?.cancel() },
                onCancel = { _, _ -> handler?.cancel() })
        }
    }

    companion object {
        /**
         * Keys shared by newInstance and onCreate, so both sides read and write the same argument
         * names.
         */
        @JvmStatic
        private val urlKey get() = "url"
        @JvmStatic
        private val htmlKey get() = "html"
        @JvmStatic
        fun newInstance(url: String?, html: String?): WebViewFragment {
            return WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(urlKey, url)
                    putString(htmlKey, html)
                }
            }
        }
    }


}
