/*
 * Hosts the pizza customization screen. On first creation it reads the launching intent's extras,
 * sets the window title to the pizza's name, and places a PizzaCustomizationFragment built from
 * those extras into the fragment container with no back-stack entry. If the extras or the pizza
 * are missing, the container stays empty. Each time the activity starts, it also calls
 * listenForDynamicLink.
 */
package com.lanlenia.android.pizza.calnorix.pizzacustomization

import android.os.Bundle
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.pizza.Pizza
import constants.ExtraKeys
import model.HalfSelection
import constants.Params
import constants.PizzaSize
import app.ui.extensions.setActionBarFlags
import app.ui.extensions.replaceFragment
import app.adapter.listenForDynamicLink

class PizzaCustomizationActivity : Hilt_PizzaCustomizationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)
        setupToolbar()
        setActionBarFlags(true)

        // This runs only on first creation, because after recreation the fragment manager restores
        // the fragment that was already placed.
        if (savedInstanceState == null) {
            intent.extras?.let {
                // Without a parcelable under the pizza key, the whole block is abandoned, so the
                // title does not change and no fragment is added.
                val pizza: Pizza = it.getParcelable("pizza") ?: return@let
                title = pizza.name
                // Absent int extras become 0. isFullPan defaults to true, halfSide to LEFT, size
                // to MEDIUM and crust to -1, while ingredient and pizzaHnHSize may be null.
                replaceFragment(
                        PizzaCustomizationFragment.newInstance(
                                price = it.getInt("pizza_price"),
                                amount = it.getInt("pizza_amount"),
                                ingredientIndex = it.getInt(ExtraKeys.firstIdKey),
                                selectedSauceIndex = it.getInt(ExtraKeys.secondIdKey),
                                promotionChanged = it.getBoolean("promotionChanged", false),
                                pizza = pizza,
                                ingredient = it.getParcelableArrayList("ingredient"),
                                isFullPan = it.getBoolean("isFullPan", true),
                                crustIndex = it.getInt(ExtraKeys.thirdIdKey),
                                basePizzaHalfAndHalfId = it.getInt("base_pizza_half_and_half_id"),
                                basePizzaHalfAndHalfPrice = it.getInt("base_pizza_half_and_half_price"),
                                isNewYorkPizza = it.getBoolean("is_new_york_pizza"),
                                halfSide = it.getString("half_side", HalfSelection.LEFT.value),
                                selectedSize = it.getString("selected_pizza_size", PizzaSize.MEDIUM.value),
                                selectedPizzaCrust = it.getInt("selected_pizza_crust", -1),
                                pizzaHnHSize = it.getString(Params.paramKey)
                        ),
                        R.id.fragment_container,
                        addToBackStack = false
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including returns from the background, not only on first
        // creation.
        listenForDynamicLink()
    }
}
