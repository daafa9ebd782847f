/*
 * Runs a pizza customization screen. On view creation it copies the pizza, the price offset and
 * the ingredient list from its arguments into a fragment-scoped view model. It then attaches three
 * recycler views whose adapters all read that same view model, and asks the view model to load
 * sauces and ingredients. Live data observers refresh the title, the lists and the price text as
 * values arrive. The title view opens BogoPizzaToppingActivity for a result, and a returned pizza
 * replaces the current one and reloads everything. Done sends the chosen ingredients and pizza
 * back as the activity result.
 */
package com.lanlenia.android.bogo.calnorix.pizzacustomization

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.PizzaCustomizationBinding2
import app.ui.ext.setGoneOrVisible
import app.ui.ext.setVisible
import app.ui.ext.updateMargins
import com.minor.pizzacompany.R
import app.ui.customization2.SauceAdapter as BogoSauceAdapter
import app.ui.customization2.IngredientAdapter
import app.ui.customization2.LegacyIngredientAdapter
import com.lanlenia.android.bogo.calnorix.pizzatopping.BogoPizzaToppingActivity
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import constants.BogoArgumentKeys
import constants.RequestCodes
import app.ui.extensions.setResult
import app.ui.extensions.finish
import app.ui.extensions.slideIn

class BogoPizzaCustomizationFragment : IntentExtraKeys<BogoPizzaCustomizationViewModel>() {

    /**
     * viewModels() scopes the view model to this fragment, so its state outlives view recreation
     * while the binding does not.
     */
    override val viewModel: BogoPizzaCustomizationViewModel by viewModels()
    /**
     * Assigned in onCreateView. Every UI method below reads it, so none may run before the view is
     * inflated.
     */
    private lateinit var binding: PizzaCustomizationBinding2
    override fun currentViewModel() = viewModel

    /**
     * Observers are tied to viewLifecycleOwner so they stop when the view is destroyed, and each
     * handler ignores null values.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        currentViewModel().apply {
            sauceLoading.observe(viewLifecycleOwner, Observer(::onFirstFlagChanged))
            sauces.observe(viewLifecycleOwner, Observer(::onSaucesChanged))
            ingredientLoading.observe(viewLifecycleOwner, Observer(::onSecondFlagChanged))
            crustIngredients.observe(viewLifecycleOwner, Observer(::onToppingsChanged))
            ingredients.observe(viewLifecycleOwner, Observer(::onSelectedIngredientsChanged))
            pizza.observe(viewLifecycleOwner, Observer(::onPizzaChanged))
        }
    }

    /**
     * A new pizza can change the sauce selection, ingredient visibility and price, so all three
     * are refreshed together.
     */
    private fun onPizzaChanged(pizza: Pizza?) = pizza?.let {
        activity?.title = it.name
        refreshSauces()
        updateIngredientViews()
        updatePriceText()
    }

    private fun onFirstFlagChanged(flag: Boolean?) = flag?.let { setErrorVisible(it) }

    private fun onSaucesChanged(sauces: List<*>?) {
        sauces?.let { refreshSauces() }
    }

    private fun onSecondFlagChanged(flag: Boolean?) = flag?.let { setHintVisible(it) }

    private fun onToppingsChanged(ingredients: List<Ingredient>?) {
        ingredients?.let { updateIngredientViews() }
    }

    private fun onSelectedIngredientsChanged(toppings: List<Ingredient>?) {
        toppings?.let { updatePriceText() }
    }

    fun setHintVisible(visible: Boolean) {
        if (visible) {
            binding.loadingProgressBar.setGoneOrVisible(false)
        } else {
            binding.loadingProgressBar.setGoneOrVisible(true)
        }
    }

    fun setErrorVisible(visible: Boolean) {
        if (visible) {
            binding.progressBar.setGoneOrVisible(false)
        } else {
            binding.progressBar.setGoneOrVisible(true)
        }
    }

    /**
     * The selected position is pushed into the sauce adapter before the full rebind, so that
     * rebound items show the view model's current choice. Other adapter types are rebound without
     * it.
     */
    fun refreshSauces() {
        val sauceAdapter = binding.itemsRecyclerView.adapter
        if (sauceAdapter is BogoSauceAdapter) {
            sauceAdapter.setSelectedPosition(currentViewModel().getSelectedSauceIndex())
        }

        binding.itemsRecyclerView.adapter?.notifyDataSetChanged()
    }

    fun updatePriceText() {
        binding.buttonPair.secondaryText.text = currentViewModel().getTotalPriceText()
    }

