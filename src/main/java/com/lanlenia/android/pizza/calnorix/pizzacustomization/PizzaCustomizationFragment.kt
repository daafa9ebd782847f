/*
 * Shows a pizza's sauce grid and two ingredient lists, can hand off to a topping activity, and
 * returns the edited pizza with its ingredient list to the calling activity. newInstance packs the
 * caller's choices into fragment arguments. onViewCreated copies them into the view model, wires
 * three RecyclerViews whose adapters all read from that same view model, and starts sauce and
 * ingredient loading. LiveData observers then redraw lists, loading indicators and the price text
 * as the view model publishes data. A successful topping result replaces the pizza in the view
 * model, reloads it and at once finishes with the result.
 */
package com.lanlenia.android.pizza.calnorix.pizzacustomization

import app.customization.IngredientAdapter
import app.customization.IngredientListAdapter
import app.customization.SauceAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.android.pizza.calnorix.pizzatopping.PizzaToppingActivity
import constants.ExtraKeys2
import constants.Params
import constants.RequestCodes
import constants.ToppingType
import app.binding2.PizzaCustomizationBinding2
import app.ui.extensions.slideIn
import app.ui.extensions.slideOut
import app.ui.extensions.setResult
import app.ui.extensions.finish
import app.ui.ext.setGoneOrVisible
import app.ui.ext.setVisible
import app.ui.ext.updateMargins

/**
 * The base class is typed on the view model and reads it through the overridden viewModel
 * property, so the fragment and its base share one instance.
 */
