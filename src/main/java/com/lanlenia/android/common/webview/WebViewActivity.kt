/*
 * Full-screen host for a WebViewFragment, with its title, URL and HTML taken from getWebViewTitle,
 * getUrl and getHtml. onCreate sets the layout, toolbar, title and action bar flags and fades the
 * background image. It adds the fragment only on a fresh start, and back press reports
 * cancellation with a slide-out transition.
 */
package com.lanlenia.android.common.webview

import android.app.Activity
import android.os.Bundle
import app.binding2.FragmentContainerBinding
import com.minor.pizzacompany.R
import com.lanlenia.android.common.base.BaseActivity
import app.ui.ext.fadeOut
import app.webview.getHtml
import app.webview.getWebViewTitle
import app.webview.getUrl
import app.utils.replaceFragment
import app.ui.extensions.slideOut
import app.ui.extensions.setActionBarFlags

class WebViewActivity : BaseActivity() {

    private val binding by lazy(mode = LazyThreadSafetyMode.NONE) {
        FragmentContainerBinding.inflate(layoutInflater)
    }

    /**
     * Leaving with back always reports RESULT_CANCELED. A successful payment result comes instead
     * from the fragment, which finishes the activity itself.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
        slideOut()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.coordinatorLayout)
        setupToolbar()
        title = getWebViewTitle()
        binding.imageBackground.fadeOut()
        setActionBarFlags(true)
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // here would place a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.replaceFragment(
                    WebViewFragment.newInstance(
                        getUrl(),
                            getHtml()
                    ),
                    R.id.fragment_container,
                    false
            )
        }
    }

    companion object
}
