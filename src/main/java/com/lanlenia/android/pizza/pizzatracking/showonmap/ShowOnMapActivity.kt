/*
 * Hosts the store map screen in a single fragment container titled for store picking. On first
 * creation it adds a ShowOnMapFragment for the store id taken from the launching intent.
 */
package com.lanlenia.android.pizza.pizzatracking.showonmap

import android.os.Bundle

import com.minor.pizzacompany.R

import dagger.hilt.android.AndroidEntryPoint

import ji.ExtraKey

import app.ui.extensions.slideOut
import app.ui.extensions.addFragment

@AndroidEntryPoint
class ShowOnMapActivity : Hilt_ShowOnMapActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)
        setupToolbar()
        setTitle(getString(R.string.label_pick_store))
        supportActionBar?.setDisplayUseLogoEnabled(false)

        // Skipped after re-creation, when the restored fragment is reused; a missing or non-Int id
        // adds no fragment.
        if (savedInstanceState == null) {
            (intent.extras?.get(ExtraKey.STORE_ID.key) as? Int)?.let {
                addFragment(
                    ShowOnMapFragment.newInstance(it.toInt()),
                    R.id.fragment_container,
                )
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        slideOut()
    }
}
