/*
 * Drives the cart screen. It inflates the binding, wires the item, free-item, coupon and cutlery
 * lists, and in observeViewModel reacts to CartViewModel streams to redraw items, the summary, the
 * promo section and the delivery or pickup card, and to start navigation. Other screens open
 * through startActivityForResult with the request codes in the companion, or through four loyalty
 * ActivityResultLaunchers. Results come back to onActivityResult, which mostly resyncs the cart
 * and refreshes the summary. Checkout starts from the view model's checkout forwarder event, runs
 * the gate checks in proceedCheckoutFlow, and finally opens CheckoutActivity on the
 * items-with-cart event. binding must be set in onCreateView before anything else reads it, and
 * recommendedBinding exists only after a recommended-products stub inflates.
 */
package com.lanlenia.android.cart

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.ViewState as CartAction
import app.action.Idle
import app.action.OpenAuthentication
import app.action.OpenLoyaltyRegistration
import app.action.OpenMyCoupons
import app.action.ProceedCheckout
import app.action.RefreshCoupons
import app.action.ShowAvailableCoupons
import app.action.ShowCouponApplied
import app.action.ShowCouponInvalid
import app.action.ShowEmptyCoupons
import app.action.ShowJoinRewards
import app.action.ResetForm as ShowNoPromoCode
import app.cart.adapter.CartAdapter
import app.cart.adapter.CartCouponAdapter
import app.cart.adapter.DividerItemDecoration
import app.cart.adapter.CutleryAdapter
import app.cart.adapter.FreeItemAdapter
import app.cart.adapter.RecommendedAdapter
import com.minor.pizzacompany.R
import com.lanlenia.android.authentication.AuthenticationActivity
import com.lanlenia.android.bogo.calnorix.BogoCalnoRixActivity
import com.lanlenia.android.checkout.CheckoutActivity
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.entity.cart.CutleryOption
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.common.entity.cart.SyncCartCoupon
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.coupons.MyCouponsActivity
import com.lanlenia.android.delivery.AddDeliveryAddressActivity
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.diningdetail.DiningDetailActivity
import com.lanlenia.android.locationmap.LocationMapActivity
import com.lanlenia.android.menucategory.CategoryActivity
import com.lanlenia.android.loyalty_program.ui.LoyaltyProgramActivity
import com.lanlenia.android.menu.dialog.FlashDealEndedSource
import com.lanlenia.android.pizza.calnorix.CalnoRixActivity
import com.lanlenia.android.promotionproduct.PromotionProductActivity
import constants.ArgumentKeys
import ji.ArgumentKeys2
import constants.BogoArgumentKeys
import constants.ExtraKeys2
import constants.IntentExtraKeys
import com.lanlenia.android.common.entity.Item.ItemType
import keys.LoyaltyKeys
import constants.DeliveryMethod as OrderMethod
import constants.PanType
import constants.Params
import constant.ProductKeys
import app.binding2.CartBaseBinding as FragmentCartBinding
import app.binding2.LayoutRecommendedProductsBinding
import app.ui.extensions.showDialogSafely
import app.ui.extensions.slideIn
import app.ui.extensions.slideInUp
import flashdeal.FlashDealEndedDialog
import flashdeal.FlashDealEndedListener
import app.textutil.formatPhoneNumber
import datetime.ProgressDialogHost
import app.ui.extensions.finish
import progress.LoadingDialog
import app.ui.util.getColorOrBlack
import app.ui.ext.gone
import app.ui.ext.setGoneOrVisible
import app.ui.ext.hide
import ui.setTextAppearanceAttr
import app.ui.ext.visible
import app.ui.ext.visibleIf
import app.base.BaseFragment

/**
 * ProgressDialogHost is met by the two lazy members below, and FlashDealEndedListener by
 * onFlashDealEnded, which resets the flash-deal guard.
 */
class CartFragment : HiltCartFragment<CartViewModel>(), ProgressDialogHost, FlashDealEndedListener {

    /**
     * Created on first use and reused for every later loading toggle that handleLoading passes
     * through showDialogWithLifecycle.
     */
    override val progressDialog: LoadingDialog by lazy {
        LoadingDialog()
    }

    /**
     * Uses the child manager, so the progress dialog belongs to this fragment and not to the host
     * activity.
     */
    override val dialogFragmentManager: FragmentManager by lazy {
        childFragmentManager
    }

    override val viewModel: CartViewModel by viewModels()

    private val invalidCouponDialog by lazy {
        createInvalidCouponDialog()
    }

    /**
     * One adapter instance is kept for the fragment's life, and showCartDiscounts submits each new
     * coupon list to it.
     */
    private val couponAdapter by lazy {
        CartCouponAdapter()
    }

    private lateinit var binding: FragmentCartBinding
    /**
     * Stays null until a stub inflates, and every use goes through safe calls, so notifications
     * sent before inflation do nothing.
     */
    private var recommendedBinding: LayoutRecommendedProductsBinding? = null

    /**
     * Set once the loyalty check has been triggered from the items observer, so later item
     * emissions do not call checkLoyaltyResult again.
     */
    private var loyaltyPrompted = false

    /**
     * Guards the flash-deal dialog so that only one is shown until onFlashDealEnded clears it.
     */
    private var flashDealShown = false

