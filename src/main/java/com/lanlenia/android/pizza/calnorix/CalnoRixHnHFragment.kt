/*
 * Drives a half-and-half pizza sheet: the left and right halves live in the view model's two pizza
 * live data, and they share one crust, size, quantity and dipping sauce choice. onViewCreated
 * wires the views, registers the observers and only then seeds the view model from the arguments,
 * so every later change to a half, the crust, the size or the quantity is redrawn by those
 * observers. Customization and topping screens are started for a result, and onActivityResult
 * writes the pizzas they return back into the live data, which runs the same observers again.
 * Bitmaps for each half come from Glide, cropped to one side, and their futures are kept until the
 * view is destroyed.
 */
package com.lanlenia.android.pizza.calnorix

import app.calnorix.CrustAdapter
import app.calnorix.SauceAdapter as DippingSauceAdapter
import app.calnorix.HalfIngredientAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationActivity
import com.lanlenia.android.pizza.calnorix.pizzatopping.PizzaToppingActivity
import app.binding2.CalnoRixBinding2
import ui.dialog.DipperWarningPopupDialogFragment
import app.ui.ext.doOnNextLayout
import app.ui.ext.setDrawablesFromRes
import app.ui.ext.makeGone
import app.ui.ext.makeVisible
import app.ui.ext.setVisible
import app.ui.ext.updateMargins
import app.ui.extensions.slideIn
import app.ui.extensions.showFragmentToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.HalfSelection
import constants.PanType
import constants.Params
import constants.PizzaSize
import constants.ToppingType as ToppingTarget
import app.ui.extensions.finish
import app.ui.extensions.setResult
import app.ui.kit.FillSpaceTransformation
import app.ui.util.actionBarHeight
import app.ui.util.getColorOrBlack

/**
 * Sheet screen built on CalnoRixSheetBase, with its view model scoped to this fragment by
 * viewModels(), so the halves and selections survive a view rebuild within the same fragment.
 */
class CalnoRixHnHFragment : CalnoRixSheetBase<CalnoRixViewModel>() {

    /**
     * Set in onCreateView; as a lateinit property, any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CalnoRixBinding2
    override val viewModel by viewModels<CalnoRixViewModel>()
    /**
     * The dipper warning dialog is built only on the first .value access, inside the left pizza
     * observer, and that same instance is reused afterwards.
     */
    private val sheetLazy = lazy {
        createSheet()
    }

    /**
     * Every Glide request submitted by loadPizzaImage is appended here, so onDestroyView can clear
     * each one and release it.
     */
    private val imageTargets = mutableListOf<FutureTarget<Bitmap>>()

    companion object {
        // Packs the builder arguments: "pizza" and "is_new_york_pizza" are read back in
        // onViewCreated, and the Params.key() value is forwarded unchanged into every intent this
        // fragment starts.
        fun newInstance(
            toppings: Pizza,
            isNewYorkPizza: Boolean,
            reformatNum: String?
        ): CalnoRixHnHFragment {
            return CalnoRixHnHFragment().apply {
                arguments = bundleOf(
                    "pizza" to toppings,
                    "is_new_york_pizza" to isNewYorkPizza,
                    Params.key() to reformatNum
                )
            }
        }
    }

    /**
     * Colours a size row's two labels from theme attributes: the first view gets
     * colorPrimaryInverse when selected and colorOnSurface otherwise, and the second gets
     * textOutlineColor or strokeColor; getColorOrBlack is used with a nullable context.
     */
    private fun setSizeLabelColors(isSelected: Boolean, htmlSizeTextView: TextView, plainSizeTextView: TextView) {
        val selectedSizeTextColor = if (isSelected) {
            context.getColorOrBlack(R.attr.colorPrimaryInverse)
        } else {
            context.getColorOrBlack(R.attr.colorOnSurface)
        }

        val unselectedSizeTextColor = if (isSelected) {
            context.getColorOrBlack(R.attr.textOutlineColor)
        } else {
            context.getColorOrBlack(R.attr.strokeColor)
        }

        htmlSizeTextView.setTextColor(selectedSizeTextColor)
        plainSizeTextView.setTextColor(unselectedSizeTextColor)
    }


