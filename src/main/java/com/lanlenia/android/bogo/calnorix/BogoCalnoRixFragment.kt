/*
 * Shows one pizza of a Bogo pair so the user can pick its size and crust, adjust ingredients,
 * dipping sauces and a sticker, and then return it to the caller, move on to the next pizza
 * screen, or add the pair to the cart. onViewCreated reads the fragment arguments into the view
 * model, seeds the crust and size LiveData, and builds the list adapters. The observers in
 * observeViewModel then redraw the screen whenever pizza, size, crust, ingredients or sauces
 * change. Many steps change the Pizza held in pizzaLiveData in place, so size and crust choices
 * reach it without a new pizza emission. The binding must be inflated in onCreateView before any
 * method here touches a view.
 */
package com.lanlenia.android.bogo.calnorix

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.minor.pizzacompany.R
import com.lanlenia.android.bogo.calnorix.pizzacustomization.BogoPizzaCustomizationActivity
import com.lanlenia.android.bogo.calnorix.torvetia.BogoTorveTiaActivity
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.android.menucategory.CategoryActivity
import com.lanlenia.android.pizza.calnorix.GridSpacingItemDecoration
import constants.ArgumentKeys
import constants.BogoArgumentKeys
import constants.PizzaSize
import constants.RequestCodes
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.BogoCalnoRixBinding
import app.calnorix.SauceAdapter as DippingSauceAdapter
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.lastClickTime
import app.ui.ext.loadImage
import app.ui.ext.setDrawablesFromRes
import app.ui.ext.lastClickTime
import app.ui.ext.setVisible
import app.ui.extensions.slideOut
import app.ui.extensions.slideIn
import app.ui.extensions.showDialogSafely
import app.ui.extensions.showFragmentToast
import app.extensions.LiveDataNotifier
import app.ui.extensions.setResult
import app.ui.extensions.finish
import app.ui.util.getColorOrBlack
import dorlazo.dialog.StickerDialogFragment

/**
 * Hilt injects this fragment; the view model comes from viewModels(), so it is scoped to this
 * fragment and survives configuration changes.
 */
@AndroidEntryPoint
class BogoCalnoRixFragment : Hilt_BogoCalnoRixFragment<BogoCalnoRixViewModel>() {

