/*
 * Drives a pizza configuration screen in which the user picks a size, crust, dipping sauce,
 * toppings and quantity, and then either returns the choice to the caller or adds it to the cart.
 * newInstance packs the arguments, onViewCreated copies them into the fragment-scoped
 * CalnoRixViewModel, and the LiveData observers in observeViewModel redraw the size rows, prices,
 * image and lists whenever the view model changes. Size taps write selectedSizeLive, and each size
 * branch resets crustLiveData, so one tap redraws through both the size observer and the crust
 * observer. Customization runs in PizzaCustomizationActivity, and onActivityResult writes the
 * pizza it returns back into the view model so that the same observers run again.
 */
package com.lanlenia.android.pizza.calnorix

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.Sauce
import app.calnorix.CrustAdapter
import app.calnorix.SauceAdapter as DippingSauceAdapter
import app.calnorix.IngredientAdapter
import com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationActivity
import app.binding2.FragmentCalnoRixBinding
import datetime.ProgressDialogHost
import ui.dialog.DipperWarningPopupDialogFragment
import app.ui.ext.doOnNextLayout
import app.ui.ext.enableStrikeThrough
import app.ui.ext.lastClickTime
import app.ui.ext.gone
import app.ui.ext.loadImage
import app.ui.ext.setDrawablesFromRes
import app.ui.ext.setGoneOrVisible
import app.ui.ext.lastClickTime
import app.ui.ext.setVisible
import app.ui.ext.updateMargins
import app.ui.ext.visible
import constants.ArgumentKeys
import constants.ExtraKeys2
import constants.PanType
import constants.Params
import constants.PizzaSize
import constants.RequestCodes
import app.extensions.notifyChanged
import app.ui.extensions.setResult
import app.ui.extensions.finish
import app.ui.extensions.showFragmentToast
import progress.PizzaTracker
import app.ui.util.actionBarHeight
import app.ui.util.getColorOrBlack

class CalnoRixFragment : CalnoRixFragmentBase<CalnoRixViewModel>(), ProgressDialogHost {

    /**
     * Scoped to this fragment through viewModels(), so the state outlives view recreation;
     * onViewCreated uses that to avoid seeding the pizza a second time.
     */
    private val viewModelDelegate: CalnoRixViewModel by viewModels()
    override val viewModel: CalnoRixViewModel get() = viewModelDelegate

    /**
     * Lazy, so childFragmentManager is only read once the base class or the progress dialog first
     * asks for it.
     */
    override val dialogFragmentManager: FragmentManager by lazy { childFragmentManager }

    private lateinit var binding: FragmentCalnoRixBinding

    override val progressDialog: PizzaTracker by lazy { PizzaTracker() }

    private var lastPizzaId: Int? = 0

    /**
     * One lazily built instance is shared, so every dipper warning shown by the pizza observer
     * reuses the same dialog object.
     */
    private val dipperDialog: DipperWarningPopupDialogFragment by lazy {
        newDipperDialog()
    }

