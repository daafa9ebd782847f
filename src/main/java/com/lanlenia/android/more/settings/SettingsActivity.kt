/*
 * Hosts the settings screen in the shared fragment-container layout, with a toolbar titled from
 * title_settings. SettingsFragment is installed only on first creation, and back presses finish
 * with slideOut().
 */
package com.lanlenia.android.more.settings

import android.os.Bundle
import com.minor.pizzacompany.R
import com.lanlenia.android.common.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.extensions.slideOut
import app.ui.extensions.replaceFragment

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setupStatusBar()
        setupToolbar()
        title = getString(R.string.title_settings)
        // A restored fragment manager already holds the fragment, so adding another would
        // duplicate it.
        if (savedInstanceState == null) {
            replaceFragment(
                SettingsFragment.newInstance(),
                R.id.fragment_container
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        slideOut()

    }
}