    fun updateIngredientViews() {
        // With no pizza, customization defaults to on, so the overlay shows and the lists refresh.
        val customize = this.currentViewModel().pizza.value?.customizeIngredient ?: true
        binding.overlayLayout.setVisible(customize)

        if (customize) {
            binding.toppingsRecyclerView.adapter?.notifyDataSetChanged()

            // A null removed-ingredients list is treated like an empty one.
            val hasRemovedIngredient =
                currentViewModel().getRemovedIngredients()?.isNotEmpty() ?: false
            binding.totalTextView.setGoneOrVisible(!hasRemovedIngredient)
            binding.sidesRecyclerView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The intent is only launched when the pizza has an itemId. The request code must match the
     * one checked in onActivityResult.
     */
    private fun onToppingButtonClicked(view: View) {
        val intent = Intent(context, BogoPizzaToppingActivity::class.java)
        intent.putExtra(BogoArgumentKeys.flagKey(), true)
        this.currentViewModel().pizza.value
            ?.itemId
            ?.let {
                this@BogoPizzaCustomizationFragment.startActivityForResult(intent, RequestCodes.bogoToppingRequest())
                activity?.slideIn()
            }
    }

    private fun onDoneClicked(view: View) {
        finishWithResult()
    }

    private fun finishWithResult() {
        // Done does nothing while toppings is null, so no result is set and the screen stays open.
        val selectedIngredients = this.currentViewModel().ingredients.value ?: return

        val data = Intent()
        // putParcelableArrayListExtra needs an ArrayList, so the selection is copied into one.
        data.putParcelableArrayListExtra("ingredient", ArrayList(selectedIngredients))
        // The selection is written into the pizza first, so the pizza extra carries the same list
        // as the ingredient extra.
        this.currentViewModel().pizza.value?.selectedIngredients = selectedIngredients
        data.putExtra("pizza", this.currentViewModel().pizza.value)

        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results, other request codes and empty data are all ignored.
        if (resultCode == Activity.RESULT_OK
            && requestCode == RequestCodes.bogoToppingRequest()
            && data != null
        ) {
            val viewModel = currentViewModel()
            viewModel.pizza.value = data.getParcelableExtra("pizza")
            // For example, a returned pizza with fullPanPrice 1200 sets the offset to 1200. A
            // missing pizza extra leaves pizza null and the offset 0.
            viewModel.priceOffset = viewModel.pizza.value?.fullPanPrice ?: 0
            // The old selection is cleared in place so earlier toppings do not carry over to the
            // new pizza. An in-place change does not notify observers.
            viewModel.ingredients.value?.clear()

            viewModel.loadSauces()
            viewModel.loadIngredients()

            // The price text is set directly because clearing the list emitted no live data
            // change.
            updatePriceText()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PizzaCustomizationBinding2.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        currentViewModel().apply {
            // These keys match the ones newInstance writes. Missing arguments give a null pizza,
            // an offset of 0 and null ingredients.
            pizza.value = arguments?.getParcelable("pizza")
            priceOffset = arguments?.getInt("pizza_price") ?: 0
            ingredients.value = arguments?.getParcelableArrayList<Ingredient>("ingredient")
        }

        // One decoration instance is shared by both ingredient lists. The custom drawable is
        // applied only when the context and the drawable are both available.
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        context?.let { ContextCompat.getDrawable(it, R.drawable.recyclerview_divider) }
            ?.also { dividerItemDecoration.setDrawable(it) }

        binding.itemsRecyclerView.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = BogoSauceAdapter(currentViewModel())

            isNestedScrollingEnabled = false
        }

        binding.toppingsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = IngredientAdapter(currentViewModel())

            isNestedScrollingEnabled = false
            updateMargins(
                left = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                top = 0,
                right = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                bottom = 0
            )

            addItemDecoration(dividerItemDecoration)
        }

        binding.sidesRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = LegacyIngredientAdapter(currentViewModel())

            isNestedScrollingEnabled = false
            updateMargins(
                left = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                top = 0,
                right = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                bottom = 0
            )

            addItemDecoration(dividerItemDecoration)
        }

        // Done finishes with a result, while the title view opens the topping picker.
        binding.buttonPair.primaryButton.setOnClickListener(::onDoneClicked)
        binding.titleTextView.setOnClickListener(::onToppingButtonClicked)

        // Loading starts after the arguments are in the view model and the adapters are attached,
        // so loaded data reaches attached lists.
        currentViewModel().loadSauces()
        currentViewModel().loadIngredients()
    }

    companion object {
        /**
         * This bundles the arguments under the keys that onViewCreated reads back.
         */
        fun newInstance(
            pizza: Pizza,
            pizzaPrice: Int,
            toppings: List<Ingredient>
        ) = BogoPizzaCustomizationFragment().apply {
            arguments = bundleOf(
                "pizza" to pizza,
                "pizza_price" to pizzaPrice,
                "ingredient" to toppings
            )
        }
    }
}
