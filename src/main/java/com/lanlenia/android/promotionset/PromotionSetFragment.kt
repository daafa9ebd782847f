/*
 * Shows one promotion set and lets the user fill its sub-items, pick a quantity and add the set to
 * the cart. The view model is shared with the host activity and holds all state. The fragment only
 * renders it and launches other screens. Once categories load, the arguments are resolved into a
 * category/promotion pair, the promotion is fetched and then drawn. Each sub-item row opens either
 * a pizza editor or a product picker, and the result comes back through onActivityResult into the
 * view model at the same item index. The cart button goes through authentication first when the
 * user is not signed in.
 */
package com.lanlenia.android.promotionset

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.appbar.ToolbarScrollHost
import com.minor.pizzacompany.R
import com.lanlenia.android.authentication.AuthenticationActivity
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.menu.dialog.FlashDealEndedSource
import com.lanlenia.android.pizza.calnorix.CalnoRixActivity
import com.lanlenia.android.promotionproduct.PromotionProductActivity
import constants.AuthExtraKeys
import constants.ExtraKeys
import constants.ExtraKeys2
import constants.ExtrasHelper
import com.lanlenia.android.common.entity.Item.ItemType
import constants.PanType
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.PromotionSetFragmentBinding
import datetime.ProgressDialogHost
import app.ui.extensions.setFragmentActionBarFlags
import app.ui.extensions.showFragmentToast
import app.ui.extensions.showDialogSafely
import app.ui.extensions.slideIn
import app.ui.extensions.slideInUp
import flashdeal.FlashDealEndedDialog
import flashdeal.FlashDealEndedListener
import app.ui.extensions.finishActivity
import androidx.appcompat.app.AppCompatActivity
import app.textutil.toIntOrUnset
import progress.PizzaTracker
import app.ui.ext.loadImage
import app.ui.ext.setVisibleOrGone

/**
 * Acts as the host for the progress dialog, the scrolling toolbar and the flash-deal-ended dialog
 * callbacks.
 */