class PizzaCustomizationFragment :
    PizzaCustomizationFragmentBase<PizzaCustomizationViewModel>() {
    /**
     * Lazily created and scoped to this fragment, so it survives configuration changes but not
     * removal of the fragment.
     */
    private val viewModelDelegate by viewModels<PizzaCustomizationViewModel>()

    override val viewModel: PizzaCustomizationViewModel get() {
        return viewModelDelegate
    }

    /**
     * Assigned in onCreateView; every refresh and hint method reads it, so calling them before the
     * view exists throws.
     */
    private lateinit var binding: PizzaCustomizationBinding2

    companion object Factory {
        /**
         * Puts each value under the key that onViewCreated and openToppingActivity read back. Keys
         * for a null ingredient list or a null sauce index are left out, and Bundle.getInt then
         * returns 0 for the missing sauce index.
         */
        fun newInstance(
            price: Int,
            amount: Int,
            ingredientIndex: Int,
            selectedSauceIndex: Int?,
            promotionChanged: Boolean,
            pizza: Pizza,
            ingredient: List<Ingredient>?,
            isFullPan: Boolean,
            crustIndex: Int,
            basePizzaHalfAndHalfId: Int,
            basePizzaHalfAndHalfPrice: Int,
            isNewYorkPizza: Boolean,
            halfSide: String,
            selectedSize: String,
            selectedPizzaCrust: Int,
            pizzaHnHSize: String?
        ): PizzaCustomizationFragment {
            return PizzaCustomizationFragment().apply {
                val bundle = Bundle()
                // Copied into an ArrayList because putParcelableArrayList needs that concrete
                // type.
                ingredient?.let {
                    bundle.putParcelableArrayList(
                        "ingredient",
                        ArrayList<Ingredient>(it)
                    )
                }
                bundle.putParcelable("pizza", pizza)
                bundle.putInt("pizza_price", price)
                bundle.putInt(ExtraKeys2.INGREDIENT_INDEX, ingredientIndex)
                bundle.putInt("pizza_amount", amount)
                bundle.putBoolean("promotionChanged", promotionChanged)
                bundle.putBoolean("isFullPan", isFullPan)
                bundle.putInt(ExtraKeys2.CRUST_INDEX, crustIndex)
                bundle.putInt("base_pizza_half_and_half_id", basePizzaHalfAndHalfId)
                bundle.putInt("base_pizza_half_and_half_price", basePizzaHalfAndHalfPrice)
                selectedSauceIndex?.let {
                    bundle.putInt(ExtraKeys2.SELECTED_SAUCE_INDEX, it)
                }
                bundle.putBoolean("is_new_york_pizza", isNewYorkPizza)
                bundle.putString("half_side", halfSide)
                bundle.putString("selected_pizza_size", selectedSize)
                bundle.putInt("selected_pizza_crust", selectedPizzaCrust)
                // Stored even when null; openToppingActivity forwards it unchanged to the topping
                // activity.
                bundle.putString(Params.PIZZA_HNH_SIZE, pizzaHnHSize)
                arguments = bundle
            }
        }
    }

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed and are not
     * stacked again if the view is recreated. Every handler ignores null values.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.apply {
            sauceLoading.observe(viewLifecycleOwner, Observer {
                onHintFlagChanged(it)
            })
            sauces.observe(viewLifecycleOwner, Observer {
                onSaucesChanged(it)
            })
            ingredientLoading.observe(viewLifecycleOwner, Observer {
                onCheeseFlagChanged(it)
            })
            ingredients.observe(viewLifecycleOwner, Observer {
                onToppingsChanged(it)
            })

            defaultIngredients.observe(viewLifecycleOwner, Observer {
                onIngredientsChanged(it)
            })
            pizza.observe(viewLifecycleOwner, Observer {
                onPizzaChanged(it)
            })
        }
    }

    /**
     * A new pizza redraws both lists and the price. Refreshing matters because the customizeSauce
     * and customizeIngredient flags decide which sections are shown.
     */
    private fun onPizzaChanged(pizza: Pizza?) {
        pizza?.let {
            activity?.title = it.name
            refreshSauces()
            refreshIngredients()
            updatePriceText()
        }
    }

    /**
     * The text comes from the view model's totalPriceText, so it must be called after any change
     * to price or ingredients.
     */
    fun updatePriceText() {
        binding.buttonPair.secondaryText.text = viewModel.totalPriceText
    }

    /**
     * Drives the sauce progress bar from the sauceLoading flag.
     */
    private fun onHintFlagChanged(changed: Boolean?) {
        changed?.let {
            setSauceHintVisible(it)
        }
    }

    private fun onSaucesChanged(saces: List<Sauce>?) {
        saces?.let {
            refreshSauces()
        }
    }

    /**
     * Drives the ingredient progress bar from the ingredientLoading flag.
     */
    private fun onCheeseFlagChanged(changed: Boolean?) {
        changed?.let {
            setCheeseHintVisible(it)
        }
    }

    private fun onToppingsChanged(toppings: List<Ingredient>?) {
        toppings?.let {
            refreshIngredients()
        }
    }

    /**
     * Only the price is refreshed here; list redraws come from the ingredients and pizza
     * observers.
     */
    private fun onIngredientsChanged(ingredients: List<Ingredient>?) {
        ingredients?.let {
            updatePriceText()
        }
    }

    /**
     * Syncs the sauce grid with the view model. It runs on sauce loads and on pizza changes, since
     * the columns depend on the sauce count and visibility depends on the pizza.
     */
    fun refreshSauces() {
        // With no pizza yet, the section stays visible; it is hidden only when the pizza says its
        // sauce cannot be customized.
        if (viewModel.pizza.value?.customizeSauce ?: true) {
            binding.contentLayout.setVisible(true)
            (binding.itemsRecyclerView.adapter as? SauceAdapter)?.setSelectedPosition(
                viewModel.selectedSauceIndex
            )
            // Four sauces fit a 2x2 grid, any other count uses three columns
            (binding.itemsRecyclerView.layoutManager
                    as? GridLayoutManager)?.spanCount = viewModel.sauces.value?.let {
                // For example, 6 sauces give 3 columns in two rows; a null sauce list also falls
                // back to 3.
                return@let if (it.size == 4) 2 else 3
            } ?: 3
            // Full rebind, because both the selection and the column count may have changed.
            binding.itemsRecyclerView.adapter?.notifyDataSetChanged()
        } else {
            binding.contentLayout.setVisible(false)
        }
    }

    /**
     * Redraws the added and removed ingredient lists and toggles the view beside each one
     * depending on whether that list is null or empty.
     */
    fun refreshIngredients() {
        // As with sauces, a missing pizza keeps the section shown.
        if (viewModel.pizza.value?.customizeIngredient ?: true) {
            binding.overlayLayout.setVisible(true)
            viewModel.addedIngredients.apply {
                // The flag passed is true when there are no added ingredients, for example a null
                // or empty addedIngredients.
                binding.priceTextView.setGoneOrVisible(
                    this == null || this.isEmpty()
                )
                binding.toppingsRecyclerView.adapter?.notifyDataSetChanged()
            }

            // Same rule for removed ingredients, which drive totalTextView and the
            // sidesRecyclerView.
            viewModel.removedIngredients.apply {
                binding.totalTextView.setGoneOrVisible(
                    this == null || this.isEmpty()
                )
                binding.sidesRecyclerView.adapter?.notifyDataSetChanged()
            }
        } else {
            binding.overlayLayout.setVisible(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PizzaCustomizationBinding2.inflate(
            inflater,
            container, false
        )
        return binding.root
    }

    /**
     * View-model fields are filled from the arguments first and loading starts last, so adapters
     * and loaders see the caller's values.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ?: defaults apply only when arguments is null. A missing int key in a present bundle
        // already yields 0, so quantity is then 0, not 1.
        viewModel.price = arguments?.getInt("pizza_price") ?: 0
        viewModel.quantity = arguments?.getInt("pizza_amount") ?: 1
        viewModel.pizza.value = arguments?.getParcelable<Pizza>("pizza")
        viewModel.editable = arguments?.getBoolean("isFullPan") ?: true
        viewModel.defaultIngredients.value =
            arguments?.getParcelableArrayList<Ingredient>("ingredient")
        viewModel.crustPriceOffset = (
            arguments?.getInt("base_pizza_half_and_half_price") ?: 0
        )
        // The half-and-half base id is kept in sauceIndex and later sent as pizza_id for the
        // HNH_TOPPING request.
        viewModel.sauceIndex = (
            arguments?.getInt("base_pizza_half_and_half_id") ?: -1
        )
        viewModel.discounted = arguments?.getBoolean("promotionChanged") ?: false
        viewModel.ingredientIndex = (
            arguments?.getInt(ExtraKeys2.INGREDIENT_INDEX) ?: 0
        )
        viewModel.crustIndex = arguments?.getInt(ExtraKeys2.CRUST_INDEX) ?: 0
        // The sauce index argument goes into extraPrice; when it was omitted, getInt returns 0
        // rather than null.
        viewModel.extraPrice = arguments?.getInt(ExtraKeys2.SELECTED_SAUCE_INDEX)
        viewModel.useDefaultIngredients = (
            arguments?.getBoolean("is_new_york_pizza", false) ?: false
        )

        // One decoration instance is shared by the toppings and sides lists. It keeps the default
        // divider if the drawable or context is missing.
        val divider = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )

        context?.let {
            ContextCompat.getDrawable(it, R.drawable.recyclerview_divider)?.let { drawable ->
                divider.setDrawable(drawable)
            }
        }

        // No layout manager is set here, so refreshSauces changes span count only when the
        // existing one is a GridLayoutManager.
        binding.itemsRecyclerView.apply {
            adapter = SauceAdapter(viewModel)
            isNestedScrollingEnabled = false
        }

        // Nested scrolling is off so each list scrolls with the enclosing layout and does not
        // scroll by itself.
        binding.toppingsRecyclerView.apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = IngredientListAdapter(viewModel)
            isNestedScrollingEnabled = false
            updateMargins(
                left = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                top = 0,
                right = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                bottom = 0
            )
            addItemDecoration(divider)
        }

        // Mirrors the toppings list, but with IngredientAdapter for the removed ingredients.
        binding.sidesRecyclerView.apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = IngredientAdapter(viewModel)
            isNestedScrollingEnabled = false
            updateMargins(
                left = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                top = 0,
                right = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                bottom = 0
            )
            addItemDecoration(divider)
        }

        // Done returns the current state. The title opens the topping activity.
        binding.buttonPair.primaryButton.setOnClickListener(this::onDoneClick)
        binding.titleTextView.setOnClickListener(this::onToppingsEditClick)

        // The edit entry point appears only when the view model reports the half_side argument as
        // the right half.
        binding.titleTextView.setVisible(
            viewModel.isRightHalf(
                halfSelection = arguments?.getString(
                    "half_side"
                )
            )
        )

        // Runs after adapters are attached, so the sauces and ingredients observers can redraw
        // immediately.
        viewModel.loadSauces()
        viewModel.loadIngredients()
    }

    /**
     * Passes the negated loading flag to setGoneOrVisible on the sauce progress bar.
     */
    fun setSauceHintVisible(isVisible: Boolean) {
        binding.progressBar.setGoneOrVisible(!isVisible)
    }

    fun setCheeseHintVisible(isVisible: Boolean) {
        binding.loadingProgressBar.setGoneOrVisible(!isVisible)
    }

    /**
     * Handles only RESULT_OK with data. Cancelled or empty results leave the screen unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK && intent != null) {
            if (requestCode == RequestCodes.PROMOTION_TOPPING) {
                intent.getParcelableExtra<Pizza>("pizza")?.let {
                    viewModel.apply {
                        // Setting the LiveData notifies the pizza observer synchronously when the
                        // view lifecycle is active, which updates the title and lists.
                        pizza.value = it
                        (defaultIngredients.value as MutableList<Ingredient>?)?.clear()
                        loadSauces()
                        loadIngredients()
                        // Price is reset to the new pizza's full-pan price, or 0 if that is null,
                        // before the price text is redrawn.
                        price = (
                            pizza.value?.fullPanPrice ?: 0
                        )
                    }
                    refreshIngredients()
                    updatePriceText()
                    // The topping result is passed straight back to the caller, so this screen
                    // closes right after it comes back from the topping activity.
                    finishWithResult()
                }
            } else if (requestCode == RequestCodes.HNH_TOPPING) {
                intent.getParcelableExtra<PizzaHnH>("half_and_half_pizza")?.let {
                    viewModel.apply {
                        // The left half is kept as basePizza, which finishWithResult returns as
                        // base_pizza in read-only mode. The right half becomes the pizza being
                        // edited.
                        basePizza = it.leftPizza
                        updatePizzaPrice(it.rightPizza)
                        pizza.value = it.rightPizza
                        (defaultIngredients.value as MutableList<Ingredient>?)?.clear()
                        loadSauces()
                        loadIngredients()
                    }
                    refreshIngredients()
                    updatePriceText()
                    finishWithResult()
                }
            }
        }
    }

    private fun onToppingsEditClick(view: View) {
        openToppingActivity()
    }

    private fun onDoneClick(view: View) {
        finishWithResult()
    }

    /**
     * Does nothing without a loaded pizza. It picks one of two request codes, and onActivityResult
     * branches on that code.
     */
    private fun openToppingActivity() {
        val intent = Intent(
            context,
            PizzaToppingActivity::class.java
        )

        viewModel.pizza.value?.let {
            intent.putExtra("promotionChanged", viewModel.discounted)
            // Promotion flow: pizza_id carries crustIndex, and the result comes back as
            // PROMOTION_TOPPING.
            if (viewModel.isEditableAndDiscounted) {
                intent.putExtra(
                    "change_topping_for",
                    ToppingType.PROMOTION_SET.value
                )
                intent.putExtra("pizza_id", viewModel.crustIndex)
                intent.putExtra(ExtraKeys2.INGREDIENT_INDEX, viewModel.ingredientIndex)
                intent.putExtra(
                    Params.PIZZA_HNH_SIZE,
                    arguments?.getString(Params.PIZZA_HNH_SIZE)
                )
                startActivityForResult(intent, RequestCodes.PROMOTION_TOPPING)
            } else if (viewModel.isReadOnly) {
                intent.putExtra(
                    "change_topping_for",
                    ToppingType.PIZZA_HNH.value
                )
                // Half-and-half flow: pizza_id carries the base id stored in sauceIndex, plus the
                // size and crust arguments as passed to newInstance.
                intent.putExtra("pizza_id", viewModel.sauceIndex)
                intent.putExtra("customize_each_pizza_side", true)
                intent.putExtra(
                    "is_new_york_pizza",
                    viewModel.useDefaultIngredients
                )
                intent.putExtra(
                    "selected_pizza_size",
                    arguments?.getString("selected_pizza_size")
                )
                intent.putExtra(
                    "selected_pizza_crust",
                    arguments?.getInt("selected_pizza_crust")
                )
                intent.putExtra(
                    Params.PIZZA_HNH_SIZE,
                    arguments?.getString(Params.PIZZA_HNH_SIZE)
                )
                startActivityForResult(intent, RequestCodes.HNH_TOPPING)
            }
        }

        // The slide-in transition is applied whether or not a branch above started an activity.
        activity?.let {
            it.slideIn()
        }
    }

    /**
     * Returns nothing and stays open while defaultIngredients is null, so Done has no effect until
     * that list is set.
     */
    private fun finishWithResult() {
        // The list is copied into an ArrayList for the intent. The same list object is also
        // assigned to the pizza's selectedIngredients before the pizza is parcelled.
        viewModel.defaultIngredients.value?.let {
            val intent = Intent()
            intent.putParcelableArrayListExtra(
                "ingredient",
                ArrayList<Ingredient>(it)
            )
            viewModel.pizza.value?.selectedIngredients = it
            intent.putExtra("pizza", viewModel.pizza.value)
            // Only read-only mode adds base_pizza, and only if a half-and-half result set
            // basePizza.
            if (viewModel.isReadOnly) {
                viewModel.basePizza?.let { pizza ->
                    intent.putExtra("base_pizza", pizza)
                }
            }

            // The result is set before finishing so the caller receives RESULT_OK with the pizza
            // and ingredients.
            setResult(
                Activity.RESULT_OK,
                intent
            )
            finish()

            // The exit transition is applied after finish.
            activity?.let {
                it.slideOut()
            }
        }
    }
}