    /**
     * Waits for the next layout pass so the views have their final sizes, then lifts the summary
     * container by a bottom margin of twice the action bar height (a 56 px bar gives 112 px, and 0
     * with no context) and fades the root in from 200 px below after a 300 ms delay.
     */
    private fun setupContentAnimation() {
        binding.contentLayout.doOnNextLayout {
            binding.summaryInclude.container.updateMargins(
                0, 0, 0, context?.actionBarHeight?.times(2) ?: 0
            )

            with(binding.rootLayout) {
                alpha = 0f
                translationY = 200f
                animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setStartDelay(300L)
                    .start()
            }
        }
    }

    /**
     * The third, second and first frames stand for small, medium and large; each row is shown only
     * when the view model reports that size available, and its title takes that size's display
     * text.
     */
    private fun updateSizeOptions() {
        val sizes = binding.notesInclude
        viewModel.apply {
            sizes.thirdFrame.setVisible(isSmallAvailable())
            sizes.secondFrame.setVisible(isMediumAvailable())
            sizes.firstFrame.setVisible(isLargeAvailable())

            sizes.thirdTitle.setText(smallDisplaySize)
            sizes.secondTitle.setText(mediumDisplaySize)
            sizes.firstTitle.setText(largeDisplaySize)
        }
        updateSizeIcon()
    }

