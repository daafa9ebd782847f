/*
 * Hosts the topping picker screen, showing one PizzaToppingFragment in the shared fragment
 * container. On first creation it reads the launching intent's extras and builds the fragment from
 * them. Missing extras fall back to defaults: -1 for the ids, the PIZZA topping type, MEDIUM size
 * and false for both flags.
 */
package com.lanlenia.android.pizza.calnorix.pizzatopping

import android.os.Bundle
import com.minor.pizzacompany.R
import com.lanlenia.android.common.base.BaseActivity
import constants.ExtraKeys2
import constants.Params
import constants.PizzaSize
import constants.ToppingType
import app.adapter.listenForDynamicLink
import app.ui.extensions.replaceFragment

class PizzaToppingActivity: Hilt_PizzaToppingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setupStatusBar()
        title = getString(R.string.title_pizza_topping)
        setupToolbar()

        // Skipped after recreation, when the saved state is not null, so the fragment is not built
        // again on top of the restored one.
        if(savedInstanceState == null) {
            // If the intent carries no extras, the bundle is null and no fragment is placed.
            intent.extras.let { bundle ->
                bundle?.let {
                    // loadItemOnStart is null when the key is absent, since getString is called
                    // without a default.
                    val pizzaToppingFragment = PizzaToppingFragment.newInstance(
                        changeToppingFor = ToppingType.fromValue(it.getString("change_topping_for", ToppingType.PIZZA.value)),
                        pizzaId = it.getInt(Params.pizzaHnHIdKey(), -1),
                        pizzaHnHId = it.getInt("pizza_id", -1),
                        swapPizzaId = it.getInt(ExtraKeys2.pizzaIdKey(), -1),
                        halfAndHalfOnly = it.getBoolean("should_display_only_half_and_half_eligible_pizza", false),
                        newYorkPizza = it.getBoolean("is_new_york_pizza", false),
                        selectedPizzaSize = PizzaSize.fromValue(it.getString("selected_pizza_size", PizzaSize.MEDIUM.value)),
                        crustAndSizeId = it.getInt("selected_pizza_crust", -1),
                        loadItemOnStart = it.getString(Params.swapPizzaIdKey())
                    )
                    replaceFragment(pizzaToppingFragment, R.id.fragment_container, false)
                }
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only on first creation.
        listenForDynamicLink()

    }
}
