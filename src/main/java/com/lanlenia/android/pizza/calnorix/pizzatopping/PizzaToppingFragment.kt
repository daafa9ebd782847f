/*
 * Shows a two-column grid of pizzas or half-and-half pizzas to choose from when changing a
 * topping, then sets the chosen item as an OK result and finishes. newInstance packs the caller's
 * choices into the arguments bundle. onViewCreated copies those choices into the view model, asks
 * it to load items, and attaches a ToppingAdapter that reads its rows from that same view model.
 * When either observed list arrives, the loading indicator is updated and the grid is redrawn. A
 * tap puts the item into a result Intent under an extra chosen by toppingType.
 */
package com.lanlenia.android.pizza.calnorix.pizzatopping

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.pizza.pizzalist.GridSpacingDecoration
import constants.ExtraKeys
import constants.Params
import constants.PizzaSize
import constants.ToppingType
import app.binding2.CalnoRixToppingBinding
import app.ui.ext.animateAlphaTo
import app.ui.ext.setGoneOrVisible
import app.ui.extensions.finish
import app.ui.extensions.setResult

class PizzaToppingFragment : PizzaToppingHiltFragment<PizzaToppingViewModel>() {

    private lateinit var binding: CalnoRixToppingBinding
    override val viewModel: PizzaToppingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CalnoRixToppingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are attached first, and the argument fields are set before loadItems, so the
        // view model already has the type, size and ids when loading starts.
        observeViewModel()
        viewModel.apply {
            arguments?.let {
                it.getString("change_topping_for")?.let {
                    toppingType = ToppingType.fromString(it)
                }
                it.getString("selected_pizza_size")?.let {
                    size = PizzaSize.fromString(it)
                }
                // newInstance omits null ids, so an absent key is read back as null.
                crustAndSizeId = it.getIntOrNull("selected_pizza_crust")
                pizzaId = it.getIntOrNull(ExtraKeys.pizzaId)
                pizzaHnHId = it.getIntOrNull("pizza_id")
                swapPizzaId = it.getIntOrNull(Params.swapPizzaId)
                // getBoolean returns false for an absent key, so a null halfAndHalfOnly passed to
                // newInstance reads back here as false.
                halfAndHalfOnly = it.getBoolean("should_display_only_half_and_half_eligible_pizza")
                newYorkPizza = it.getBoolean("is_new_york_pizza")
            }
            // Receives null when the key is absent or newInstance was given a null
            // loadItemOnStart.
            loadItems(arguments?.getString(ExtraKeys.loadItemOnStart))
        }

        binding.rvCalnoRixTopping.apply {
            // The adapter keeps no copy of the data and asks the view model for every row, so the
            // grid only needs a redraw when the lists change.
            adapter = ToppingAdapter(viewModel).apply {
                onItemSelected = this@PizzaToppingFragment::onPizzaSelected
            }
            // Two columns, scrolling vertically, not reversed.
            layoutManager = GridLayoutManager(context, 2,
                GridLayoutManager.VERTICAL, false)
            addItemDecoration(
                GridSpacingDecoration(
                    context,
                    R.dimen.pizza_list_grid_spacing_half
                )
            )
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            loading.observe(viewLifecycleOwner, this@PizzaToppingFragment::onLoadingChanged)
            pizzasLiveData.observe(viewLifecycleOwner, this@PizzaToppingFragment::onPizzasChanged)
            pizzaHnHsLiveData.observe(viewLifecycleOwner,
                this@PizzaToppingFragment::onToppingListLoaded)
        }
    }

    /**
     * A null emission is ignored; a non-null list hides the indicator, redraws the grid and is
     * passed to saveToppings.
     */
    private fun onPizzasChanged(pizzas: List<Pizza>?) {
        pizzas?.let {
            setLoadingVisible(false)
            refreshToppingList()
            viewModel.saveToppings(pizzas)
        }
    }

    /**
     * Same as onPizzasChanged, but the half-and-half list is not saved.
     */
    private fun onToppingListLoaded(pizzaHnHs: List<PizzaHnH>?) {
        pizzaHnHs?.let {
            setLoadingVisible(false)
            refreshToppingList()
        }
    }

    private fun onLoadingChanged(loading: Boolean) {
        setLoadingVisible(loading)
    }

    fun setLoadingVisible(visible: Boolean) {
        binding.progressBar.setGoneOrVisible(!visible)
    }

    /**
     * index is the adapter position, used to index whichever list matches toppingType; PIZZA and
     * PROMOTION_SET both return the pizza under "pizza" after setDefaultSelectedCrust.
     */
    fun onPizzaSelected(index: Int) {
        viewModel.apply {
            setResult(Activity.RESULT_OK, Intent().apply {
                when (toppingType) {
                    ToppingType.PIZZA  ->
                        this.putExtra("pizza", pizzasLiveData.value?.get(index)?.apply { setDefaultSelectedCrust() })
                    // Both halves get the same size before the pizza is returned.
                    ToppingType.PIZZA_HNH ->
                        pizzaHnHsLiveData.value?.get(index)?.let {
                            it.leftPizza.selectedSize = size
                            it.rightPizza.selectedSize = size
                            this.putExtra("half_and_half_pizza", it)
                        }
                    ToppingType.PROMOTION_SET ->
                        this.putExtra("pizza", pizzasLiveData.value?.get(index)?.apply { setDefaultSelectedCrust() })
                    else -> // no action
                        this
                }
            })

            // Runs for every topping type, once the result is set.
            finish()
        }
    }

    /**
     * notifyDataSetChanged rebinds every row from the view model, then the list is animated with
     * animateAlphaTo(380L).
     */
    fun refreshToppingList() {
        binding.rvCalnoRixTopping.adapter?.notifyDataSetChanged()
        binding.rvCalnoRixTopping.animateAlphaTo(380L)
    }

    companion object {
        /**
         * Nullable ids and halfAndHalfOnly are written only when non-null, so the reader sees an
         * absent id as null; type and size travel as their value strings and are rebuilt with
         * fromString.
         */
        fun newInstance(
            changeToppingFor: ToppingType,
            pizzaId: Int?,
            pizzaHnHId: Int?,
            swapPizzaId: Int?,
            halfAndHalfOnly: Boolean?,
            newYorkPizza: Boolean,
            selectedPizzaSize: PizzaSize,
            crustAndSizeId: Int?,
            loadItemOnStart: String?): PizzaToppingFragment {
            return PizzaToppingFragment().apply {
                arguments = Bundle().apply {
                    putString("change_topping_for", changeToppingFor.value)
                    if (pizzaId != null) {
                        putInt(ExtraKeys.pizzaId, pizzaId)
                    }
                    if (pizzaHnHId != null) {
                        putInt("pizza_id", pizzaHnHId)
                    }
                    if (swapPizzaId != null) {
                        putInt(Params.swapPizzaId, swapPizzaId)
                    }
                    if (halfAndHalfOnly != null) {
                        putBoolean("should_display_only_half_and_half_eligible_pizza", halfAndHalfOnly)
                    }
                    putBoolean("is_new_york_pizza", newYorkPizza)
                    putString("selected_pizza_size", selectedPizzaSize.value)
                    if (crustAndSizeId != null) {
                        putInt("selected_pizza_crust", crustAndSizeId)
                    }
                    putString(ExtraKeys.loadItemOnStart, loadItemOnStart)
                }
            }
        }
    }
}

// Bundle.getInt returns 0 for an absent key, so the key is checked first.
private fun Bundle.getIntOrNull(key: String): Int? = if (containsKey(key)) getInt(key) else null