    companion object {
        /**
         * Creates a new instance of BogoCalnoRixFragment with the given arguments.
         *
         * @param firstPizza the first Bogo pizza
         * @param secondPizza the second Bogo pizza
         * @param isChangingPizza flag indicating if the pizza is being changed
         * @param currentPizza the current Bogo pizza
         * @param index the index of the current pizza
         * @return a new instance of BogoCalnoRixFragment
         */
        fun newInstance(
            firstPizza: Pizza?,
            secondPizza: Pizza?,
            isChangingPizza: Boolean,
            currentPizza: Pizza?,
            index: Int
        ): BogoCalnoRixFragment {
            val fragment = BogoCalnoRixFragment()
            val args = Bundle().apply {
                putParcelable(BogoArgumentKeys.firstPizzaKey(), firstPizza)
                putParcelable(BogoArgumentKeys.secondPizzaKey(), secondPizza)
                putBoolean(BogoArgumentKeys.isChangingPizzaKey(), isChangingPizza)
                // The current pizza goes under the plain "pizza" key, the same key this fragment
                // uses for pizza extras in customization and result intents.
                putParcelable("pizza", currentPizza)
                putInt(ArgumentKeys.indexKey(), index)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override val viewModel: BogoCalnoRixViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: BogoCalnoRixBinding

    /**
     * Runs only for the second pizza, from the add button. The cart and toast are updated even
     * when the fragment is detached, but slide-out and navigation to CategoryActivity (given
     * FLAG_ACTIVITY_CLEAR_TASK) happen only while an activity is attached.
     */
    private fun addToCart() {
        viewModel.addBogoToCart()
        showFragmentToast(R.string.alert_item_add_to_cart)
        activity?.let {
            it.slideOut()
            CategoryActivity.start(it, intentFlags = Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    /**
     * Stores LARGE on the current pizza before reading selectedCrustForSize, so the crust is
     * looked up after the size change. Setting crustLiveData then runs the crust observer, which
     * refreshes the image, price and sauces.
     */
    private fun selectLargeSize() {
        val viewModel = this.viewModel
        (viewModel.pizzaLiveData.value)?.selectedSize = PizzaSize.LARGE
        viewModel.crustLiveData.value = viewModel.selectedCrustForSize
        val selectSizeLayout = binding.selectSizeLayout
        // The first* views are the large option and the second* views the medium one, so the check
        // mark moves to the first title and is cleared from the second.
        selectSizeLayout.secondTitle.setDrawablesFromRes(
            resLeft = 0,
            resTop = 0,
            resRight = 0,
            resBottom = 0
        )
        selectSizeLayout.firstTitle.setDrawablesFromRes(
            resLeft = 0,
            resTop = 0,
            resRight = R.drawable.ic_check,
            resBottom = 0
        )
        selectSizeLayout.secondOption.isChecked = false
        selectSizeLayout.firstOption.isChecked = true
        updateSizeTextColors(false, selectSizeLayout.secondTitle, selectSizeLayout.secondSubtitle)

        // Large SizeOption Frame
        updateSizeTextColors(
            isSelected = true,
            selectSizeLayout.firstTitle,
            selectSizeLayout.firstSubtitle
        )

        // Rebinds the crust grid so its rows reflect the newly chosen size.
        binding.promoBanner.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Mirror of selectLargeSize: the pizza stores MEDIUM, the crust is re-read for that size, and
     * the check mark and colours move to the second (medium) option.
     */
    private fun selectMediumSize() {
        val viewModel = this.viewModel
        (viewModel.pizzaLiveData.value)?.selectedSize = PizzaSize.MEDIUM
        viewModel.crustLiveData.value = viewModel.selectedCrustForSize

        // Medium SizeOption Frame
        val selectSizeLayout = binding.selectSizeLayout
        selectSizeLayout.secondTitle.setDrawablesFromRes(
            resLeft = 0,
            resTop = 0,
            resRight = R.drawable.ic_check,
            resBottom = 0
        )
        selectSizeLayout.firstTitle.setDrawablesFromRes(
            resLeft = 0,
            resTop = 0,
            resRight = 0,
            resBottom = 0
        )
        selectSizeLayout.secondOption.isChecked = true
        selectSizeLayout.firstOption.isChecked = false
        updateSizeTextColors(true, selectSizeLayout.secondTitle, selectSizeLayout.secondSubtitle)

        // Large SizeOption Frame
        updateSizeTextColors(
            isSelected = false,
            selectSizeLayout.firstTitle,
            selectSizeLayout.firstSubtitle
        )
        binding.promoBanner.recyclerView.adapter?.notifyDataSetChanged()

    }

    /**
     * Sends the selected ingredients, the current pizza and the crust price to the customization
     * screen. Its answer comes back in onActivityResult under RequestCodes.customization().
     */
    private fun openCustomization() {
        val intent = Intent(context, BogoPizzaCustomizationActivity::class.java)
        val viewModel = this.viewModel
        viewModel.pizzaLiveData.value?.selectedIngredients?.let {
            intent.putExtra("ingredient", it as ArrayList<Ingredient>)
        }
        // The cast selects the Parcelable overload of putExtra; a null pizza is stored as a null
        // extra.
        intent.putExtra("pizza", viewModel.pizzaLiveData.value as Parcelable?)
        intent.putExtra("pizza_price", viewModel.crustPrice)
        startActivityForResult(intent, RequestCodes.customization())
    }

    /**
     * The first callback forwards a non-null chosen category to the view model, and the second
     * clears the sticker choice. Both dismiss with dismissAllowingStateLoss, so dismissing after
     * state is saved does not throw.
     */
    private fun showStickerDialog() {
        val viewModel = this.viewModel
        val factory = StickerDialogFragment.StickerDialogFactory
        val dialog = factory.create(
            viewModel.stickerCategories,
            viewModel.selectedSticker,
            { category, dialog ->
                category?.let {
                    this.viewModel.selectStickerCategory(it)
                }
                dialog.dismissAllowingStateLoss()
            }
        ) { dialog ->
            this.viewModel.clearStickerSelection()
            dialog.dismissAllowingStateLoss()
        }

        dialog.showDialogSafely(childFragmentManager, "javaClass")
    }

    /**
     * Used when the first pizza is finished. It passes that pizza under the first-pizza key to
     * BogoTorveTiaActivity, and only when the fragment is attached and a pizza exists; otherwise
     * nothing happens.
     */
    private fun openFilter() {
        activity?.let { activity ->
            val firstPizza = viewModel.pizzaLiveData.value
            firstPizza?.let {
                val intent = Intent(context, BogoTorveTiaActivity::class.java).apply {
                    putExtra(BogoArgumentKeys.firstPizzaKey(), it)
                }
                startActivity(intent)
                activity.slideIn()
            }
        }
    }

    /**
     * Used when an existing pizza is being changed. It returns the edited pizza together with the
     * index it came in with; if arguments are missing, the index falls back to 0.
     */
    private fun returnResult() {
        val intent = Intent().apply {
            putExtra("pizza", viewModel.pizzaLiveData.value as Parcelable?)
            putExtra(ArgumentKeys.indexKey(), arguments?.getInt(ArgumentKeys.indexKey()) ?: 0)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Resolves theme attributes into colours: selected options use colorPrimaryInverse and
     * textOutlineColor, unselected ones use colorOnSurface and strokeColor.
     */
    private fun updateSizeTextColors(isSelected: Boolean, titleView: TextView, subtitleView: TextView) {
        val titleColor = context.getColorOrBlack(
            if (isSelected) R.attr.colorPrimaryInverse else R.attr.colorOnSurface
        )
        val subtitleColor = context.getColorOrBlack(
            if (isSelected) R.attr.textOutlineColor else R.attr.strokeColor
        )
        titleView.setTextColor(titleColor)
        subtitleView.setTextColor(subtitleColor)
    }

    /**
     * Both customize entry points are shown or hidden together, based on isCustomizable().
     */
    private fun bindPriceViews() {
        val viewModel = this.viewModel
        binding.customizeButton.setVisible(viewModel.isCustomizable())
        binding.customizeIngredientsLayout.actionButton.setVisible(viewModel.isCustomizable())
    }


    /**
     * Third, second and first frames are the small, medium and large options, and each shows only
     * when the view model has a crust of that size. The medium icon switches to another drawable
     * for New Yorker crusts.
     */
    private fun bindPizzaDetails() {
        val viewModel = this.viewModel

        binding.selectSizeLayout.apply {
            thirdFrame.setVisible(viewModel.hasSmallCrust())
            thirdTitle.text = viewModel.smallSizeDisplay
            secondFrame.setVisible(viewModel.hasMediumCrust())
            secondTitle.text = viewModel.mediumSizeDisplay
            firstFrame.setVisible(viewModel.hasLargeCrust())
            firstTitle.text = viewModel.largeSizeDisplay
            secondIcon.setImageResource(
                if (viewModel.isNewYorkerCrust()) {
                    R.drawable.ic_pizza_size_medium_midtown
                } else {
                    R.drawable.ic_pizza_size_medium
                }
            )
        }
    }

    /**
     * The sticker button appears only when sticker categories exist, and ensureSelectedSticker
     * runs first so the dialog opens with a selection.
     */
    private fun setUpSticker() {
        with(binding.fabAction) {
            val viewModel = this@BogoCalnoRixFragment.viewModel
            if (viewModel.hasStickerCategories()) {
                viewModel.ensureSelectedSticker()

                show()
                setOnClickListener {
                    // A tap counts only when more than 500 ms have passed since the previous tap,
                    // and lastClickTime is updated on every tap, including ignored ones. Example:
                    // taps at t, t+300 and t+700 open the dialog once, because each later tap
                    // comes less than 500 ms after the one before.
                    if (SystemClock.elapsedRealtime() - this.lastClickTime > 500) {
                        isEnabled = false
                        showStickerDialog()
                        isEnabled = true
                    }
                    this.lastClickTime = SystemClock.elapsedRealtime()
                }
            } else {
                hide()
            }
        }
    }
    /**
     * Two-column ingredient grid whose adapter reads directly from the view model, so refreshes
     * come from notifyDataSetChanged calls elsewhere.
     */
    private fun setUpIngredientList() {
        binding.customizeIngredientsLayout.itemList.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = IngredientAdapter(viewModel)
            addItemDecoration(
                GridSpacingItemDecoration(
                    context,
                    R.dimen.ingredient_list_grid_spacing_half
                )
            )
        }
    }

    /**
     * The adapter cast requires that onViewCreated has already installed the DippingSauceAdapter.
     * An empty list hides the container and leaves the adapter's previous sauces in place.
     */
    private fun updateDippingSauces(indexToSelected: Int, availableDipSauces: List<Sauce>) {
        if (availableDipSauces.isNotEmpty()) {
            val adapter = binding.priceSummary.recyclerView.adapter as DippingSauceAdapter
            adapter.setSauces(availableDipSauces)
            adapter.setSelectedPosition(indexToSelected)
        }
        binding.priceSummary.container.setVisible(availableDipSauces.isNotEmpty())
    }

    /**
     * Called on first display and on every crust change, so the fade-in replays each time: the
     * image starts transparent and 200 px lower, then after a 300 ms delay animates to opaque and
     * back to its place.
     */
    private fun updatePizzaImage() {
        val pizzaImage = binding.pizzaImage
        pizzaImage.loadImage(this.viewModel.toppingImageUrl)
        pizzaImage.apply {
            alpha = 0f // Set alpha to fully transparent
            translationY = 200f // Move image down by 200 pixels

            animate()
                .alpha(1f) // Animate alpha to fully opaque
                .translationY(0f) // Animate translationY back to 0
                .setStartDelay(300)
                .start()
        }
    }

    /**
     * Writes the name, description and default price. The size observer then replaces the price
     * with formattedPrice through updatePriceText.
     */
    private fun bindPizzaInfo() {
        val pizza = viewModel.pizzaLiveData.value
        binding.apply {
            nameText.text = pizza?.name
            descText.text = pizza?.description
            priceText.text = pizza?.defaultPrice.toString()
            updatePizzaImage()
        }
    }

    /**
     * Sets the default selection for the pizza size. This will trigger any listeners that are attached to the sizeLiveData.
     */
    private fun postDefaultSelection() {
        // Fallback used when the requested size has no crust; writing selectedCrustSize back
        // re-runs the size observer with that value.
        val viewModel = this.viewModel
        viewModel.sizeLiveData.value = viewModel.selectedCrustSize
    }
    private fun refreshIngredientAdapter() {
        binding.customizeIngredientsLayout.itemList.adapter?.notifyDataSetChanged()
    }

    private fun updatePriceText() {
        binding.priceText.text = viewModel.formattedPrice
    }
    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
     * again with a new view.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        val viewModel = this.viewModel
        // A new pizza rebinds its text and image, loads sauces for its selected crust if it has
        // any, re-initializes the view model, and reapplies size availability.
        viewModel.pizzaLiveData.observe(viewLifecycleOwner) { pizza ->
            bindPizzaInfo()
            viewModel.apply {
                pizza.selectedCrust?.availableDipSauceIds?.let { ids ->
                    loadDipSauces(ids) }
                initialize()
            }
            bindPizzaDetails()
        }
        // Only MEDIUM and LARGE change the selected option; any other value, including null,
        // leaves the size views unchanged but still refreshes ingredients and price.
        viewModel.sizeLiveData.observe(viewLifecycleOwner) {
            when (viewModel.sizeLiveData.value) {
                PizzaSize.MEDIUM -> {
                    if (viewModel.hasMediumCrust()) selectMediumSize() else postDefaultSelection()
                }

                PizzaSize.LARGE -> {
                    if (viewModel.hasLargeCrust()) selectLargeSize() else postDefaultSelection()
                }

                else -> {}
            }
            refreshIngredientAdapter()
            updatePriceText()
        }

        // The emitted crust is copied into the current pizza in place before image, ingredients,
        // price and sauces are refreshed from it.
        viewModel.crustLiveData.observe(viewLifecycleOwner) {crust ->
            viewModel.pizzaLiveData.value?.selectedCrust = crust
            updatePizzaImage()
            refreshIngredientAdapter()
            updatePriceText()
            crust?.availableDipSauceIds?.let{
                viewModel.loadDipSauces(it)
            }
            // Choosing a New Yorker crust resets the ingredient selection to the pizza's default
            // ingredient ids.
            if(crust?.isNewYorker == true){
                viewModel.selectIngredientsByIds(viewModel.pizzaLiveData.value?.defaultIngredientIds)
            }
        }

        viewModel.ingredientsLiveData.observe(viewLifecycleOwner) {
            refreshIngredientAdapter()
        }

        viewModel.dipSaucesLiveData.observe(viewLifecycleOwner) { availableDipSauces ->
            if (availableDipSauces != null) {
                // The emitted value splits into the index to select and the sauce list; a null
                // emission is ignored.
                val (selectedIndex, sauces) = availableDipSauces
                updateDippingSauces(selectedIndex, sauces)
            }
        }
    }

    /**
     * The customization branch applies whatever the returned intent carries, whatever the result
     * code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == RequestCodes.customization()) {
            intent?.apply {
                val pizza = getParcelableExtra<Pizza>("pizza")
                pizza?.let {
                    // Publishing the pizza runs the pizza observer, and notifyChange re-emits the
                    // current size so the size views and price are redrawn for it.
                    viewModel.pizzaLiveData.value = it
                    LiveDataNotifier.notifyChange(viewModel.sizeLiveData)
                }

                // The returned ingredients are applied after the pizza is replaced, so they land
                // on the new pizza object.
                val ingredients = getParcelableArrayListExtra<Ingredient>("ingredient")
                ingredients?.let {
                    val pizzaLiveData = viewModel.pizzaLiveData
                    pizzaLiveData.value?.selectedIngredients = it
                    binding.customizeIngredientsLayout.itemList.adapter?.notifyDataSetChanged()
                    updatePriceText()
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.pizzaSelection()) {
            // A newly chosen pizza starts with its ingredients cleared and keeps the current crust
            // through its crustAndSizeId before it is published.
            intent?.apply {
                val pizza = getParcelableExtra<Pizza>("pizza")
                if (pizza != null) {
                    val pizzaLiveData = viewModel.pizzaLiveData
                    pizza.selectedIngredients = null
                    viewModel.crustLiveData.value?.let { pizza.setSelectedCrustByCrustAndSizeId(it.crustAndSizeId) }
                    pizzaLiveData.value = pizza
                    LiveDataNotifier.notifyChange(viewModel.sizeLiveData)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BogoCalnoRixBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters here: readArguments must run before buttonTextRes, titleRes and
     * currentPizzaKey are read, and the crust is seeded before the size so the size observer sees
     * a matching crust.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // OnClickListener for Medium SizeOption Frame
            selectSizeLayout.secondOption.setDebouncedClickListener {
                viewModel.sizeLiveData.value = PizzaSize.MEDIUM
            }
            // OnClickListener for Large SizeOption Frame
            selectSizeLayout.firstOption.setDebouncedClickListener {
                viewModel.sizeLiveData.value = PizzaSize.LARGE
            }
            customizeButton.setDebouncedClickListener {
                openCustomization()
            }
            customizeIngredientsLayout.actionButton.setDebouncedClickListener {
                openCustomization()
            }
            // When a pizza is being changed, the result goes back to the caller. Otherwise the
            // first pizza moves on to the filter screen and the second adds the pair to the cart;
            // any other key does nothing.
            addButton.setDebouncedClickListener {
                if (viewModel.isChangingPizza()) {
                    returnResult()
                } else {
                    when (viewModel.currentPizzaKey) {
                        BogoArgumentKeys.firstPizzaKey() -> {
                            openFilter()
                        }

                        BogoArgumentKeys.secondPizzaKey() -> addToCart()
                    }
                }
            }
            val viewModel = this@BogoCalnoRixFragment.viewModel
            with(titleText) {
                visibility = if (viewModel.isServiceAvailable()) View.VISIBLE else View.GONE
            }

            // Arguments are read into the view model only when they are present.
            arguments?.let { viewModel.readArguments(it) }
            addButton.text = getString(viewModel.buttonTextRes)

            activity?.setTitle(getString(viewModel.titleRes))

            viewModel.crustLiveData.value = viewModel.selectedCrustForSize
            viewModel.sizeLiveData.value = viewModel.selectedCrustSize
            viewModel.initialize()
            viewModel.fetchSauces()

            // A pizza with no size shows medium; any size other than MEDIUM, including small,
            // shows the large option.
            when (viewModel.pizzaLiveData.value?.selectedSize ?: PizzaSize.MEDIUM) {
                PizzaSize.MEDIUM -> selectMediumSize()
                else -> selectLargeSize()
            }
            // Crust options appear in a four-column grid backed by the view model.
            promoBanner.recyclerView.apply {
                layoutManager = GridLayoutManager(context, 4)
                adapter = CrustAdapter(viewModel)
            }

            priceSummary.recyclerView.apply {
                // A tapped sauce is passed to the view model, which emits a new dipSaucesLiveData
                // value that updateDippingSauces renders.
                adapter = DippingSauceAdapter {
                    viewModel.selectDipSauce(it)
                }
                // Nested scrolling is turned off so the sauce list scrolls with its parent instead
                // of on its own.
                isNestedScrollingEnabled = false
            }

            setUpIngredientList()
            bindPizzaDetails()
            bindPriceViews()
            setUpSticker()
            updatePizzaImage()
        }
    }
}