    companion object {
        /**
         * Int.MIN_VALUE is the "no pizza id" sentinel: onViewCreated falls back to it when the key
         * is absent, and the selectedQuantityLive observer skips loadPizza for it. Null optional
         * values leave their keys out of the bundle, while position, both booleans and source are
         * always written.
         */
        fun newInstance(
            pizza: Pizza? = null,
            pizzaId: Int? = Int.MIN_VALUE,
            quantity: Int? = null,
            page: Int? = null,
            promotionChanged: Boolean = false,
            position: Int = Int.MIN_VALUE,
            selectedIndex: Int? = null,
            fallbackIndex: Int? = null,
            isNewYorkPizza: Boolean = false,
            source: String? = null
        ): CalnoRixFragment {
            val fragment = CalnoRixFragment()
            val bundle = Bundle()
            bundle.putParcelable("pizza", pizza)
            pizzaId?.let { bundle.putInt("pizza_id", it) }
            bundle.putInt(ArgumentKeys.positionKey(), position)
            quantity?.let { bundle.putInt(ExtraKeys2.quantityKey(), it) }
            bundle.putBoolean("promotionChanged", promotionChanged)
            page?.let { bundle.putInt(ExtraKeys2.pageKey(), it) }
            selectedIndex?.let { bundle.putInt(ExtraKeys2.selectedIndexKey(), it) }
            fallbackIndex?.let { bundle.putInt(ExtraKeys2.fallbackIndexKey(), it) }
            bundle.putBoolean("is_new_york_pizza", isNewYorkPizza)
            bundle.putString(Params.sourceKey(), source)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The third row stands for SMALL, the second for MEDIUM and the first for LARGE; each
     * select*Size method sets all three rows so that exactly one of them shows the check icon, the
     * checked state and the selected colors. Resetting crustLiveData to defaultCrust fires the
     * crust observer, which rebinds the prices and the image for the new size.
     */
    private fun selectSmallSize() {
        val sides = binding.sidesSection
        viewModel.pizzaLeftLiveData.value?.selectedSize = PizzaSize.SMALL
        viewModel.crustLiveData.value = viewModel.defaultCrust
        sides.thirdTitle.setDrawablesFromRes(0, 0, R.drawable.ic_check, 0)
        sides.secondTitle.setDrawablesFromRes(0, 0, 0, 0)
        sides.firstTitle.setDrawablesFromRes(0, 0, 0, 0)
        sides.thirdOption.isChecked = true
        sides.secondOption.isChecked = false
        sides.firstOption.isChecked = false
        setSizeSelected(true, sides.thirdTitle)
        setSizeSelected(false, sides.secondTitle, sides.secondSubtitle)
        setSizeSelected(false, sides.firstTitle, sides.firstSubtitle)
        // Called from onViewCreated before the toppings adapter is installed, which is why the
        // adapter is reached through a safe call.
        binding.toppingsSection.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * An empty list only hides the sauce container and leaves the adapter's previous data in
     * place. The cast relies on onViewCreated having installed a DippingSauceAdapter before
     * saucePairLiveData emits.
     */
    private fun updateDippingSauces(sauceIndex: Int, sauces: List<Sauce>) {
        if (sauces.isNotEmpty()) {
            val listAdapter = binding.crustSection.recyclerView.adapter as DippingSauceAdapter
            listAdapter.setSauces(sauces)
            listAdapter.setSelectedPosition(sauceIndex)
        }
        binding.crustSection.container.setVisible(sauces.isNotEmpty())
    }

    private fun loadPizzaImage() {
        // The crust's topping image takes priority; the pizza's own image is used only when the
        // crust or its URL is null.
        val imageUrl =
            viewModel.crustLiveData.value?.toppingImageUrl ?: viewModel.pizzaLeftLiveData.value?.imageUrl

        // The image starts transparent and 200 px lower, then fades in and slides up after a 300
        // ms delay, so each call replays the entrance animation.
        binding.ivCalnoRix.apply {
            loadImage(imageUrl)
            alpha = 0f
            translationY = 200f
            animate()
                .alpha(1f)
                .translationY(0f)
                .setStartDelay(300)
                .start()
        }
    }

    /**
     * The price written here is later overwritten by bindPrices, which the size and crust
     * observers call.
     */
    private fun bindPizzaInfo() {
        val pizza = viewModel.pizzaLeftLiveData.value
        binding.descriptionText.text = pizza?.name
        binding.caloriesText.text = pizza?.description
        binding.priceText.text = pizza?.defaultPrice.toString()
        binding.tvCalnoRixWasPrice.enableStrikeThrough(true)
        loadPizzaImage()
    }

    /**
     * The struck-through old-price row appears only when the current crust has a wasPrice, and
     * that row shows totalPriceLabel; without a crust the row stays hidden.
     */
    private fun bindPrices() {
        binding.priceText.text = viewModel.priceLabel
        val crust = viewModel.crustLiveData.value
        if (crust?.wasPrice != null) {
            binding.optionGroup.visible()
            binding.tvCalnoRixWasPrice.text = viewModel.totalPriceLabel
        } else {
            binding.optionGroup.gone()
        }
    }

    private fun selectLargeSize() {
        val sides = binding.sidesSection
        viewModel.pizzaLeftLiveData.value?.selectedSize = PizzaSize.LARGE
        viewModel.crustLiveData.value = viewModel.defaultCrust
        sides.thirdTitle.setDrawablesFromRes(0, 0, 0, 0)
        sides.secondTitle.setDrawablesFromRes(0, 0, 0, 0)
        sides.firstTitle.setDrawablesFromRes(0, 0, R.drawable.ic_check, 0)
        sides.thirdOption.isChecked = false
        sides.secondOption.isChecked = false
        sides.firstOption.isChecked = true
        setSizeSelected(false, sides.thirdTitle)
        setSizeSelected(false, sides.secondTitle, sides.secondSubtitle)
        setSizeSelected(true, sides.firstTitle, sides.firstSubtitle)
        binding.toppingsSection.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun selectMediumSize() {
        val sides = binding.sidesSection
        viewModel.pizzaLeftLiveData.value?.selectedSize = PizzaSize.MEDIUM
        viewModel.crustLiveData.value = viewModel.defaultCrust
        sides.thirdTitle.setDrawablesFromRes(0, 0, 0, 0)
        sides.secondTitle.setDrawablesFromRes(0, 0, R.drawable.ic_check, 0)
        sides.firstTitle.setDrawablesFromRes(0, 0, 0, 0)
        sides.thirdOption.isChecked = false
        sides.secondOption.isChecked = true
        sides.firstOption.isChecked = false
        setSizeSelected(false, sides.thirdTitle)
        setSizeSelected(true, sides.secondTitle, sides.secondSubtitle)
        setSizeSelected(false, sides.firstTitle, sides.firstSubtitle)
        binding.toppingsSection.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * additionalPrice is written onto the pizza before the result is built, so the caller receives
     * the total for the chosen quantity. The "pizza_id" extra carries selectedQuantityLive, the
     * value that onViewCreated filled from the "pizza_id" argument.
     */
    private fun finishWithResult() {
        val data = Intent()
        viewModel.pizzaLeftLiveData.value?.additionalPrice = viewModel.totalQuantityPrice
        data.putExtra(ExtraKeys2.dipSauceKey(), viewModel.applyDipSauce())
        data.putExtra("pizza_id", viewModel.selectedQuantityLive.value)
        // getInt returns 0 for a missing key, so the ?: fallback applies only when the fragment
        // has no arguments at all.
        data.putExtra(ArgumentKeys.positionKey(), arguments?.getInt(ArgumentKeys.positionKey()) ?: 0)
        data.putExtra(ExtraKeys2.fallbackIndexKey(), arguments?.getInt(ExtraKeys2.fallbackIndexKey()) ?: -1)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * A selected row uses colorPrimaryInverse for the title and textOutlineColor for the detail,
     * while an unselected row uses colorOnSurface and strokeColor; the small row passes no detail
     * view and only its title is recolored.
     */
    private fun setSizeSelected(isSelected: Boolean, view: TextView, detailView: TextView? = null) {
        val titleColor = context.getColorOrBlack(
            if (isSelected) R.attr.colorPrimaryInverse else R.attr.colorOnSurface
        )
        val strokeColor = context.getColorOrBlack(
            if (isSelected) R.attr.textOutlineColor else R.attr.strokeColor
        )
        view.setTextColor(titleColor)
        detailView?.setTextColor(strokeColor)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            // This observer loads a new pizza only when the id differs from the item already shown
            // and is not the Int.MIN_VALUE sentinel, so reapplying the same id does nothing.
            selectedQuantityLive.observe(viewLifecycleOwner) { pizzaId ->
                val pizza = viewModel.pizzaLeftLiveData.value
                if (pizza?.itemId != pizzaId && pizzaId != Int.MIN_VALUE) {
                    viewModel.loadPizza()
                }
            }

            pizzaLeftLiveData.observe(viewLifecycleOwner) { item ->
                if (viewModel.crustLiveData.value == null) {
                    viewModel.setCrustOrDefault()
                    binding.toppingsSection.recyclerView.adapter?.notifyDataSetChanged()
                }
                viewModel.loadData()
                bindPizzaInfo()
                applyBottomPadding()
                // A new IngredientAdapter is created on every pizza emission; the item-decoration
                // guard inside keeps the grid spacing from stacking up.
                setupIngredientList()
                bindSizePrices()
                updateCustomizeVisibility()
                loadPizzaImage()
                viewModel.crustLiveData.value?.availableDipSauceIds?.let {
                    loadDipSauces(it)
                }
                // The customized flag limits the dipper warning to one showing per pizza load;
                // onActivityResult clears the flag, so a dipper pizza returned from customization
                // shows the warning again.
                if (item?.isDipper == true && !viewModel.customized) {
                    viewModel.customized = true
                    dipperDialog.show(childFragmentManager, DipperWarningPopupDialogFragment::class.java.name)
                }
            }

            selectedSizeLive.observe(viewLifecycleOwner) {
                // The branch reads selectedSizeLive.value rather than the emitted argument; the
                // notifyChanged calls in onActivityResult re-emit the current value to run this
                // whole branch again.
                when (selectedSizeLive.value) {
                    PizzaSize.SMALL -> selectSmallSize()
                    PizzaSize.MEDIUM -> selectMediumSize()
                    PizzaSize.LARGE -> selectLargeSize()
                    else -> {}
                }
                refreshIngredients()
                bindPrices()
                updateSizeIcon()
            }

            crustLiveData.observe(viewLifecycleOwner) {
                it?.apply {
                    // The crust is copied onto the pizza. When sauceCheckFlag is set, the chosen
                    // sauce is cleared, and a New Yorker crust resets the ingredient amounts to
                    // the pizza's defaults.
                    viewModel.pizzaLeftLiveData.value?.let  { calnoRix ->
                        calnoRix.selectedCrust = it
                        if (viewModel.sauceCheckFlag) {
                            calnoRix.selectedSauce = null
                        }
                        if (it.isNewYorker == true) {
                            viewModel.setIngredientAmounts(calnoRix.defaultIngredientIds)
                        }
                    }
                    refreshIngredients()
                    bindPrices()
                    // The dip sauce list is rebuilt from the new crust's availableDipSauceIds,
                    // which can change saucePairLiveData and with it the sauce section.
                    viewModel.updateSauces(availableDipSauceIds)
                    loadPizzaImage()
                    updateSizeIcon()
                }
            }

            saucePairLiveData.observe(viewLifecycleOwner) {
                if (it != null) {
                    updateDippingSauces(it.first, it.second)
                }
            }

            ingredientsLiveData.observe(viewLifecycleOwner) {
                refreshIngredients()
            }

            quantityLive.observe(viewLifecycleOwner) {
                bindPrices()
            }

            loadingLiveData.observe(viewLifecycleOwner) {
                // A true flag shows the Done button and hides Add to cart and the crust container,
                // while false does the opposite; the step view is toggled by the same flag.
                it?.let { isLoading ->
                    binding.stepView.setGoneOrVisible(isLoading)
                    binding.btCalnoRixDone.setVisible(isLoading)
                    binding.btCalnoRixAddToCart.setVisible(!isLoading)
                    binding.crustContainer.setVisible(!isLoading)
                }
            }

            loading.observe(viewLifecycleOwner) { isLoading ->
                showDialogWithLifecycle(lifecycle, isLoading, true)
            }
        }
    }

    /**
     * RESULT_OK is sent with no data here, unlike finishWithResult, which returns the configured
     * pizza in an Intent.
     */
    fun addToCart() {
        viewModel.addSinglePizza()
        showFragmentToast(R.string.alert_item_add_to_cart)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When customization returns a pizza, that pizza replaces the current one and the size is
        // re-emitted so the size rows and prices are redrawn. A returned ingredient list is
        // written onto the pizza that is current at that point.
        if (requestCode == RequestCodes.customizeRequestCode()) {
            data?.getParcelableExtra<Pizza>("pizza")?.let { pizza ->
                viewModel.customized = false
                viewModel.pizzaLeftLiveData.value = pizza
                viewModel.selectedSizeLive.notifyChanged()
            }
            data?.getParcelableArrayListExtra<Ingredient>("ingredient")?.let { list ->
                viewModel.pizzaLeftLiveData.value?.selectedIngredients = list
                binding.sizeSection.itemList.adapter?.notifyDataSetChanged()
                bindPrices()
            }
        } else if (requestCode == 3002) {
            data?.getParcelableExtra<Pizza>("pizza")?.let { pizza ->
                val pizzaLiveData = viewModel.pizzaLeftLiveData
                pizza.selectedIngredients = null
                viewModel.crustLiveData.value?.let { crust ->
                    pizza.setSelectedCrustByCrustAndSizeId(crust.crustAndSizeId)
                }
                pizzaLiveData.value = pizza
                viewModel.selectedSizeLive.notifyChanged()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCalnoRixBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listeners follow the same row mapping as select*Size: third is small, second is
        // medium and first is large.
        binding.sidesSection.apply {
            thirdOption.setOnClickListener { onSmallClick(it) }
            secondOption.setOnClickListener { onMediumClick(it) }
            firstOption.setOnClickListener { onLargeClick(it) }
        }

        binding.quantityPicker.onValueChanged = { quantity ->
            viewModel.quantityLive.value = quantity
        }

        // The pan type is set before the observers and seeding so that any view model logic
        // triggered by the seeded values already sees FULL_PAN.
        viewModel.panType = PanType.FULL_PAN
        // The observers are registered before the view model is seeded; LiveData delivers the
        // latest seeded values once the view lifecycle becomes active.
        observeViewModel()

        viewModel.apply {
            // On view recreation the view model already holds a pizza, so the argument pizza and
            // the default size are not applied again and the user's current choices are kept.
            val isFirstSeed = pizzaLeftLiveData.value == null
            if (isFirstSeed) pizzaLeftLiveData.value = arguments?.get("pizza") as? Pizza
            selectedDipSauce = pizzaLeftLiveData.value?.selectedDipSauce
            selectedQuantityLive.value =
                arguments?.getInt("pizza_id", Int.MIN_VALUE) ?: Int.MIN_VALUE
            isNewYorkPizza = arguments?.getBoolean("is_new_york_pizza", false) ?: false
            loadingLiveData.value =
                arguments?.getBoolean("promotionChanged", false)
            if (isFirstSeed) selectedSizeLive.value = defaultSize
            currentPage = arguments?.getInt(ExtraKeys2.pageKey()) ?: 0
            selectedIndex = arguments?.getInt(ExtraKeys2.selectedIndexKey()) ?: 0
            pendingQuantity = arguments?.getInt(ExtraKeys2.quantityKey())
            loadSauces()
        }

        if (viewModel.cartOpened) {
            binding.sidesSection.secondSubtitle.text = getString(R.string.label_pizza_size_large_people)
        }

        // Taps within 500 ms of the previous one are ignored
        binding.btCalnoRixCustomize.setOnClickListener { btn ->
            if (SystemClock.elapsedRealtime() - btn.lastClickTime > 500) {
                btn.isEnabled = false
                openCustomization()
                btn.isEnabled = true
            }
            btn.lastClickTime = SystemClock.elapsedRealtime()
        }

        binding.sizeSection.actionButton.setOnClickListener { btn ->
            if (SystemClock.elapsedRealtime() - btn.lastClickTime > 500) {
                btn.isEnabled = false
                openCustomization()
                btn.isEnabled = true
            }
            btn.lastClickTime = SystemClock.elapsedRealtime()
        }

        binding.btCalnoRixDone.setOnClickListener { btn ->
            if (SystemClock.elapsedRealtime() - btn.lastClickTime > 500) {
                btn.isEnabled = false
                finishWithResult()
                btn.isEnabled = true
            }
            btn.lastClickTime = SystemClock.elapsedRealtime()
        }

        binding.btCalnoRixAddToCart.setOnClickListener { btn ->
            if (SystemClock.elapsedRealtime() - btn.lastClickTime > 500) {
                btn.isEnabled = false
                addToCart()
                btn.isEnabled = true
            }
            btn.lastClickTime = SystemClock.elapsedRealtime()
        }

        // The initial size row is drawn from the pizza's own size, or MEDIUM when none is set,
        // before any observer runs; like every size branch, this also resets the crust to
        // defaultCrust.
        when (viewModel.pizzaLeftLiveData.value?.selectedSize ?: PizzaSize.MEDIUM) {
            PizzaSize.SMALL -> selectSmallSize()
            PizzaSize.MEDIUM -> selectMediumSize()
            PizzaSize.LARGE -> selectLargeSize()
            else -> {}
        }

        // The adapters are installed last, and the size branch above reaches the toppings adapter
        // only through a null-safe call.
        binding.toppingsSection.recyclerView.adapter = CrustAdapter(viewModel)
        binding.crustSection.recyclerView.apply {
            adapter = DippingSauceAdapter { sauce ->
                viewModel.selectSauceAt(sauce)
            }
            isNestedScrollingEnabled = false
        }
    }

    /**
     * The extras use the same "pizza" and "ingredient" keys that onActivityResult reads back from
     * this request code. The quantity extra is added only when pendingQuantity is non-null.
     */
    fun openCustomization() {
        val intent = Intent(context, PizzaCustomizationActivity::class.java)
        viewModel.pizzaLeftLiveData.value?.apply {
            selectedIngredients?.let {
                intent.putExtra("ingredient", it as ArrayList<Ingredient>)
            }
        }
        intent.putExtra("pizza_id", viewModel.selectedQuantityLive.value)
        intent.putExtra("pizza", viewModel.pizzaLeftLiveData.value)
        intent.putExtra("pizza_price", viewModel.crustPriceValue)
        intent.putExtra("pizza_amount", viewModel.quantityLive.value)
        intent.putExtra(ExtraKeys2.pageKey(), viewModel.currentPage)
        intent.putExtra("promotionChanged", viewModel.loadingLiveData.value)
        intent.putExtra(ExtraKeys2.selectedIndexKey(), viewModel.selectedIndex)
        viewModel.pendingQuantity?.let { intent.putExtra(ExtraKeys2.quantityKey(), it) }
        intent.putExtra("is_new_york_pizza", viewModel.crustLiveData.value?.isNewYorker)
        startActivityForResult(intent, RequestCodes.customizeRequestCode())
    }

    /**
     * A null id leaves the current selection untouched but still overwrites lastPizzaId. A new id
     * goes through the selectedQuantityLive observer, which reloads the pizza when it differs from
     * the one shown.
     */
    fun setPizzaId(pizzaId: Int?) {
        pizzaId?.let {
            viewModel.selectedQuantityLive.value = it
        }
        lastPizzaId = pizzaId
    }

    private fun onSmallClick(view: View) {
        viewModel.selectedSizeLive.value = PizzaSize.SMALL
    }

    private fun onMediumClick(view: View) {
        viewModel.selectedSizeLive.value = PizzaSize.MEDIUM
    }

    private fun onLargeClick(view: View) {
        viewModel.selectedSizeLive.value = PizzaSize.LARGE
    }

    /**
     * Each size row is shown only when the view model reports that size as available, and its
     * title comes from the view model's display strings.
     */
    private fun bindSizePrices() {
        val sides = binding.sidesSection
        viewModel.run {
            sides.apply {
                thirdFrame.setVisible(isSmallAvailable())
                secondFrame.setVisible(isMediumAvailable())
                firstFrame.setVisible(isLargeAvailable())
                thirdTitle.text = smallDisplaySize
                secondTitle.text = mediumDisplaySize
                firstTitle.text = largeDisplaySize
            }
        }
        updateSizeIcon()
    }

    /**
     * The margin is applied after the next layout, when the view is attached; without a context
     * the bottom margin is 0. For example, an actionBarHeight of 56 gives a bottom margin of 112.
     */
    private fun applyBottomPadding() {
        view?.let { view ->
            view.doOnNextLayout {
                binding.sizeSection.container.updateMargins(
                    0, 0, 0, context?.let { it.actionBarHeight * 2 } ?: 0
                )
            }
        }
    }

    private fun setupIngredientList() {
        binding.sizeSection.itemList.apply {
            layoutManager = GridLayoutManager(
                context, 2
            )
            adapter = IngredientAdapter(viewModel)
            // The adapter and layout manager are replaced on every call, but the spacing
            // decoration is added only once, so repeated pizza emissions do not widen the gaps.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridSpacingItemDecoration(
                        context, R.dimen.ingredient_list_grid_spacing_half
                    )
                )
            }
        }
    }

    private fun refreshIngredients() {
        binding.sizeSection.itemList.adapter?.notifyDataSetChanged()
    }

    /**
     * The same eligibility check controls both customize entry points, so they are always visible
     * or hidden together.
     */
    private fun updateCustomizeVisibility() {
        viewModel.apply {
            binding.btCalnoRixCustomize.setVisible(isCustomizeEligible())
            binding.sizeSection.actionButton.setVisible(isCustomizeEligible())
        }
    }

    private fun updateSizeIcon() {
        binding.sidesSection.secondIcon.setImageResource(R.drawable.ic_pizza_size_medium)
    }

    /**
     * The listener defaults to null, and dipperDialog builds its single instance through this
     * method without passing one.
     */
    private fun newDipperDialog(listener: ((DialogFragment) -> Unit)? = null): DipperWarningPopupDialogFragment {
        return DipperWarningPopupDialogFragment.newInstance(listener)
    }
}