    /**
     * The left summary list and the right one below share the view model through
     * HalfIngredientAdapter and differ only in the HalfSelection passed; both are refreshed
     * through notifyLeftAdapter and notifyRightAdapter instead of by new data.
     */
    private fun setupLeftIngredientList() {
        binding.summaryInclude.firstList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = HalfIngredientAdapter(viewModel, HalfSelection.LEFT)
            addItemDecoration(VerticalSpacingItemDecoration(context, R.dimen.ingredient_list_grid_spacing_half))
        }
    }

    private fun setupRightIngredientList() {
        binding.summaryInclude.secondList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = HalfIngredientAdapter(viewModel, HalfSelection.RIGHT)
            addItemDecoration(VerticalSpacingItemDecoration(context, R.dimen.ingredient_list_grid_spacing_half))
        }
    }

    /**
     * Called from the topping picker result the first time a right half arrives, to reveal the two
     * customize buttons and the checkout button.
     */
    private fun showIngredientPanels() {
        binding.summaryInclude.secondButton.setVisible(true)
        binding.summaryInclude.firstButton.setVisible(true)
        binding.checkoutButton.setVisible(true)
    }

    /**
     * A New York medium crust gets the half-circle outline with a 2:1 dimension ratio; any other
     * crust gets the full circle with the ratio string replaced. Assigning layoutParams back is
     * what makes the view request a new layout, since editing the params object alone does not.
     */
    private fun updateCrustImage() {
        val isMediumNY: Boolean = viewModel.isNewYorkerMedium
        if (isMediumNY) {
            binding.closeImage.setImageResource(R.drawable.dash_half_circle)
            val params: ConstraintLayout.LayoutParams =
                binding.closeImage.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = "W,2:1"
            binding.closeImage.layoutParams = params
        } else {
            binding.closeImage.setImageResource(R.drawable.dash_circle)
            val params: ConstraintLayout.LayoutParams =
                binding.closeImage.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = ""
            binding.closeImage.layoutParams = params
        }
    }

    /**
     * The cast assumes the footer adapter set in onViewCreated; with an empty list the adapter is
     * left as it was and only the container is hidden.
     */
    private fun updateDippingSauces(selectedSaucePosition: Int, sauces: List<Sauce>) {
        if (sauces.isNotEmpty()) {
            with(binding.footerInclude.recyclerView.adapter as DippingSauceAdapter) {
                setSauces(sauces)
                setSelectedPosition(selectedSaucePosition)
            }
        }
        binding.footerInclude.container.setVisible(sauces.isNotEmpty())
    }


    /**
     * Dims the left image to half alpha and shows the progress view until the bitmap arrives. The
     * image URL prefers the selected crust's topping image over the pizza's own, and the texts are
     * set at once rather than waiting for the image. When there is no left pizza, the progress
     * view stays visible and the image stays dimmed.
     */
    private fun updateLeftView() {
        binding.run {
            loadingProgress.makeVisible()
            productImage.alpha = 0.5f
            viewModel.pizzaLeftLiveData.value?.let {
                val url = it.selectedCrust?.toppingImageUrl ?: it.imageUrl
                loadPizzaImage(
                    url = url,
                    side = FillSpaceTransformation.FillSide.LEFT,
                    glideSignature = "$url left"
                ) { bitmap ->
                    GlobalScope.launch {
                        withContext(Dispatchers.Main) {
                            productImage.setImageBitmap(bitmap)
                            productImage.makeVisible()
                            productImage.alpha = 1.0f
                            loadingProgress.visibility = View.INVISIBLE
                        }
                    }
                }

                subtitleText.text = it.name
                titleText.text = it.description
            }
        }
    }

    /**
     * Same flow as updateLeftView for the right half, using the spinner as its progress view. When
     * a right half exists, the toolbar row is swapped for the crust and size sections and the
     * cancel button; when there is none, the spinner is simply hidden.
     */
    private fun updateRightView() {
        binding.run {
            spinner.makeVisible()
            spinner.alpha = 0.5f
            viewModel.pizzaRightLiveData.value?.let {
                val url = it.selectedCrust?.toppingImageUrl ?: it.imageUrl
                loadPizzaImage(
                    url = url,
                    side = FillSpaceTransformation.FillSide.RIGHT,
                    glideSignature = "$url right"
                ) { bitmap ->
                    GlobalScope.launch {
                        withContext(Dispatchers.Main) {
                            thumbnailImage.setImageBitmap(bitmap)
                            thumbnailImage.makeVisible()
                            spinner.alpha = 1.0f
                            spinner.visibility = View.INVISIBLE
                        }
                    }
                }

                descriptionText.text = it.name
                caloriesText.text = it.description

                toolbarRow.makeGone()
                crustLayout.makeVisible()
                sizeLayout.makeVisible()
                cancelButton.makeVisible()
            } ?: run {
                spinner.makeGone()
            }
        }
    }

    /**
     * Loads a bitmap through Glide's future API with a FillSpaceTransformation for the given side
     * and a transparent placeholder. Nothing happens when the fragment has no context or the URL
     * is null. The returned future is stored in imageTargets so it can be cleared later.
     */
    private fun loadPizzaImage(
        url: String?,
        side: FillSpaceTransformation.FillSide,
        glideSignature: String?,
        onBitmapReady: (Bitmap) -> Unit
    ) {
        val context = context ?: return
        val transformation = FillSpaceTransformation(side)
        val glideBackground = ColorDrawable(Color.TRANSPARENT)

        url?.let {
            val requestOptions = RequestOptions()
            requestOptions.transform(transformation)
            requestOptions.placeholder(glideBackground)
            // The signature is part of the cache key; because callers add the side, the same URL
            // yields two cached entries, for example "u left" and "u right", one per crop.
            if (glideSignature != null) {
                requestOptions.signature(ObjectKey(glideSignature))
            }
            imageTargets += Glide.with(context)
                .asBitmap()
                .load(it)
                .apply(requestOptions)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean = false

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean  {
                        // Returning false leaves Glide to finish delivering the resource to the
                        // target as usual; the callback is only an extra hook.
                        resource?.let { onBitmapReady(it) }
                        return false
                    }
                }).submit()
        }
    }


    /**
     * Moves the check icon and the checked state to the first (large) row and recolours both rows;
     * selectMediumSize below does the mirror image.
     */
    private fun selectLargeSize() {
        binding.notesInclude.secondTitle.setDrawablesFromRes(0, 0, 0, 0)
        binding.notesInclude.firstTitle.setDrawablesFromRes(0, 0, R.drawable.ic_check, 0)

        binding.notesInclude.secondOption.isChecked = false
        binding.notesInclude.firstOption.isChecked = true

        setSizeLabelColors(
            isSelected = false,
            htmlSizeTextView = binding.notesInclude.secondTitle,
            plainSizeTextView = binding.notesInclude.secondSubtitle
        )

        setSizeLabelColors(
            isSelected = true,
            htmlSizeTextView = binding.notesInclude.firstTitle,
            plainSizeTextView = binding.notesInclude.firstSubtitle
        )
    }

    private fun selectMediumSize() {
        binding.notesInclude.secondTitle.setDrawablesFromRes(0, 0, R.drawable.ic_check, 0)
        binding.notesInclude.firstTitle.setDrawablesFromRes(0, 0, 0, 0)
        binding.notesInclude.secondOption.isChecked = true
        binding.notesInclude.firstOption.isChecked = false


        setSizeLabelColors(
            isSelected = true,
            htmlSizeTextView = binding.notesInclude.secondTitle,
            plainSizeTextView = binding.notesInclude.secondSubtitle
        )

        setSizeLabelColors(
            isSelected = false,
            htmlSizeTextView = binding.notesInclude.firstTitle,
            plainSizeTextView = binding.notesInclude.firstSubtitle
        )
    }

    /**
     * super runs first so the base class observers are registered before this screen's own.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            pizzaLeftLiveData.observe(
                viewLifecycleOwner
            ) {
                // The left pizza's categoryId, when present, is copied into quantityLiveData as an
                // Int.
                it?.categoryId?.let { id ->
                    quantityLiveData.value = id.toInt()
                }
                binding.extrasInclude.recyclerView.adapter?.notifyDataSetChanged()
                updateLeftView()
                updateCrustImage()
                updateSizeOptions()
                // Dip sauces are reloaded from the current crust's available ids whenever the left
                // half changes.
                crustLiveData.value?.availableDipSauceIds?.let { sauceIds ->
                    loadDipSauces(sauceIds)
                }
                // The customized flag is set before the dialog is shown, so later emissions of a
                // dipper pizza never open the warning a second time.
                if (it?.isDipper == true && !viewModel.customized) {
                    viewModel.customized = true
                    sheetLazy.value.show(childFragmentManager, DipperWarningPopupDialogFragment::class.java.name)
                }
            }
            selectedSizeLive.observe(viewLifecycleOwner) { size ->
                // the size rows follow the value currently held by the live data
                when (selectedSizeLive.value) {
                    PizzaSize.MEDIUM -> selectMediumSize()
                    PizzaSize.LARGE -> selectLargeSize()
                    else -> {}
                }
                // The size is stored and the price recalculated before updatePriceText, so the
                // label shows the price for the new size; the adapters and the crust outline then
                // redraw for it.
                setSelectedSize(size)
                recalculatePrice()
                updatePriceText()
                binding.extrasInclude.recyclerView.adapter?.notifyDataSetChanged()
                notifyLeftAdapter()
                notifyRightAdapter()
                updateCrustImage()
            }

            // A crust change selects it in the view model, refreshes the sauce list and size rows,
            // and redraws both halves. For a New York crust, both halves first get their
            // ingredient amounts reset from their default ingredient ids.
            crustLiveData.observe(viewLifecycleOwner) {
                it?.let { crust ->
                    viewModel.selectCrust(crust)
                    updatePriceText()
                    viewModel.updateSauces(it.availableDipSauceIds)
                    updateSizeOptions()
                    binding.extrasInclude.recyclerView.adapter?.notifyDataSetChanged()
                    if (it.isNewYorker == true) {
                        viewModel.apply {
                            setIngredientAmounts(pizzaLeftLiveData.value?.defaultIngredientIds, HalfSelection.LEFT)
                            setIngredientAmounts(pizzaRightLiveData.value?.defaultIngredientIds, HalfSelection.RIGHT)
                        }
                    }
                    notifyLeftAdapter()
                    notifyRightAdapter()
                    updateLeftView()
                    updateRightView()
                    updateCrustImage()
                }
            }
            // The pair carries the selected sauce position first and the sauce list second.
            saucePairLiveData.observe(viewLifecycleOwner) { sauces ->
                sauces?.run { updateDippingSauces(first, second) }
            }
            // A right half change redraws that half and the price, but unlike the left observer it
            // does not touch sauces, sizes or the dialog.
            pizzaRightLiveData.observe(viewLifecycleOwner) {
                updateRightView()
                updatePriceText()
            }
            // Fed by the quantity picker listener set in onViewCreated.
            quantityLive.observe(viewLifecycleOwner) {
                updatePriceText()
            }
            ingredientsLiveData.observe(viewLifecycleOwner) {
                notifyLeftAdapter()
            }
        }


    }

    private fun notifyLeftAdapter() {
        binding.summaryInclude.firstList.adapter?.notifyDataSetChanged()
    }

    private fun updatePriceText() {
        binding.priceText.text = viewModel.priceLabel
    }

    private fun notifyRightAdapter() {
        binding.summaryInclude.secondList.adapter?.notifyDataSetChanged()
    }

    private fun updateSizeIcon() {
        binding.notesInclude.secondIcon.setImageResource(R.drawable.ic_pizza_size_medium)
    }

    /**
     * Adds both halves as one pair, confirms with a toast, then reports RESULT_OK and closes; the
     * result is set before finish so the caller receives it.
     */
    fun addToCart() {
        viewModel.addPizzaPair()
        showFragmentToast(R.string.alert_item_add_to_cart)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Results are handled whatever resultCode is, and a missing extra simply skips that step. The
     * customization screens return a "base_pizza" whose crusts and default price are copied onto
     * the other half in place, which does not make that half's live data emit.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // left half customization
            3003 -> {
                // The left result replaces the left half, which triggers the left observer; the
                // right half gets the base pizza's crusts and price first.
                viewModel.cartOpened = false
                data?.getParcelableExtra<Pizza>("base_pizza")?.let {
                    viewModel.pizzaRightLiveData.value?.run {
                        crusts = it.crusts
                        defaultPrice = it.defaultPrice
                    }
                }
                data?.getParcelableExtra<Pizza>("pizza")?.let {
                    viewModel.pizzaLeftLiveData.value = it
                    notifyLeftAdapter()
                    viewModel.recalculatePrice()
                }
            }
            // right half customization
            3004 -> {
                viewModel.cartOpened = false
                data?.getParcelableExtra<Pizza>("base_pizza")?.let {
                    viewModel.pizzaLeftLiveData.value?.run {
                        crusts = it.crusts
                        defaultPrice = it.defaultPrice
                    }
                }
                data?.getParcelableExtra<Pizza>("pizza")?.let {
                    viewModel.pizzaRightLiveData.value = it
                    notifyRightAdapter()
                    viewModel.recalculatePrice()
                }
            }
            // half and half topping picker
            3009 -> {
                // Replaces both halves with the picked pair. Both take the left half's size and
                // category and the current crust's crustAndSizeId, and the right half is set
                // before the left one. The new left half keeps the previous left ingredient
                // selection when there was one, and otherwise gets its defaults.
                data?.getParcelableExtra<PizzaHnH>("half_and_half_pizza")?.let { toppingPair ->
                    if (viewModel.pizzaRightLiveData.value == null) {
                        showIngredientPanels()
                    }
                    // These values are read before the left half is replaced, since the
                    // replacement would otherwise overwrite them.
                    val selectedSize = viewModel.pizzaLeftLiveData.value?.selectedSize
                    val categoryNameEn = viewModel.pizzaLeftLiveData.value?.categoryNameEn
                    viewModel.pizzaRightLiveData.value = toppingPair.rightPizza.also {
                        it.selectedSize = selectedSize
                        it.categoryNameEn = categoryNameEn
                        viewModel.crustLiveData.value?.run { it.setSelectedCrustByCrustAndSizeId(crustAndSizeId) }
                    }
                    viewModel.applyDefaultIngredientsRight()
                    notifyRightAdapter()
                    val updatedPizza = toppingPair.leftPizza.apply {
                        viewModel.crustLiveData.value?.run {
                            setSelectedCrustByCrustAndSizeId(crustAndSizeId)
                        }
                        this.selectedSize = selectedSize
                        this.categoryNameEn = categoryNameEn
                    }
                    viewModel.pizzaLeftLiveData.value?.selectedIngredients?.let {
                        viewModel.pizzaLeftLiveData.value = updatedPizza.apply {
                            selectedIngredients = it
                        }
                    } ?: run {
                        viewModel.pizzaLeftLiveData.value = updatedPizza
                        viewModel.applyDefaultIngredientsLeft()
                    }
                    notifyLeftAdapter()
                    viewModel.recalculatePrice()
                    updatePriceText()
                }
            }
            // The returned right pizza becomes the left half, with the current crust selected and
            // its default ingredients applied, while the existing right half takes the returned
            // left pizza's crusts and default price.
            3010 -> {
                data?.getParcelableExtra<PizzaHnH>("half_and_half_pizza")?.let { newPizzaPair ->
                    viewModel.pizzaRightLiveData.value?.run {
                        crusts = newPizzaPair.leftPizza.crusts
                        defaultPrice = newPizzaPair.leftPizza.defaultPrice
                    }
                    viewModel.pizzaLeftLiveData.value = newPizzaPair.rightPizza.also {
                        viewModel.crustLiveData.value?.run {
                            it.setSelectedCrustByCrustAndSizeId(crustAndSizeId)
                        }
                    }
                    viewModel.applyDefaultIngredientsLeft()
                    viewModel.recalculatePrice()
                }
            }
            // The returned pizza becomes the left half and its default ingredient ids become the
            // selection.
            3011 -> {
                data?.getParcelableExtra<Pizza>("pizza")
                    ?.let { viewModel.apply {
                        pizzaLeftLiveData.value = it
                        setDefaultIngredients(it.defaultIngredientIds)
                        notifyLeftAdapter()
                    }
                }
            }
        }
    }

    /**
     * Clears every stored Glide future before the view goes away, so no loaded bitmap is delivered
     * to views that no longer exist.
     */
    override fun onDestroyView() {
        imageTargets.forEach { Glide.with(this).clear(it) }
        imageTargets.clear()
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = CalnoRixBinding2.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The medium row is drawn as selected before any data arrives. The observers are registered
     * before the view model is seeded, so seeding produces a full first draw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectMediumSize()
        binding.notesInclude.secondOption.setOnClickListener(::onMediumSizeClick)
        binding.notesInclude.firstOption.setOnClickListener(::onLargeSizeClick)
        binding.quantityPicker.onValueChanged = {
            viewModel.quantityLive.value = it
        }

        observeViewModel()

        viewModel.apply {
            panType = PanType.HALF_N_HALF
            // Seeding happens only when the view model holds no left pizza yet, so a rebuilt view
            // keeps the user's halves and size; the New York flag, though, is read again from the
            // arguments each time.
            val isFirstSeed = pizzaLeftLiveData.value == null
            if (isFirstSeed) pizzaLeftLiveData.value = arguments?.get("pizza") as Pizza
            isNewYorkPizza = arguments?.getBoolean("is_new_york_pizza", false) ?: false
            if (isFirstSeed) selectedSizeLive.value = defaultSize
            loadData()
            loadSauces()
        }

        // When the cart has been opened, the medium subtitle shows the large-people label instead.
        if (viewModel.cartOpened) {
            binding.notesInclude.secondSubtitle.text =
                getString(R.string.label_pizza_size_large_people)
        }
        // Click wiring: the checkout and first buttons open left customization, the add and second
        // buttons open right customization, the cancel button adds the pair to the cart, and the
        // save button opens the topping picker.
        binding.checkoutButton.setOnClickListener(::onLeftCustomizeClick)
        binding.summaryInclude.firstButton.setOnClickListener(::onLeftImageClick)
        binding.addButton.setOnClickListener(::onRightImageClick)
        binding.summaryInclude.secondButton.setOnClickListener(::onRightCustomizeClick)
        binding.cancelButton.setOnClickListener(::onAddToCartClick)

        binding.saveButton.setOnClickListener(::onToppingClick)
        binding.extrasInclude.recyclerView.run {
            // Crust choices are laid out four to a row.
            layoutManager = GridLayoutManager(context, 4)
            adapter = CrustAdapter(viewModel)
        }
        binding.footerInclude.recyclerView.run {
            // A sauce tap passes its position to the view model, which emits the sauce pair that
            // updateDippingSauces draws.
            adapter = DippingSauceAdapter {
                viewModel.selectSauceAt(it)
            }
            isNestedScrollingEnabled = false
        }

        setupContentAnimation()
        setupLeftIngredientList()
        setupRightIngredientList()
    }

    /**
     * Opens the customization screen for the left half, starting nothing if there is none. It
     * sends the half, its ingredients, the right half's halfAndHalfId (or -1), the quantity,
     * prices, crust and size; the request code 3003 is the one onActivityResult treats as the left
     * result.
     */
    fun openLeftCustomization() {
        Intent(context, PizzaCustomizationActivity::class.java).also {
            viewModel.pizzaLeftLiveData.value?.let {  pair ->
                pair.selectedIngredients?.let { ingredients ->
                    it.putExtra("ingredient", ingredients as ArrayList<Ingredient>)
                }
                it.putExtra("pizza", pair)
                it.putExtra("base_pizza_half_and_half_id", viewModel.pizzaRightLiveData.value?.halfAndHalfId ?: -1)
                it.putExtra("pizza_amount", viewModel.quantityLive.value)
                it.putExtra("pizza_price", viewModel.crustAndRightPrice)
                it.putExtra("isFullPan", false)
                it.putExtra("base_pizza_half_and_half_price", viewModel.crustPrice)
                it.putExtra("is_new_york_pizza", viewModel.crustLiveData.value?.isNewYorker)
                it.putExtra("half_side", HalfSelection.LEFT.value)
                it.putExtra("selected_pizza_size", viewModel.selectedSizeLive.value?.value)
                it.putExtra("selected_pizza_crust", viewModel.crustLiveData.value?.crustAndSizeId)
                it.putExtra(Params.key(), arguments?.getString(Params.key()))
                startActivityForResult(it, 3003)
            }
        }
    }

    /**
     * Mirror of openLeftCustomization for the right half, sending the left half's id and the
     * crust-and-left price under request code 3004.
     */
    fun openRightCustomization() {
        Intent(context, PizzaCustomizationActivity::class.java).also {
            viewModel.pizzaRightLiveData.value?.let {  pair ->
                pair.selectedIngredients?.let { ingredients ->
                    it.putExtra("ingredient", ingredients as ArrayList<Ingredient>)
                }
                it.putExtra("pizza", pair)
                it.putExtra("base_pizza_half_and_half_id", viewModel.pizzaLeftLiveData.value?.halfAndHalfId)
                it.putExtra("pizza_amount", viewModel.quantityLive.value)
                it.putExtra("pizza_price", viewModel.crustAndLeftPrice)
                it.putExtra("isFullPan", false)
                it.putExtra("base_pizza_half_and_half_price", viewModel.crustPrice)
                it.putExtra("is_new_york_pizza", viewModel.crustLiveData.value?.isNewYorker)
                it.putExtra("half_side", HalfSelection.RIGHT.value)
                it.putExtra("selected_pizza_size",viewModel.selectedSizeLive.value?.value)
                it.putExtra("selected_pizza_crust", viewModel.crustLiveData.value?.crustAndSizeId)
                it.putExtra(Params.key(), arguments?.getString(Params.key()))
                startActivityForResult(it, 3004)
            }
        }
    }

    /**
     * Starts the topping picker only when the left half has a halfAndHalfId; it returns under
     * 3009, and the slide-in transition is applied to the hosting activity right after the start.
     */
    fun openToppingPicker() {
        Intent(context, PizzaToppingActivity::class.java).also {
            viewModel.pizzaLeftLiveData.value?.halfAndHalfId?.let { id ->
                it.putExtra("change_topping_for", ToppingTarget.PIZZA_HNH.value)
                it.putExtra("pizza_id", id)
                it.putExtra("is_new_york_pizza", viewModel.crustLiveData.value?.isNewYorker)
                it.putExtra("selected_pizza_size", viewModel.selectedSizeLive.value?.value)
                it.putExtra("selected_pizza_crust", viewModel.crustLiveData.value?.crustAndSizeId)
                it.putExtra(Params.key(), arguments?.getString(Params.key()))
                startActivityForResult(it, 3009)
                activity?.let { it.slideIn() }
            }
        }
    }

    /**
     * The click handlers ignore the clicked view and only forward to the matching action.
     */
    private fun onLeftCustomizeClick(view: View) {
        openLeftCustomization()
    }

    private fun onLeftImageClick(view: View) {
        openLeftCustomization()
    }

    private fun onRightImageClick(view: View) {
        openRightCustomization()
    }

   private fun onRightCustomizeClick(view: View) {
        openRightCustomization()
    }

    private fun onAddToCartClick(view: View) {
        addToCart()
    }

    private fun onToppingClick(view: View) {
        openToppingPicker()
    }


    /**
     * Size clicks only write the live data; the size observer redraws the rows and the price.
     */
    private fun onMediumSizeClick(view: View) {
        viewModel.selectedSizeLive.value = PizzaSize.MEDIUM
    }

    private fun onLargeSizeClick(view: View) {
        viewModel.selectedSizeLive.value = PizzaSize.LARGE
    }

    /**
     * The callback defaults to null, and sheetLazy builds the dialog without one.
     */
    private fun createSheet(block: ((androidx.fragment.app.DialogFragment) -> Unit)? = null) = DipperWarningPopupDialogFragment.newInstance(block)
}