    /**
     * Launchers are registered as field initializers, because the Activity Result API requires
     * registration before the fragment is started. This one only refreshes the user after the
     * loyalty step that proceedCheckoutFlow opens.
     */
    private val loyaltyCheckoutLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                viewModel.updateUser()
            }
        }

    /**
     * Each of the next three launchers reloads the profile with the action that chose it in
     * handleLoyaltyResult. The true flag is passed unchanged to loadUserProfile.
     */
    private val loyaltySignupLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                viewModel.loadUserProfile(RefreshCoupons, true)
            }
        }

    private val loyaltyLinkLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                viewModel.loadUserProfile(OpenMyCoupons, true)
            }
        }

    /**
     * On cancel or any other non-OK result, the pending loyalty action is cleared so that the
     * checkout continuation is dropped.
     */
    private val loyaltyRegisterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                viewModel.loadUserProfile(ProceedCheckout, true)
            } else {
                viewModel.setLoyaltyAction(null)
            }
        }

    /**
     * Opened from proceedCheckoutFlow when the current delivery location cannot be served. Its OK
     * result resyncs with isAddressChanged = true under REQUEST_EDIT_LOCATION.
     */
    private fun openLocationMap(location: Location?) {
        startActivityForResult(
            Intent(context, LocationMapActivity::class.java).apply {
                putExtra(IntentExtraKeys.IS_EDIT_LOCATION, true)
                putExtra(IntentExtraKeys.LOCATION, location)
                putExtra(IntentExtraKeys.IS_RETURN_RESULT, true)
                putExtra(IntentExtraKeys.IS_FROM_CART, true)
                putExtra(IntentExtraKeys.IS_CONFIRM_LOCATION, true)
            },
            REQUEST_EDIT_LOCATION
        )
    }

    /**
     * Reached from changeAddressEvent when it carries false. An OK result resyncs the cart and
     * then calls checkoutWithCode.
     */
    private fun openAddDeliveryAddress(location: Location) {
        startActivityForResult(
            Intent(context, AddDeliveryAddressActivity::class.java).apply {
                putExtra("set_selected_address", true)
                putExtra("no_redirect", true)
                putExtra(IntentExtraKeys.LOCATION, location)
            },
            REQUEST_CHANGE_ADDRESS
        )
    }

    /**
     * Picks the launcher from the follow-up action, so the loyalty result resumes that action. For
     * example, OpenMyCoupons goes to loyaltyLinkLauncher, whose OK result calls
     * loadUserProfile(OpenMyCoupons, true). A null or other action returns without launching
     * anything.
     */
    private fun handleLoyaltyResult(phoneNumber: String?, action: CartAction?) {
        val launcher = when (action) {
            is OpenMyCoupons -> loyaltyLinkLauncher
            is RefreshCoupons -> loyaltySignupLauncher
            is ProceedCheckout -> loyaltyRegisterLauncher
            else -> return
        }
        launcher.launch(
            Intent(
                requireContext(),
                LoyaltyProgramActivity::class.java
            ).apply {
                putExtra("phoneNumber", phoneNumber)
            }
        )
    }

    /**
     * The positive button removes the items the view model reports as unavailable. The negative
     * button only closes the dialog.
     */
    private fun showClearCartDialog() {
        ClearCartDialog.newInstance(
            viewModel.getNearestCategoryText(),
            {
                viewModel.removeUnavailableItems()
                it.dismiss()
            },
            {
                it.dismiss()
            }
        ).show(childFragmentManager, "javaClass")
    }

    /**
     * Sets loading to true before removeCoupon(true), so the loading observer shows the progress
     * dialog while the removal runs.
     */
    private fun createInvalidCouponDialog(): CartDialogFragment {
        return CartDialogFragment.create(
            {
                viewModel.loading.value = true
                viewModel.removeCoupon(true)
                it.dismiss()
            },
            {
                it.dismiss()
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_toolbar_call_center, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the help item is consumed, and it opens a chat session through the view model's
        // chat client. Returning false lets other menu handlers process other items.
        if (item.itemId == R.id.help_menu) {
            activity?.let { activity ->
                viewModel.getChatUI(activity).createClient(activity).onResult { _, chat ->
                    chat.startChatSession(activity)
                }
            }
            return true
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment framework attaches the returned root.
        // The lifecycle owner lets the layout's LiveData bindings update.
        val fragmentBinding = FragmentCartBinding.inflate(inflater, container, false)
        fragmentBinding.lifecycleOwner = this
        // Both recommended product stubs share the same setup once inflated
        val onRecommendedStubInflated: (ViewStub, View) -> Unit = { _: ViewStub, inflatedView: View ->
            recommendedBinding = DataBindingUtil.bind(inflatedView)
            recommendedBinding?.rvRecommendedProducts?.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter =
                    RecommendedAdapter(viewModel).apply {
                        setCategoryClickListener {
                            CategoryActivity.start(requireActivity(), it)
                        }
                    }
            }
        }
        // The stubs themselves inflate later, in showRecommendedDividers, depending on where the
        // view model places the recommendations.
        fragmentBinding.recommendedProductsTopStub.setOnInflateListener(onRecommendedStubInflated)
        fragmentBinding.recommendedProductsBottomStub.setOnInflateListener(onRecommendedStubInflated)
        // Assigned only after the listeners are wired. Every later method dereferences this
        // lateinit field, so none may run before onCreateView.
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is bound before any UI state is set, so the data-bound layout expressions
        // have a source.
        binding.setViewModel(viewModel)
        setHasOptionsMenu(true)
        // Applies the initial blocked state and promo section before the first LiveData emissions
        // arrive.
        setCheckoutBlocked(viewModel.isCheckoutBlocked)
        togglePromoSection(viewModel.isLoggedInNow())
        viewModel.loadCategories()
        binding.run {
            // The cancel button is visible only to guests, as togglePromoSection shows, and it
            // sends them to sign-in.
            redeemCodeLayout.cancelButton.setOnClickListener { openAuthentication() }
            redeemCodeLayout.submitButton.setOnClickListener { applyPromoCode() }
            redeemCodeLayout.editText.setText("")
            emptyCartLayout.actionButton.setOnClickListener { finish() }
            closeButton.setOnClickListener { finish() }
            cartItemRecyclerView.run {
                layoutManager = LinearLayoutManager(context)
                adapter = CartAdapter(
                    viewModel,
                    { category, index ->
                        openCartItemOption(category, index)
                    },
                    { category, index ->
                        openBogoPizza(category, index)
                    },
                    viewModel::removeItem
                )
                addItemDecoration(DividerItemDecoration(context))
            }
            recommendedRecycler.run {
                layoutManager = LinearLayoutManager(context)
                adapter = FreeItemAdapter(viewModel)
            }
            layoutMyCoupons.viewAllButton.setOnClickListener {
                onMyCouponsClick()
            }
            cartDiscountsLayout.recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                adapter = couponAdapter
            }
        }

        setLoyaltyUi()
        // The first sync skips the coupon check. Later syncs from result handlers use the default
        // argument.
        viewModel.syncCart(isCheckCoupon = false)
        viewModel.loadUserProfile()
        viewModel.loadIngredients()

        // Arguments are kept across recreation, so a launch coupon is applied again each time the
        // view is created. No arguments or no key means nothing is applied.
        arguments?.getString(ArgumentKeys.COUPON_CODE, null)?.let {
            viewModel.applyCouponCode(couponCode = it)
        }

        // Letters typed into the promo field are upper-cased as they are entered.
        binding.redeemCodeLayout.editText.filters = arrayOf(InputFilter.AllCaps())

        // If the view model has a pending delivery prompt, dining detail opens in checkout mode
        // right away.
        if (viewModel.deliveryPrompted) {
            openDiningDetail(true)
        }
    }

    /**
     * Runs on every return to the screen: it refreshes the schedule label, ready-to-use coupons
     * and the checkout state.
     */
    override fun onResume() {
        super.onResume()
        setLoyaltyUi()
        viewModel.getReadyToUseCoupons()
        viewModel.checkoutCart()
    }

    /**
     * An OK result resyncs and redraws the cart. Any other result re-runs the loyalty check.
     */
    private fun openDiningDetail(isCheckout: Boolean = false) {
        DiningDetailActivity.launch(
            this,
            true,
            isCheckout,
            false,
            REQUEST_DINING_DETAIL
        )
    }

    /**
     * From openCartItemOption, c is the promotion category, p the sub-item index, position the
     * cart item index and orderItemId the sub-item index again.
     */
    private fun openPromotionProduct(
        c: Int?,
        p: Int,
        position: Int,
        promotionId: Int,
        orderItemId: Int,
        productId: Int?
    ) {
        if (activity != null) {
            // The selected index is recorded before launching, so the view model knows which
            // promotion the result belongs to.
            viewModel.setSelectedPromotionIndex(position)
            startActivityForResult(
                Intent(activity, PromotionProductActivity::class.java).apply {
                    putExtra(ExtraKeys2.CATEGORY_ID, c)
                    putExtra(ExtraKeys2.ITEM_POSITION, position)
                    putExtra(ExtraKeys2.PROMOTION_INDEX, p)
                    putExtra(ArgumentKeys.PROMOTION_ID, promotionId)
                    putExtra(ExtraKeys2.ORDER_ITEM_INDEX, orderItemId)
                    putExtra(ProductKeys.PRODUCT_ID, productId)
                },
                REQUEST_PROMOTION_PRODUCT
            )
            activity?.slideIn()
        }
    }

    /**
     * Opens the loyalty program without extras, and its OK result is handled under
     * REQUEST_LOYALTY_PROGRAM.
     */
    private fun openLoyaltyProgramFromStart() {
        Intent(context, LoyaltyProgramActivity::class.java).apply {
            startActivityForResult(this, REQUEST_LOYALTY_PROGRAM)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Dispatches on the request code, so each screen opened from here must use a code that has
        // a matching branch. Results with unmatched codes fall to the last branch.
        when (requestCode) {
            REQUEST_LOGIN -> {
                if (resultCode == RESULT_OK) {
                    // After sign-in, a login flagged for loyalty goes straight to the loyalty
                    // program. Otherwise the member-only promo form, coupons and label are
                    // refreshed, the cart is resynced, and a tap on the checkout button is
                    // simulated.
                    if (data?.getBooleanExtra(ArgumentKeys.IS_OPEN_LOYALTY, false) == true) {
                        openLoyaltyProgramFromStart()
                    } else {
                        togglePromoSection(viewModel.isLoggedInNow())
                        viewModel.refreshSavedCoupons()
                        setLoyaltyUi()
                        viewModel.syncCart()
                        binding.checkoutButton.performClick()
                    }
                }
            }

            REQUEST_CHANGE_LOCATION -> {
                if (resultCode == RESULT_OK) {
                    viewModel.syncCart()
                    refreshCartUi()
                    onCheckoutSummaryChanged()
                }
            }

            // Redraws the items whatever the result code is.
            REQUEST_REFRESH_CART -> {
                refreshCartItemsUi()
            }

            REQUEST_DINING_DETAIL -> {
                if (resultCode == RESULT_OK) {
                    viewModel.syncCart()
                    refreshCartUi()
                    onCheckoutSummaryChanged()
                } else {
                    viewModel.checkLoyaltyResult()
                }
            }

            REQUEST_LOYALTY_PROGRAM -> {
                if (resultCode == RESULT_OK) {
                    togglePromoSection(viewModel.isLoggedInNow())
                    viewModel.refreshSavedCoupons()
                    setLoyaltyUi()
                    viewModel.syncCart()
                    // Unlike the login branch, this one also refreshes the summary and reloads the
                    // profile with RefreshCoupons.
                    binding.checkoutButton.performClick()
                    onCheckoutSummaryChanged()
                    viewModel.loadUserProfile(RefreshCoupons, true)
                }
            }

            REQUEST_PROMOTION_PRODUCT -> {
                if (resultCode == RESULT_OK) {
                    data?.run {
                        // A missing extra becomes null for the product and -1 for the promotion id
                        // or order item index. These values are passed to the view model as they
                        // are.
                        viewModel.setPromotionSelectionProduct(
                            getParcelableExtra(ExtraKeys2.PRODUCT),
                            getIntExtra(ArgumentKeys.PROMOTION_ID, -1),
                            getIntExtra(ExtraKeys2.ORDER_ITEM_INDEX, -1)
                        )
                    }
                    onCheckoutSummaryChanged()
                }
            }

            REQUEST_PIZZA_OPTION -> {
                if (resultCode == RESULT_OK) {
                    data?.run {
                        // Reads back the same pizza id, promotion id and order item index that
                        // openCalnoRix put into the request, with -1 for any that are missing.
                        viewModel.setPromotionSelectionPizza(
                            getIntExtra("pizza_id", -1),
                            getParcelableExtra(ExtraKeys2.PIZZA),
                            getIntExtra(ExtraKeys2.ORDER_ITEM_INDEX, -1),
                            getIntExtra(ArgumentKeys.PROMOTION_ID, -1)
                        )
                    }
                    onCheckoutSummaryChanged()
                }
            }

            REQUEST_BOGO_PIZZA_OPTION -> {
                if (resultCode == RESULT_OK) {
                    data?.run {
                        // The request code alone decides the BOGO slot: REQUEST_BOGO_PIZZA_OPTION
                        // fills the first pizza and REQUEST_BOGO_PIZZA_OPTION2 the second, as
                        // chosen in openBogoCalnoRix.
                        viewModel.addPizzaToBogo(
                            getParcelableExtra("pizza"),
                            getIntExtra(ArgumentKeys.PROMOTION_ID, -1)
                        )
                    }
                    onCheckoutSummaryChanged()
                }
            }

            REQUEST_BOGO_PIZZA_OPTION2 -> {
                if (resultCode == RESULT_OK) {
                    data?.run {
                        viewModel.addPizzaToBogoSecond(
                            getParcelableExtra("pizza"),
                            getIntExtra(ArgumentKeys.PROMOTION_ID, -1)
                        )
                    }
                    onCheckoutSummaryChanged()
                }
            }

            REQUEST_CHANGE_ADDRESS -> {
                if (resultCode == RESULT_OK) {
                    viewModel.syncCart()
                    // After a new address is saved, checkout is retried at once through
                    // checkoutWithCode.
                    viewModel.checkoutWithCode()
                    onCheckoutSummaryChanged()
                }
            }

            REQUEST_CHANGE_ADDRESS_DELIVERY -> {
                if (resultCode == RESULT_OK) {
                    // Both address-edit paths resync with isAddressChanged = true and then redraw.
                    viewModel.syncCart(isAddressChanged = true)
                    refreshCartUi()
                    onCheckoutSummaryChanged()
                }
            }

            REQUEST_EDIT_LOCATION -> {
                if (resultCode == RESULT_OK) {
                    viewModel.syncCart(isAddressChanged = true)
                    refreshCartUi()
                    onCheckoutSummaryChanged()
                }
            }

            else -> {
                // Covers REQUEST_LOGIN_DELIVERY, REQUEST_MY_COUPONS_LOYALTY and any other code: it
                // only clears the loading flag, which hides the progress dialog.
                viewModel.loading.value = false
            }
        }
    }

    /**
     * Pushes the schedule label first, so the refreshed cart and the redrawn rows read the current
     * date-time text.
     */
    private fun refreshCartUi() {
        setLoyaltyUi()
        viewModel.refreshCart()
        binding.cartItemRecyclerView.adapter?.notifyDataSetChanged()
    }

    companion object {

        /**
         * Values only need to differ from each other, because onActivityResult matches them
         * exactly.
         */
        private const val REQUEST_LOGIN = 1001
        private const val REQUEST_LOGIN_DELIVERY = 1002
        private const val REQUEST_CHANGE_ADDRESS = 3015
        private const val REQUEST_CHANGE_ADDRESS_DELIVERY = 3016
        private const val REQUEST_EDIT_LOCATION = 3017
        private const val REQUEST_PROMOTION_PRODUCT = 3001
        private const val REQUEST_PIZZA_OPTION = 3002
        private const val REQUEST_BOGO_PIZZA_OPTION = 4001
        private const val REQUEST_BOGO_PIZZA_OPTION2 = 4002
        private const val REQUEST_CHANGE_LOCATION = 3005
        private const val REQUEST_REFRESH_CART = 3007
        private const val REQUEST_DINING_DETAIL = 9000
        private const val REQUEST_LOYALTY_PROGRAM = 10001
        private const val REQUEST_MY_COUPONS_LOYALTY = 10007

        /**
         * A null code leaves arguments null, so the safe call in onViewCreated applies nothing.
         */
        fun newInstance(couponCode: String?): CartFragment {
            val f = CartFragment()
            couponCode?.let {
                f.arguments = Bundle().apply {
                    putString(
                        ArgumentKeys.COUPON_CODE,
                        it
                    )
                }
            }
            return f
        }
    }

    fun notifyRecommendedChanged() {
        recommendedBinding?.rvRecommendedProducts?.apply {
            adapter?.notifyDataSetChanged()
        }
    }

    fun setProgressVisible(isLoading: Boolean) {
        // Receives the negated loading flag from the search-loading observer.
        recommendedBinding?.progressRecommendedProducts?.setGoneOrVisible(!isLoading)
    }

    fun handleLoading(isLoading: Boolean) {
        showDialogWithLifecycle(lifecycle, isLoading)
    }

    /**
     * Every observer uses viewLifecycleOwner, so its deliveries stop when the fragment's view is
     * destroyed.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loading.observe(viewLifecycleOwner) {
            handleLoading(it)
        }
        viewModel.getLocationLiveData().observe(viewLifecycleOwner) { location ->
            location?.let {
                showDeliveryLocation(it)
            }
        }
        viewModel.getStoreLiveData().observe(viewLifecycleOwner) { store ->
            store?.let {
                showPickupStore(it)
            }
        }
        // A promo code change can alter whether checkout is blocked and whether the promo form
        // applies, so both are recomputed before the summary.
        viewModel.getCartRepository().promoCode.observe(viewLifecycleOwner) {
            setCheckoutBlocked(viewModel.isCheckoutBlocked)
            togglePromoSection(viewModel.isLoggedInNow())
            viewModel.refreshSavedCoupons()
            onCheckoutSummaryChanged()
        }
        viewModel.getProductsLiveData().observe(viewLifecycleOwner) { list ->
            notifyRecommendedChanged()
            // The argument is true when the product list is null or empty.
            recommendedBinding?.tvRecommendedProductsTitle?.setGoneOrVisible(list?.isEmpty() ?: true)
        }
        viewModel.getRecommendedProductsOnTopLiveData().observe(viewLifecycleOwner) {
            showRecommendedDividers(it)
        }
        // A negative index is ignored. Otherwise that recommended row is removed, and the cart
        // list is redrawn to show the added item.
        viewModel.getSelectedCategoryIndex().observe(viewLifecycleOwner) {
            it?.let {
                if (it >= 0) {
                    recommendedBinding?.rvRecommendedProducts?.adapter?.notifyItemRemoved(it)
                    binding.cartItemRecyclerView.adapter?.notifyDataSetChanged()
                }
            }
        }
        viewModel.getSearchLoadingLiveData().observe(viewLifecycleOwner) {
            it?.let { setProgressVisible(it) }
        }
        viewModel.getItemsLiveData().observe(viewLifecycleOwner) {
            // The argument is true only when the item list is null or empty and the order is not
            // in delivery mode.
            binding.cartCouponsLayout.setGoneOrVisible((it?.isEmpty() ?: true) && !viewModel.isDeliveryMode())

            if (it.isNullOrEmpty()) {
                binding.cartItemRecyclerView.isVisible = false
                binding.cartCheckoutLayout.topContainer.isVisible = false
                binding.freeItemSeparator.isVisible = false
                binding.cartCheckoutSeparator.isVisible = false
            } else {
                binding.cartItemRecyclerView.isVisible = true
                binding.cartCheckoutLayout.topContainer.isVisible = true
                binding.freeItemSeparator.isVisible = true
                binding.cartCheckoutSeparator.isVisible = true
            }
            refreshCartItemsUi()
            setCheckoutBlocked(viewModel.isCheckoutBlocked)

            // A signed-in user gets a single loyalty check per fragment instance, guarded by
            // loyaltyPrompted. A guest's summary is refreshed here directly.
            if (viewModel.isLoggedInNow()) {
                if (isLoyaltyPromptedFlag().not()) {
                    setLoyaltyPrompted(true)
                    viewModel.checkLoyaltyResult()
                }
            } else {
                onCheckoutSummaryChanged()
            }
        }
        viewModel.getSelectedStoreIndex().observe(viewLifecycleOwner) {
            it?.let {
                binding.cartItemRecyclerView.adapter?.notifyItemInserted(it)
            }
        }
        viewModel.getCheckoutEventSecond().observe(viewLifecycleOwner) {
            it?.let {
                binding.cartItemRecyclerView.adapter?.notifyDataSetChanged()
            }
        }
        viewModel.getCutleryOptionsLiveData().observe(viewLifecycleOwner) { options ->
            setCutleryOptions(options)
        }
        // true opens the map for a delivery address under REQUEST_CHANGE_ADDRESS_DELIVERY. false
        // opens the address form for the current location, or does nothing when there is none.
        viewModel.changeAddressEvent.observe(viewLifecycleOwner) { isOpenLocationMap ->
            if (isOpenLocationMap) {
                openDeliveryLocationMap(true, true)
            } else {
                viewModel.getLocationLiveData().value?.let {
                    openAddDeliveryAddress(it)
                }
            }
        }
        // The priced cart gives the summary, and its id the upsell products.
        viewModel.getCartLiveData().observe(viewLifecycleOwner) {
            viewModel.refreshSavedCoupons()
            onCheckoutSummaryChanged()
            viewModel.searchProducts(it?.id)
        }
        viewModel.openDiningDetailEvent.observe(viewLifecycleOwner) {
            openDiningDetail()
        }
        viewModel.getNavigationEventDelivery().observe(viewLifecycleOwner) {
            openDeliveryLocationMap()
        }
        viewModel.switchOrderMethodEvent.observe(viewLifecycleOwner) {
            switchOrderMethod()
        }
        // With a coupon applied, the delivery reach is checked again before checkout. Without one,
        // checkout opens directly.
        viewModel.getItemsWithCartEvent().observe(viewLifecycleOwner) { (items, cart) ->
            if (viewModel.isCouponApplied()) {
                openCheckoutIfCouponValid(items, cart)
            } else {
                openCheckout(items, cart)
            }
        }
        // A loyalty event replays a tap on the checkout button.
        viewModel.getLoyaltyEvent().observe(viewLifecycleOwner) {
            binding.checkoutButton.performClick()
        }
        // Only the first expired selection shows the dialog. For example, two selections in a row
        // produce one dialog, and the second is dropped until onFlashDealEnded resets the flag.
        viewModel.getPromotionSelectionLiveData().observe(viewLifecycleOwner) { (promotion, position) ->
            if (isFlashDealShown().not()) {
                setFlashDealShown(true)
                FlashDealEndedDialog.newInstance(
                    FlashDealEndedSource.Cart(promotion, position)
                ).showDialogSafely(childFragmentManager)
            }
        }
        viewModel.getSyncCartCouponsLiveData().observe(viewLifecycleOwner) {
            showCartDiscounts(it)
        }
        viewModel.getCheckoutEventForwarder().observe(viewLifecycleOwner) {
            proceedCheckoutFlow()
        }
        viewModel.getLoyaltyResultLiveData().observe(viewLifecycleOwner) {
            viewModel.getReadyToUseCoupons()
        }
        // Idle and any state without a branch do nothing, while the other states map one to one
        // onto UI methods.
        viewModel.getViewStateLiveData().observe(viewLifecycleOwner) { action ->
            when (action) {
                Idle -> Unit
                OpenMyCoupons -> onMyCouponsClick()
                ShowEmptyCoupons -> showEmptyMyCoupons()
                ShowJoinRewards -> showJoinRewardsCoupons()
                is OpenLoyaltyRegistration -> handleLoyaltyResult(action.phoneNumber, action.nextAction)
                is OpenAuthentication -> openAuthenticationForResult(action.requestCode)
                is ShowAvailableCoupons -> showAvailableCoupons(action.count)
                is ShowNoPromoCode -> showNoPromo()
                is ShowCouponApplied -> showCouponCodeApplied(action.coupon)
                is ShowCouponInvalid -> showAppliedPromo(action.coupon)
                else -> Unit
            }
        }
    }

    /**
     * The checks run in this order and the first match returns: items closed at the order time,
     * sign-in, a delivery address, a deliverable location, the loyalty profile. Inside
     * viewModel.run these names resolve to view model members.
     */
    private fun proceedCheckoutFlow() {
        viewModel.run {
            if (getNearestCategoryText().isNotEmpty()) {
                showClearCartDialog()
                return
            }
            if (isLoggedInNow().not()) {
                openAuthentication()
                return
            }
            // A delivery order needs a saved address id. A location without one stops the flow
            // with an address prompt.
            if (getDeliveryMethod() == OrderMethod.DELIVERY && getLocationLiveData().value?.addressId == null) {
                showAddressRequired()
                return
            }

            if (isDeliveryMode() && !canDeliverToLocation()) {
                openLocationMap(location = getLocationLiveData().value)
            } else if (getLoyaltyResultLiveData().value == null) {
                openLoyaltyCheckout(phoneNumber)
            } else {
                checkoutWithCode()
            }
        }
    }

    private fun refreshCartItemsUi() {
        // RecyclerView throws if it is notified while it computes a layout, so in that case this
        // refresh is skipped rather than postponed.
        if (!binding.cartItemRecyclerView.isComputingLayout) {
            binding.cartItemRecyclerView.adapter?.notifyDataSetChanged()
        }
    }

    private fun refreshFreeItems() {
        if (!binding.recommendedRecycler.isComputingLayout) {
            binding.recommendedRecycler.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The text is already upper-case because of the input filter set in onViewCreated.
     */
    private fun applyPromoCode() {
        viewModel.applyCouponCode(binding.redeemCodeLayout.editText.text.toString())
    }

    private fun removeCoupon() {
        viewModel.removeCoupon()
    }

    /**
     * Each of these three methods fills the same coupons card with a different message and button
     * label.
     */
    private fun showEmptyMyCoupons() {
        binding.layoutMyCoupons.run {
            couponsLayout.visible()
            availableText.text = getString(R.string.label_empty_my_coupon)
            viewAllButton.text = getString(R.string.label_empty_my_coupon_collect_now)
        }
    }

    private fun showJoinRewardsCoupons() {
        binding.layoutMyCoupons.run {
            couponsLayout.visible()
            availableText.text = getString(R.string.label_get_special_rewards_my_coupon)
            viewAllButton.text = getString(R.string.label_my_coupon_join_now)
        }
    }

    private fun showAvailableCoupons(size: Int) {
        binding.layoutMyCoupons.run {
            couponsLayout.visible()
            // size fills the count placeholder in the label, for example 3 for three ready
            // coupons.
            availableText.text = getString(R.string.label_available_coupon, size)
            viewAllButton.text = getString(R.string.label_view_all)
        }
    }

    /**
     * Each stub inflates at most once, and its divider appears with it. An inflated stub is
     * skipped on later emissions.
     */
    private fun showRecommendedDividers(isOnTop: Boolean) {
        if (isOnTop) {
            if (!binding.recommendedProductsTopStub.isInflated) {
                binding.recommendedProductsTopStub.viewStub?.inflate()
                binding.vRecommendedProductsTopDivider.visible()
            }
        } else {
            if (!binding.recommendedProductsBottomStub.isInflated) {
                binding.recommendedProductsBottomStub.viewStub?.inflate()
                binding.vRecommendedProductsBottomDivider.visible()
            }
        }
    }

    /**
     * Resets the promo section to its empty state and points the button back at applying a code.
     */
    private fun showNoPromo() {
        binding.run {
            tvCartCouponCodeDescription.text = ""
            tvCartCouponCodeDescription.gone()
            redeemCodeLayout.run {
                editText.setText("")
                editText.setTextAppearanceAttr(R.attr.textAppearanceHeadline6)
                editText.setTextColor(context.getColorOrBlack(R.attr.itemTextColor))
                submitButton.setText(R.string.button_apply_promo_code)
                submitButton.setOnClickListener {
                    applyPromoCode()
                }
            }
            promoApplied.llPromoCondition.gone()
            promoApplied.tvPromoCondition.text = ""
        }
    }

    /**
     * Shows a code that failed validation: error colour, condition text visible, and the button
     * switched to remove. A null voucher leaves the field and the condition empty.
     */
    private fun showAppliedPromo(voucher: SyncCartCoupon?) {
        binding.run {
            tvCartCouponCodeDescription.text = ""
            tvCartCouponCodeDescription.gone()
            redeemCodeLayout.run {
                editText.setText(voucher?.couponCode)
                editText.setTextAppearanceAttr(R.attr.textAppearanceHeadline6Bold)
                editText.setTextColor(context.getColorOrBlack(com.facebook.login.R.attr.colorError))
                submitButton.setText(R.string.label_cart_promo_code_button_remove)
                submitButton.setOnClickListener {
                    removeCoupon()
                }
            }
            promoApplied.llPromoCondition.visible()
            promoApplied.tvPromoCondition.text = voucher?.condition
        }
    }

    /**
     * Shows a code that was accepted: primary colour and the coupon title. Each of these three
     * methods rebinds the submit listener, so one button toggles between apply and remove.
     */
    private fun showCouponCodeApplied(coupon: SyncCartCoupon) {
        binding.run {
            tvCartCouponCodeDescription.text = coupon.title
            tvCartCouponCodeDescription.visible()
            redeemCodeLayout.run {
                editText.setText(coupon.couponCode)
                editText.setTextAppearanceAttr(R.attr.textAppearanceHeadline6Bold)
                editText.setTextColor(context.getColorOrBlack(com.facebook.login.R.attr.colorPrimary))
                submitButton.setText(R.string.label_cart_promo_code_button_remove)
                submitButton.setOnClickListener {
                    removeCoupon()
                }
            }
            promoApplied.llPromoCondition.gone()
            promoApplied.tvPromoCondition.text = ""
        }
    }

    /**
     * Members see the code form, and guests see only the cancel button, which leads to sign-in.
     */
    private fun togglePromoSection(isMember: Boolean) {
        binding.redeemCodeLayout.cancelButton.visibleIf(!isMember)
        binding.redeemCodeLayout.formContainer.visibleIf(isMember)
    }

    /**
     * This only pushes the schedule label into the view model as its saved date and time.
     */
    private fun setLoyaltyUi() {
        viewModel.setSavedDateTime(getScheduleLabel())
    }

    /**
     * While the checking-out flag is true the label reads ASAP. Otherwise the saved date-time is
     * formatted with the format string for the current method. The inner when has no else, so
     * DELIVERY and PICK_UP are its only cases.
     */
    private fun getScheduleLabel(): String {
        return with(viewModel) {
            when (isCheckingOutFlag()) {
                true -> when (getDeliveryMethod()) {
                    OrderMethod.DELIVERY -> getString(R.string.label_delivery_asap)
                    OrderMethod.PICK_UP -> getString(R.string.label_pick_up_asap)
                }

                else -> when (getDeliveryMethod()) {
                    OrderMethod.DELIVERY -> getFormattedDateTime(getString(R.string.deliver_label_format))
                    OrderMethod.PICK_UP -> getFormattedDateTime(getString(R.string.schedule_label_format))
                }
            }
        }
    }

    /**
     * A blocked cart shows the empty layout, hides the content and footer, and disables checkout.
     */
    private fun setCheckoutBlocked(isBlocked: Boolean) {
        binding.run {
            emptyCartLayout.contentLayout.visibleIf(isBlocked)
            cartContentLayout.visibleIf(!isBlocked)
            cartFooterLayout.visibleIf(!isBlocked)
            checkoutButton.isEnabled = !isBlocked
            cartCheckoutLayout.contentLayout.setGoneOrVisible(isBlocked)
        }
    }

    private fun switchOrderMethod() {
        // Flips the current method, so DELIVERY becomes PICK_UP and the reverse, and sends the new
        // value to the map screen.
        val newOrderMethod = when (viewModel.getDeliveryMethod()) {
            OrderMethod.DELIVERY -> OrderMethod.PICK_UP
            OrderMethod.PICK_UP -> OrderMethod.DELIVERY
        }
        activity?.let {
            startActivityForResult(
                Intent(it, LocationMapActivity::class.java).apply {
                    putExtra(IntentExtraKeys.IS_SWITCH_ORDER_METHOD, true)
                    putExtra(IntentExtraKeys.IS_FROM_CART, true)
                    putExtra(IntentExtraKeys.ORDER_METHOD, newOrderMethod.value)
                    putExtra(IntentExtraKeys.IS_RETURN_RESULT, true)
                },
                REQUEST_CHANGE_LOCATION
            )
            it.slideInUp()
        }
    }

    /**
     * isChangeAddress chooses REQUEST_CHANGE_ADDRESS_DELIVERY over REQUEST_CHANGE_LOCATION. Both
     * codes resync the cart on an OK result, but only the first marks the address as changed.
     */
    private fun openDeliveryLocationMap(isChangeAddress: Boolean = false, isAddressRequired: Boolean = false) {
        activity?.let {
            startActivityForResult(
                Intent(it, LocationMapActivity::class.java).apply {
                    putExtra(IntentExtraKeys.IS_ADDRESS_REQUIRED, isAddressRequired)
                    putExtra(IntentExtraKeys.IS_FROM_CART, true)
                    putExtra(IntentExtraKeys.ORDER_METHOD, viewModel.getDeliveryMethod().value)
                    putExtra(IntentExtraKeys.IS_RETURN_RESULT, true)
                },
                if (isChangeAddress) REQUEST_CHANGE_ADDRESS_DELIVERY else REQUEST_CHANGE_LOCATION
            )
            it.slideInUp()
        }
    }

    /**
     * Always uses REQUEST_LOGIN, whose result can resume checkout. The next method lets the caller
     * choose the code.
     */
    private fun openAuthentication() {
        activity?.let {
            startActivityForResult(
                Intent(context, AuthenticationActivity::class.java).apply {
                    putExtra(ArgumentKeys2.IS_FROM_CART, true)
                },
                REQUEST_LOGIN
            )
            it.slideInUp()
        }
    }

    private fun openAuthenticationForResult(code: Int, isVerifyAddress: Boolean = false) {
        startActivityForResult(
            Intent(context, AuthenticationActivity::class.java).apply {
                putExtra(ArgumentKeys2.IS_FROM_CART, true)
                putExtra(ArgumentKeys2.IS_VERIFY_ADDRESS, isVerifyAddress)
            },
            code
        )
        activity?.slideInUp()
    }

    /**
     * With a loyalty result, My Coupons opens for the selected store or location id, the pending
     * action is cleared, and the cart closes. Without one, the loyalty program opens first.
     */
    private fun onMyCouponsClick() {
        if (viewModel.getLoyaltyResultLiveData().value != null) {
            val code = viewModel.getSelectedStoreOrLocationId()

            MyCouponsActivity.start(code, requireActivity())

            viewModel.setLoyaltyAction(null)
            finish()
        } else {
            openLoyaltyProgram(REQUEST_MY_COUPONS_LOYALTY)
        }
    }

    /**
     * IS_OPEN_COUPONS is true only for REQUEST_LOYALTY_PROGRAM, so the call from onMyCouponsClick
     * with REQUEST_MY_COUPONS_LOYALTY sends false. Guests go to sign-in under
     * REQUEST_LOGIN_DELIVERY.
     */
    private fun openLoyaltyProgram(code: Int) {
        if (viewModel.isLoggedInNow()) {
            startActivityForResult(
                Intent(requireActivity(), LoyaltyProgramActivity::class.java).apply {
                    putExtra(LoyaltyKeys.IS_OPEN_COUPONS, code == REQUEST_LOYALTY_PROGRAM)
                },
                code
            )
        } else {
            openAuthenticationForResult(REQUEST_LOGIN_DELIVERY)
        }
    }

    /**
     * The flag marks that the loyalty screen was opened from checkout. The result goes to
     * loyaltyCheckoutLauncher, which refreshes the user on OK.
     */
    private fun openLoyaltyCheckout(phoneNumber: String?) {
        loyaltyCheckoutLauncher.launch(
            Intent(
                requireContext(),
                LoyaltyProgramActivity::class.java
            ).apply {
                putExtra("is_from_check_out", true)
                putExtra("phoneNumber", phoneNumber)
            }
        )
    }

    /**
     * i is the cart item position and idx the sub-item inside it. Pizzas open the pizza editor
     * with idx as both pan and order item index, and other items open the promotion product
     * picker.
     */
    private fun openCartItemOption(i: Int, idx: Int) {
        when (viewModel.getItemType(i, idx)) {
            ItemType.PIZZA -> {
                openCalnoRix(
                    viewModel.getItemPromotionCategoryId(i),
                    viewModel.getPizza(i, idx),
                    viewModel.getItemPromotionHash(i),
                    idx,
                    idx
                )
            }

            else -> {
                openPromotionProduct(
                    viewModel.getItemPromotionCategoryId(i),
                    idx,
                    i,
                    viewModel.getItemPromotionHash(i),
                    idx,
                    viewModel.getItemPromotionItemId(i)
                )
            }
        }
    }

    private fun openCalnoRix(
        c: Int?,
        pizza: Pizza?,
        promotionId: Int,
        pan: Int?,
        orderItemId: Int
    ) {
        // Nothing opens for a null or empty pizza. The category and pan extras are added only when
        // they are non-null, and the pan type is always full pan.
        if (activity != null && pizza != null && !pizza.isEmpty()) {
            startActivityForResult(
                Intent(activity, CalnoRixActivity::class.java).apply {
                    putExtra("pizza", pizza)
                    putExtra("promotionChanged", true)
                    c?.let {
                        putExtra(ExtraKeys2.CATEGORY_ID, c)
                    }
                    pan?.let {
                        putExtra(ExtraKeys2.PROMOTION_INDEX, pan)
                    }
                    putExtra("pizza_id", pizza.itemId)
                    putExtra(ArgumentKeys.PROMOTION_ID, promotionId)
                    PanType.FULL_PAN.putInto(this, Params.PAN_TYPE)
                    putExtra(ExtraKeys2.ORDER_ITEM_INDEX, orderItemId)
                },
                REQUEST_PIZZA_OPTION
            )
            activity?.slideIn()
        }
    }

    private fun setCutleryOptions(data: List<CutleryOption>?) {
        // A new adapter is built on every emission. Null data leaves it with no options set.
        binding.rvCutlery.adapter = CutleryAdapter {
            viewModel.setCutleryOptions(it)
        }.apply {
            data?.let {
                setOptions(it)
            }
        }
    }

    private fun showCartDiscounts(coupons: List<SyncCartCoupon>) {
        // The container shows only when the list has at least one coupon.
        couponAdapter.submitList(coupons)
        couponAdapter.notifyDataSetChanged()
        binding.cartDiscountsLayout.cartDiscountsContainer.isVisible = coupons.isEmpty().not()
    }

    private fun openCheckout(
        items: List<Item>,
        it: SyncCart
    ) {
        activity?.run {
            CheckoutActivity.start(this, it, items)
            slideIn()
        }
    }

    private fun openCheckoutIfCouponValid(
        items: List<Item>,
        cart: SyncCart
    ) {
        // If the location is no longer deliverable, the coupon is removed instead of opening
        // checkout.
        if (viewModel.isDeliveryMode() && !viewModel.canDeliverToLocation()) {
            viewModel.removeCoupon(true)
        } else {
            openCheckout(items, cart)
        }
    }

    private fun openBogoPizza(i: Int, idx: Int) {
        openBogoCalnoRix(viewModel.getBogoPizzaAt(i), idx, viewModel.getBogoPizzaHashAt(i))
    }

    private fun openBogoCalnoRix(
        pizza: BogoPizza?,
        idx: Int,
        index: Int?
    ) {
        if (activity != null && pizza != null) {
            startActivityForResult(
                Intent(activity, BogoCalnoRixActivity::class.java).apply {
                    putExtra(BogoArgumentKeys.IS_EDIT, true)
                    putExtra(ArgumentKeys.PROMOTION_ID, index)
                    // idx 1 edits the second pizza under REQUEST_BOGO_PIZZA_OPTION2. Any other
                    // idx, for example 0 or 2, edits the first pizza under
                    // REQUEST_BOGO_PIZZA_OPTION.
                    when (idx) {
                        0 -> {
                            putExtra("pizza", pizza.firstPizza)
                        }

                        1 -> {
                            putExtra("pizza", pizza.secondPizza)
                        }

                        else -> {
                            putExtra("pizza", pizza.firstPizza)
                        }
                    }
                },
                when (idx) {
                    1 -> {
                        REQUEST_BOGO_PIZZA_OPTION2
                    }

                    else -> {
                        REQUEST_BOGO_PIZZA_OPTION
                    }
                }
            )
            activity?.slideIn()
        }
    }

    private fun onCheckoutSummaryChanged() {
        binding.cartCheckoutLayout.run {
            // Fills the count placeholder with the primary item count. The delivery-fee row shows
            // only for delivery orders.
            titleText.text = context?.getString(
                R.string.label_amount_unit,
                viewModel.getPrimaryCount()
            )
            summaryText.text = viewModel.getEffectiveTotal()
            firstRow.isVisible = viewModel.isDeliveryMethodDelivery()
            firstLabel.text = viewModel.getDeliveryFeeText()
            // The argument is true when the discount is zero.
            secondRow.setGoneOrVisible(viewModel.getDiscount() == 0)
            secondLabel.text = viewModel.getDiscountText()
            footerText.text = viewModel.getSavedDateTime()
        }
    }

    /**
     * The delivery card is reused for pickup: the price slot holds the schedule label and the
     * quantity slot the switch-method label.
     */
    private fun showPickupStore(store: Store) {
        binding.cartDeliveryLayout.run {
            productImage.setImageResource(R.drawable.ic_pickup)
            priceText.text = getScheduleLabel()
            nameText.text = store.name
            descriptionText.text = store.getStoreAddress()
            descriptionText.visibleIf(store.getStoreAddress().isNotEmpty())
            noteText.hide()
            quantityText.text = getString(R.string.button_change_to_delivery)
        }
    }

    private fun showDeliveryLocation(location: Location) {
        binding.cartDeliveryLayout.run {
            productImage.setImageResource(R.drawable.ic_delivery)
            priceText.text = getScheduleLabel()
            nameText.text = location.name
            descriptionText.text = location.fullAddress
            descriptionText.visibleIf(location.fullAddress.isNullOrEmpty().not())
            // The phone line shows only when a contact number exists.
            noteText.isVisible = location.contactNumber.isNullOrEmpty().not()
            noteText.text = location.contactNumber?.formatPhoneNumber()
            quantityText.text = getString(R.string.button_change_to_pick_up)
        }
    }

    override fun onFlashDealEnded(flashDealEndedSource: FlashDealEndedSource) {
        // Clears the guard so that a later expired promotion can show the dialog again. Only
        // cart-sourced events remove the selection.
        setFlashDealShown(false)
        if (flashDealEndedSource is FlashDealEndedSource.Cart) {
            viewModel.removePromotionSelection(flashDealEndedSource.promotion, flashDealEndedSource.position)
        }
    }

    fun setLoyaltyPrompted(loyaltyPrompted: Boolean) {
        this.loyaltyPrompted = loyaltyPrompted
    }

    fun setFlashDealShown(flashDealShown: Boolean) {
        this.flashDealShown = flashDealShown
    }

    fun isFlashDealShown() = flashDealShown

    fun isLoyaltyPromptedFlag() = loyaltyPrompted
}
