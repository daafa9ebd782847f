package com.lanlenia.android.pizza.pizzatracking.showonmap

import android.os.Bundle

import com.minor.pizzacompany.R

import dagger.hilt.android.AndroidEntryPoint

import ji.ExtraKey

import mo.handleBackNavigation
import mo.hideToolbarLogo
import mo.intExtraOrNull
import mo.showFragment

@AndroidEntryPoint
class ShowOnMapActivity : Hilt_ShowOnMapActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)
        showActionBarBackButton()
        setTitle(getString(R.string.label_pick_store))
        hideToolbarLogo()

        // Only on first creation. After recreation the fragment manager restores the fragment, so
        // adding it again would stack a second copy. With no store id extra, the container stays
        // empty.
        if (savedInstanceState == null) {
            intExtraOrNull(ExtraKey.STORE_ID.key)?.let {
                showFragment(
                    ShowOnMapFragment.newInstance(it.toInt()),
                    R.id.fragment_container,
                )
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        handleBackNavigation()
    }
}