@AndroidEntryPoint
class PromotionSetFragment :
    Hilt_PromotionSetFragment<PromotionSetViewModel>(),
    ProgressDialogHost, ToolbarScrollHost, FlashDealEndedListener {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PromotionSetFragmentBinding

    override val toolbarTitle: String get() {
        return getString(R.string.label_promotion_set)
    }

    /**
     * Dialogs are attached to the child fragment manager, so they belong to this fragment rather
     * than the activity.
     */
    override val dialogFragmentManager: FragmentManager by lazy {
        childFragmentManager
    }
    override val progressDialog: PizzaTracker by lazy {
        PizzaTracker()
    }

    /**
     * Adds the current copies to the cart, shows the toast, then closes the whole host activity,
     * not just this fragment.
     */
    private fun addToCart() {
        viewModel.addCopiesToCart()
        showFragmentToast(R.string.alert_item_add_to_cart)
        finishActivity()
    }

    /**
     * Signed-out users are sent to authentication with request code 1001, and an OK result for
     * that code opens the cart in onActivityResult.
     */
    private fun onCartClicked() {
        if (viewModel.isSignedIn) {
            // Copied to a local so the null check can smart-cast before slideIn.
            val activity = activity
            startActivity(Intent(context, CartActivity::class.java))
            if (activity != null)
                activity.slideIn()
        } else {
            openAuthentication()
        }

    }

    /**
     * Does nothing for a null or empty pizza. The item index travels in the extras so the returned
     * pizza can be written back to the same row.
     */
    private fun openCalnoRix(itemId: Int, pizza: Pizza?, quantity: Int, itemIndex: Int) {
        if (pizza == null || pizza.isEmpty())
            return
        val intent = Intent(activity, CalnoRixActivity::class.java)
        intent.putExtra("pizza", pizza)
        intent.putExtra("promotionChanged", true)
        intent.putExtra(ExtraKeys.PROMOTION_ID, itemId)
        intent.putExtra("pizza_id", pizza.itemId)
        intent.putExtra(ExtraKeys.QUANTITY, quantity)
        intent.putExtra(ExtraKeys.MINIMUM_PRICE, viewModel.minimumPrice)
        // The pan type is always FULL_PAN here, whatever the sub-item held before.
        PanType.FULL_PAN.putTo(intent, ExtrasHelper.PAN_TYPE)
        intent.putExtra(ExtraKeys.ITEM_INDEX, itemIndex)
        startActivityForResult(intent, ExtraKeys.PIZZA_OPTION_ITEM_CODE)
        activity?.slideIn()
    }

    /**
     * Request code 1001 is matched literally in onActivityResult, so both places must change
     * together.
     */
    private fun openAuthentication() {
        val intent = Intent(context, AuthenticationActivity::class.java)
        intent.putExtra(AuthExtraKeys.IS_PROMOTION_CHANGED, true)
        startActivityForResult(intent, 1001)
        activity?.slideInUp()
    }

    /**
     * A null quantity cancels the launch. The quantity is sent under the option id key, and the
     * category id is taken from the current pair, so it is null before that pair is set.
     */
    private fun openPromotionProduct(itemIndex: Int, itemId: Int, quantity: Int?) {
        quantity ?: return
        val intent = Intent(activity, PromotionProductActivity::class.java)
        intent.putExtra(ExtraKeys.PROMOTION_ID, itemId)
        intent.putExtra(ExtraKeys2.optionIdKey, quantity)
        intent.putExtra(ExtraKeys.ITEM_INDEX, itemIndex)
        intent.putExtra(ExtraKeys2.CATEGORY_ID, viewModel.categoryPromotionIdLiveData
            .value?.first)
        startActivityForResult(intent, ExtraKeys.PROMOTION_PRODUCT_ITEM_CODE)
        activity?.slideIn()
    }

    /**
     * Pizza sub-items go to the pizza editor. Every other type goes to the product picker, and
     * only that branch records the selected item index.
     */
    private fun onChangePromotion(itemIndex: Int) {
        val promotionId = viewModel.itemId
        val subType = viewModel.getSubItemType(position = itemIndex)
        when (subType) {
            ItemType.PIZZA ->
                openCalnoRix(itemId = promotionId
                    , pizza = viewModel.getSubItemPizza(position = itemIndex)
                    , quantity = viewModel.getSubItemQuantity(position = itemIndex)
                    , itemIndex = itemIndex)
            else -> {
                openPromotionProduct(itemIndex = itemIndex,
                    itemId = viewModel.itemId,
                    quantity = viewModel.getSubItemQuantity(position = itemIndex))
                viewModel.setSelectedItemId(itemIndex)
            }
        }
    }

    /**
     * Does nothing when the fragment is detached, because there is no activity to start from.
     */
    private fun openMainMenu() {
        activity?.let {
            MainActivity.startMainActivity(it, R.id.navigation_menu)
            finishActivity()
        }
    }

    /**
     * Events from dialog
     */
    override fun onFlashDealEnded(flashDealEndedSource: FlashDealEndedSource) {
        // Reacts only to the PromotionSet source.
        if (flashDealEndedSource is FlashDealEndedSource.PromotionSet) {
            openMainMenu()
        }
    }

    /**
     * ViewModelLiveData observer
     */
    override fun observeViewModel() {
        super.observeViewModel()
        val viewModel = viewModel
        // Fetches only when both ids are present and differ from the loaded promotion, so a
        // re-emitted pair with the same promotion does not reload it.
        viewModel.categoryPromotionIdLiveData
            .observe(viewLifecycleOwner, { (categoryId, promotionId) ->
                if (categoryId != null && promotionId != null &&
                    viewModel.promotionLiveData_.value?.itemId != promotionId
                ) {
                    viewModel.getPromotionById(promotionId, categoryId)
                }
            })

        viewModel.screenLoading
            .observe(viewLifecycleOwner, { isLoading -> setLoading(isLoading) })
        // On each promotion emission, default crusts are reset, the promotion is rendered and
        // tracked, and a quantity observer is registered.
        viewModel.promotionLiveData_
            .observe(viewLifecycleOwner, { promotion ->
                viewModel.setDefaultCrusts()
                promotion?.apply {
                    showPromotion(this)
                    viewModel.trackPromotion(promotion = promotion)
                }
                viewModel.quantityLiveData_.observe(viewLifecycleOwner, { quantity ->
                    quantity?.let {
                        // For example, a total minimum price of 199 and a quantity of 2 give 398,
                        // shown as "฿ 398".
                        val totalPrice = viewModel.getTotalMinimumPrice() * it
                        viewModel.promotionLiveData_.value?.totalPrice = viewModel.minimumPrice
                        binding.titleTextView.text = "\u0e3f $totalPrice"
                    }
                })
            })
        // purchaseAllowed drives two things: whether the purchase container is visible and whether
        // the action button is enabled.
        viewModel.purchaseAllowed
            .observe(viewLifecycleOwner, { show -> binding.firstContainer.setVisibleOrGone(show) })
        viewModel.purchaseAllowed.observe(viewLifecycleOwner, {
            binding.actionButton.isEnabled = it
        })
        // The dialog reports back through onFlashDealEnded, which opens the main menu for this
        // source.
        viewModel.promotionEventLiveData_.observe(viewLifecycleOwner, { promotion ->
            val dialog = FlashDealEndedDialog.newInstance(
                flashDealEndedSource =
                FlashDealEndedSource.PromotionSet(promotion = promotion)
            )
            dialog.showDialogSafely(childFragmentManager)
        })
        // A non-empty slug takes priority and is resolved through the view model; otherwise the
        // stored integer id is used. create stores "" for a null slug, so that case falls through
        // to the id. getInt returns 0 for a missing key.
        viewModel.categories.observe(viewLifecycleOwner, {
            val bundle = arguments
            bundle ?: return@observe
            val categorySlug = bundle.getString(ExtraKeys.CATEGORY_SLUG)
            val categoryId =
                if (categorySlug != null && categorySlug.isNotEmpty()) {
                    viewModel.getCategoryIdBySlug(categorySlug)
                } else bundle.getInt(ExtraKeys.CATEGORY_ID)
            val promotionId = bundle.getInt(ExtraKeys.PROMOTION_ID)

            // Setting this pair triggers the category/promotion observer above, which fetches the
            // promotion.
            viewModel.setCategoryPromotionId(Pair(categoryId, promotionId))
        })
    }

    /**
     * A null image URL is passed as an empty string. The whole list is redrawn because sub-items
     * may have changed.
     */
    fun showPromotion(promotion: Promotion) {
        binding.promotionImageView.loadImage(promotion.imageUrl ?: "")
        binding.titleTextView.text = "\u0e3f ${viewModel.totalPrice}"
        binding.promotionsRecyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not OK are ignored. A missing item index defaults to -1, which is
        // passed on to the view model unchanged.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            ExtraKeys.PROMOTION_PRODUCT_ITEM_CODE -> {
                if (data != null) {
                    val product = data.getParcelableExtra<Product>(ExtraKeys.PRODUCT)
                    val itemIndex = data.getIntExtra(ExtraKeys.ITEM_INDEX, -1)
                    viewModel.setSubItemProduct(readyProduct = product, position = itemIndex)
                }
            }
            ExtraKeys.PIZZA_OPTION_ITEM_CODE -> {
                if (data != null) {
                    val pizzaId = data.getIntExtra("pizza_id", -1)
                    val itemIndex = data.getIntExtra(ExtraKeys.ITEM_INDEX, -1)
                    val pizza = data.getParcelableExtra<Pizza>(ExtraKeys.EXTRA_PIZZA)
                    viewModel.setSubItemPizza(pizzaId, position = itemIndex
                        , pizza = pizza)
                }
            }
            // Authentication succeeded after a cart tap, so the cart is opened now.
            1001 -> {
                startActivity(Intent(context, CartActivity::class.java))
                activity?.slideIn()
            }
        }
    }

    /** Fragment setup section ------------------------------------------------------------------ */

    override val hostActivity: Activity? get() = activity

    /**
     * Inflates without attaching; the fragment manager adds the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PromotionSetFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Sets up the toolbar, list, listeners and counter, then reads the position argument. It ends
     * with loadCategories, which starts the chain of categories, then the id pair, then the
     * promotion.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)

        setFragmentActionBarFlags()
        activity?.setTitle("")

        val counterFab = binding.counterFab
        val divider = binding.divider
        val dummyToolbar = binding.toolbar
        adjustAnimation(counterFab, divider, dummyToolbar)
        val promotionsRecyclerView = binding.promotionsRecyclerView
        // The adapter reads rows straight from the view model. Row taps call onChangePromotion
        // with the row index.
        promotionsRecyclerView.adapter = PromotionSetAdapter(
            promotionsRecyclerView.context
            , viewModel
            , { itemIndex: Int ->
                onChangePromotion(itemIndex = itemIndex)
            }
            , viewModel::showPromotion
        )
        promotionsRecyclerView.layoutManager = LinearLayoutManager(
            promotionsRecyclerView.context
            , LinearLayoutManager.VERTICAL
            , false)
        binding.actionButton.setOnClickListener { addToCart() }
        binding.counterFab.setOnClickListener { onCartClicked() }
        // The initial badge count is the current cart size, or 0 when the cart has no value yet.
        counterFab.count = viewModel.cartItemsLiveData.value?.size ?: 0
        // Each picker change updates the quantity LiveData, which the quantity observer turns into
        // a new displayed total.
        binding.numberPicker.onValueChanged = { i ->
            viewModel.quantityLiveData_.value = i
        }
        // arguments -------------
        val viewModel = viewModel
        arguments?.let {
            viewModel.setSelectedPosition(it.getInt(ExtraKeys.POSITION))
        }
        viewModel.setDefaultCrusts()
        viewModel.loadCategories()
    }

    /**
     * Shows or hides the progress dialog, tied to this fragment's lifecycle.
     */
    fun setLoading(isLoading: Boolean) {
        showDialogWithLifecycle(lifecycle, isLoading)
    }

    override val appBarLayout get() = binding.appBar

    companion object Factory {

        /**
         * A null category is converted with toIntOrUnset, a null slug is stored as "" and the
         * position defaults to -1. The categories observer later reads these keys back.
         */
        fun create(promotionId: Int
                   , categoryId: Int? = null
                   , categorySlug: String? = null
                   , position: Int = -1,
        ): PromotionSetFragment {
            val f = PromotionSetFragment()
            val b = Bundle()
            b.putInt(ExtraKeys.CATEGORY_ID, categoryId.toIntOrUnset())
            b.putString(ExtraKeys.CATEGORY_SLUG, categorySlug ?: "")
            b.putInt(ExtraKeys.PROMOTION_ID, promotionId)
            b.putInt(ExtraKeys.POSITION, position)
            f.arguments = b
            return f
        }
    }

    /**
     * Scoped to the activity, so other fragments in the same activity share this state.
     */
    override val viewModel: PromotionSetViewModel by activityViewModels()
}
