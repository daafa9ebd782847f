/*
 * Hosts the account screen: it inflates the shared fragment-container layout, sets up the status
 * bar and toolbar, hides the background image and installs AccountFragment once. Pressing back
 * runs the default behaviour and then slideOut().
 */
package com.lanlenia.android.more.account

import android.os.Bundle
import com.minor.pizzacompany.R
import com.lanlenia.android.common.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.extensions.slideOut
import app.ui.extensions.replaceFragment
import app.ui.ext.gone

@AndroidEntryPoint
class AccountActivity : Hilt_AccountActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setupStatusBar()
        // The shared container layout includes imageBackground, and only this screen calls gone()
        // on it.
        findViewById<android.view.View>(R.id.imageBackground).gone()
        setupToolbar()
        title = getString(R.string.title_account)
        // On recreation the fragment manager restores the existing fragment, so a new one is
        // installed only on first creation.
        if (savedInstanceState == null) {
            replaceFragment(
                AccountFragment.create(),
                R.id.fragment_container
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        slideOut()

    }
}
