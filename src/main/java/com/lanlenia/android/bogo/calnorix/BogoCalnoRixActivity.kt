/*
 * Shows a BogoCalnoRixFragment in a single fragment container. It builds the fragment from the
 * launching intent's two pizza parcelables, a boolean flag, a parcelable stored under "pizza" and
 * a list position.
 */
package com.lanlenia.android.bogo.calnorix

import android.os.Bundle
import app.ui.extensions.setActionBarFlags
import app.ui.extensions.slideOut
import app.ui.extensions.replaceFragment
import com.minor.pizzacompany.R
import constants.ArgumentKeys
import constants.BogoArgumentKeys
import app.adapter.listenForDynamicLink

class BogoCalnoRixActivity : Hilt_BogoCalnoRixActivity() {

    override fun onBackPressed() {
        super.onBackPressed()
        slideOut()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)
        setupToolbar()
        title = getString(R.string.title_pizza_option)

        setActionBarFlags(true)

        // The fragment is added only on first creation. After a configuration change the fragment
        // manager restores the existing fragment, so adding another would stack a duplicate.
        if (savedInstanceState == null) {

            // Missing extras arrive as null pizzas, a false flag and position -1.
            val fragment =
                BogoCalnoRixFragment.newInstance(
                    intent.extras?.getParcelable(BogoArgumentKeys.firstPizzaKey),
                    intent.extras?.getParcelable(BogoArgumentKeys.secondPizzaKey),
                    intent.getBooleanExtra(BogoArgumentKeys.flagKey, false),
                    intent.extras?.getParcelable("pizza"),
                    intent.getIntExtra(ArgumentKeys.positionKey, -1)
                )
            replaceFragment(fragment, R.id.fragment_container, false)
        }
    }

    override fun onStart() {
        super.onStart()
        listenForDynamicLink()
    }

}
