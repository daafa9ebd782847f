/*
 * Hosts BogoPreCartFragment in a single container, handing it the BogoPizza taken from the launch
 * intent's extras. Pressing back finishes with a slide-out transition, and each start listens for
 * a dynamic link.
 */
package com.lanlenia.android.bogo.precart

import android.os.Bundle
import com.minor.pizzacompany.R
import constants.BogoArgumentKeys
import app.ui.extensions.slideOut
import app.ui.extensions.replaceFragment
import app.adapter.listenForDynamicLink

class BogoPreCartActivity : Hilt_BogoPreCartActivity() {

    override fun onBackPressed() {
        super.onBackPressed()
        slideOut()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty_fragment_container)

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            replaceFragment(
                fragment = BogoPreCartFragment.newInstance(
                    pizza = intent.extras?.getParcelable(
                        BogoArgumentKeys.pizzaKey()
                    )
                ),
                containerId = R.id.fragment_container,
                addToBackStack = false
            )
        }
    }

    override fun onStart() {
        super.onStart()
        listenForDynamicLink()
    }
}
