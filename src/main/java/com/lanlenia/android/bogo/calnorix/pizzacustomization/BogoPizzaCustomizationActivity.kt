/*
 * Hosts the BOGO pizza customization screen in a single fragment container. onCreate sets up the
 * toolbar, reads the pizza, its price and an ingredient list from the launching intent's extras,
 * titles the screen with the pizza name and places a BogoPizzaCustomizationFragment built from
 * them. onStart calls listenForDynamicLink each time the activity becomes visible.
 */
package com.lanlenia.android.bogo.calnorix.pizzacustomization

import android.os.Bundle
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.pizza.Pizza
import dagger.hilt.android.AndroidEntryPoint
import app.adapter.listenForDynamicLink
import app.ui.extensions.replaceFragment
import app.ui.extensions.setActionBarFlags

@AndroidEntryPoint
class BogoPizzaCustomizationActivity : Hilt_BogoPizzaCustomizationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        setupToolbar()
        setActionBarFlags(true)

        intent?.extras?.also {
            // The extras must carry a Pizza under this key for the cast to succeed.
            val pizza = it["pizza"] as Pizza
            title = pizza.name
            // On recreation the fragment manager restores the existing fragment, so adding it
            // again would stack a duplicate.
            if (savedInstanceState == null) {
                // A missing price reads as 0 through getInt, and a missing ingredient list becomes
                // an empty one.
                replaceFragment(
                    BogoPizzaCustomizationFragment.newInstance(
                        pizza,
                        it.getInt("pizza_price"),
                        it.getParcelableArrayList("ingredient") ?: arrayListOf()
                    ),
                    R.id.fragment_container,
                    false
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()

        this.listenForDynamicLink()
    }
}
