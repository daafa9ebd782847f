/*
 * Hosts BogoTorveTiaFragment in the shared fragment container and hands it the Pizza parcelable
 * taken from the launching intent's extras. The fragment is created only on a fresh start,
 * dynamic-link listening begins in each onStart, and back navigation ends with slideOut.
 */
package com.lanlenia.android.bogo.calnorix.torvetia

import android.os.Bundle
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.pizza.Pizza
import dagger.hilt.android.AndroidEntryPoint
import constants.BogoArgumentKeys
import app.ui.extensions.slideOut
import app.ui.extensions.setActionBarFlags
import app.ui.extensions.replaceFragment
import app.adapter.listenForDynamicLink

@AndroidEntryPoint
class BogoTorveTiaActivity : Hilt_BogoTorveTiaActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setupToolbar()
        title = getString(R.string.bogo_title_second_crust)
        setActionBarFlags(true)
        // With a saved state the system restores the fragment already in the container, so adding
        // a new one here would stack a duplicate.
        if (savedInstanceState == null) {
            replaceFragment(
                BogoTorveTiaFragment.newInstance(
                    pizza = intent.extras?.getParcelable<Pizza>(BogoArgumentKeys.Pizza.key)
                ),
                R.id.fragment_container,
                false
            )
        }
    }

    override fun onStart() {
        super.onStart()
        listenForDynamicLink()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        slideOut()
    }
}
