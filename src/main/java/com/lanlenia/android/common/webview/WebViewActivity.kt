package com.lanlenia.android.common.webview

import android.app.Activity
import android.os.Bundle
import app.binding2.FragmentContainerBinding
import com.minor.pizzacompany.R
import com.lanlenia.android.common.base.BaseActivity
import app.ui.ext.fadeOut
import extras.getHtmlExtra
import extras.getTitleExtra
import extras.getUrlExtra
import fragments.replaceFragment
import navigation.BackNavigation
import navigation.ToolbarHelper

class WebViewActivity : BaseActivity() {

    private val binding by lazy(mode = LazyThreadSafetyMode.NONE) {
        FragmentContainerBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
        BackNavigation.navigateBack(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.coordinatorLayout)
        setupContent()
        title = getTitleExtra()
        binding.imageBackground.fadeOut()
        ToolbarHelper.setup(this, true)
        if (savedInstanceState == null) {
            supportFragmentManager.replaceFragment(
                    WebViewFragment.newInstance(
                        getUrlExtra(),
                            getHtmlExtra()
                    ),
                    R.id.fragment_container,
                    false
            )
        }
    }

    companion object
}
