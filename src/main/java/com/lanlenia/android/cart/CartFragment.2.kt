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
import app.action.Action as CartAction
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
import app.action.ShowNoPromoCode
import app.cart.adapter.CartAdapter
import app.cart.adapter.CartCouponAdapter
import adapter.CartItemDecoration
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
import databinding.FragmentCartBinding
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
import theme.getColorFromAttr
import app.ui.ext.gone
import app.ui.ext.setGoneOrVisible
import app.ui.ext.hide
import ui.setTextAppearanceAttr
import app.ui.ext.visible
import app.ui.ext.visibleIf
import app.base.BaseFragment

class CartFragment : BaseFragment<CartViewModel>(), ProgressDialogHost, FlashDealEndedListener {

    override val progressDialog: LoadingDialog by lazy {
        LoadingDialog()
    }

    /**
     * The child manager ties the progress dialog to this fragment rather than to the activity.
     */
    override val dialogFragmentManager: FragmentManager by lazy {
        childFragmentManager
    }

    override val viewModel: CartViewModel by viewModels()

    private val invalidCouponDialog by lazy {
        createInvalidCouponDialog()
    }

    private val couponAdapter by lazy {
        CartCouponAdapter()
    }

    private lateinit var binding: FragmentCartBinding
    private var recommendedBinding: LayoutRecommendedProductsBinding? = null

    private var loyaltyPrompted = false

    private var flashDealShown = false

    /**
     * Launchers are registered as property initializers because registration has to happen before
     * the fragment reaches STARTED. Only RESULT_OK triggers a refresh.
     */
    private val loyaltyCheckoutLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                viewModel.updateUser()
            }
        }

    private val loyaltySignupLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                viewModel.updateLoyalty(RefreshCoupons, true)
            }
        }

    private val loyaltyLinkLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                viewModel.updateLoyalty(OpenMyCoupons, true)
            }
        }

    /**
     * Unlike the other launchers, any non-OK result clears the view model's loyalty action.
     */
    private val loyaltyRegisterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                viewModel.updateLoyalty(ProceedCheckout, true)
            } else {
                viewModel.setLoyaltyAction(null)
            }
        }

    /**
     * The result arrives as REQUEST_EDIT_LOCATION, which syncs with isAddressChanged = true.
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
     * These two extras use literal keys. The result arrives as REQUEST_CHANGE_ADDRESS, which syncs
     * and then checks out with the code.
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
     * Each next action maps to the launcher whose callback hands that same action to
     * updateLoyalty. Any other action, including null, launches nothing.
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

    private fun showClearCartDialog() {
        ClearCartDialog.newInstance(
            viewModel.clearCartMessage,
            {
                viewModel.clearCart()
                it.dismiss()
            },
            {
                it.dismiss()
            }
        ).show(childFragmentManager, "javaClass")
    }

    private fun createInvalidCouponDialog(): InvalidCouponDialog {
        return InvalidCouponDialog.newInstance(
            {
                // Loading is switched on before removal starts. Both buttons dismiss the dialog.
                viewModel.loadingLive.value = true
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

    /**
     * Only help_menu is consumed. The chat opens only while an activity is attached.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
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
        val fragmentBinding = FragmentCartBinding.inflate(inflater, container, false)
        fragmentBinding.lifecycleOwner = this
        // Both recommended product stubs share the same setup once inflated
        val onRecommendedStubInflated = { _: ViewStub, inflatedView: View ->
            recommendedBinding = DataBindingUtil.bind(inflatedView)
            recommendedBinding?.rvRecommendedProducts?.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter =
                    RecommendedAdapter(viewModel).apply {
                        setCategoryClickListener {
                            viewModel.addRecommendedProduct(it)
                        }
                    }
            }
        }
        fragmentBinding.recommendedStubUp.setOnInflateListener(onRecommendedStubInflated)
        fragmentBinding.recommendedStubDown.setOnInflateListener(onRecommendedStubInflated)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = viewModel
        setHasOptionsMenu(true)
        setCheckoutBlocked(viewModel.isCheckoutBlocked)
        togglePromoSection(viewModel.checkinEnabled)
        viewModel.cacheCategories()
        binding.run {
            card.loginBtn.setOnClickListener { openAuthentication() }
            card.promoAddBtn.setOnClickListener { applyPromoCode() }
            card.enterPromoCodeText.setText("")
            unavailableLayout.btnBackToMenu.setOnClickListener { finish() }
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
                addItemDecoration(CartItemDecoration(context))
            }
            recommendedRecycler.run {
                layoutManager = LinearLayoutManager(context)
                adapter = FreeItemAdapter(viewModel)
            }
            layoutMyCoupons.btMainMenuMyCouponsViewAll.setOnClickListener {
                onMyCouponsClick()
            }
            cartDiscountsLayout.rvCartDiscounts.run {
                layoutManager = LinearLayoutManager(context)
                adapter = couponAdapter
            }
        }

        setLoyaltyUi()
        // The first sync skips the coupon check. A coupon code from arguments is applied after
        // that sync is requested.
        viewModel.syncCart(isCheckCoupon = false)
        viewModel.loadUserProfile()
        viewModel.loadIngredients()

        arguments?.getString(ArgumentKeys.COUPON_CODE, null)?.let {
            viewModel.applyCouponCode(couponCode = it)
        }

        // Codes typed from here on are upper-cased before they reach applyPromoCode.
        binding.card.enterPromoCodeText.filters = arrayOf(InputFilter.AllCaps())

        // When delivery was prompted, dining detail opens at once in checkout mode.
        if (viewModel.deliveryPrompted) {
            openDiningDetail(true)
        }
    }

    /**
     * onActivityResult is delivered before onResume, so this fetch runs after any result handling.
     */
    override fun onResume() {
        super.onResume()
        setLoyaltyUi()
        viewModel.loadMyCoupons()
        viewModel.fetchCart()
    }

    private fun openDiningDetail(isCheckout: Boolean = false) {
        DiningDetailActivity.start(
            this,
            true,
            isCheckout,
            viewModel.diningDetail,
            REQUEST_DINING_DETAIL
        )
    }

    private fun openPromotionProduct(
        c: Int,
        p: Int,
        position: Int,
        promotionId: Int,
        orderItemId: Int,
        productId: Int?
    ) {
        if (activity != null) {
            // The quantity update runs before the product screen opens. ORDER_ITEM_INDEX and
            // PROMOTION_ID are read back from its result.
            viewModel.updateItemQuantity(position)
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

    private fun openLoyaltyProgramFromStart() {
        Intent(context, LoyaltyProgramActivity::class.java).apply {
            startActivityForResult(this, REQUEST_LOYALTY_PROGRAM)
        }
    }

    /**
     * Codes with no case here fall to else and only clear loadingLive. That includes
     * REQUEST_LOGIN_DELIVERY and REQUEST_MY_COUPONS_LOYALTY. A non-OK result for a listed code
     * leaves loading as it is. The ActivityResultLauncher results never arrive here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // On success the checkout button is clicked again, so an interrupted checkout resumes
            // after login. The exception is when the result asks for the loyalty program instead.
            REQUEST_LOGIN -> {
                if (resultCode == RESULT_OK) {
                    if (data?.getBooleanExtra(ArgumentKeys.IS_OPEN_LOYALTY, false) == true) {
                        openLoyaltyProgramFromStart()
                    } else {
                        togglePromoSection(viewModel.checkinEnabled)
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

            // This runs for every result code, not only RESULT_OK.
            REQUEST_REFRESH_CART -> {
                refreshCartItemsUi()
            }

            REQUEST_DINING_DETAIL -> {
                if (resultCode == RESULT_OK) {
                    viewModel.syncCart()
                    refreshCartUi()
                    onCheckoutSummaryChanged()
                } else {
                    // When the screen is cancelled, only the loyalty state is refreshed; the cart
                    // is not synced.
                    viewModel.refreshLoyaltyState()
                }
            }

            REQUEST_LOYALTY_PROGRAM -> {
                if (resultCode == RESULT_OK) {
                    togglePromoSection(viewModel.checkinEnabled)
                    viewModel.refreshSavedCoupons()
                    setLoyaltyUi()
                    viewModel.syncCart()
                    binding.checkoutButton.performClick()
                    onCheckoutSummaryChanged()
                    viewModel.updateLoyalty(RefreshCoupons, true)
                }
            }

            REQUEST_PROMOTION_PRODUCT -> {
                if (resultCode == RESULT_OK) {
                    data?.run {
                        viewModel.updateProduct(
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
                        viewModel.updatePizza(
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
                        viewModel.updateBogoPizza(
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
                        viewModel.updateSecondBogoPizza(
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
                    viewModel.checkoutWithCode()
                    onCheckoutSummaryChanged()
                }
            }

            // These two codes sync with isAddressChanged = true. REQUEST_CHANGE_LOCATION does a
            // plain sync.
            REQUEST_CHANGE_ADDRESS_DELIVERY -> {
                if (resultCode == RESULT_OK) {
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
                viewModel.loadingLive.value = false
            }
        }
    }

    private fun refreshCartUi() {
        setLoyaltyUi()
        viewModel.refreshCart()
        binding.cartItemRecyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Request codes must stay distinct because onActivityResult dispatches on them. Fragment
     * request codes must also fit in the lower 16 bits (below 65536).
     */
    companion object {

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
         * A null coupon code leaves arguments unset, so onViewCreated applies no code.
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

    /**
     * This does nothing until a recommended stub has inflated.
     */
    fun setProgressVisible(isLoading: Boolean) {
        recommendedBinding?.progressRecommendedProducts?.setGoneOrVisible(!isLoading)
    }

    fun handleLoading(isLoading: Boolean) {
        showDialogWithLifecycle(lifecycle, isLoading)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.isLoading.observe(viewLifecycleOwner) {
            handleLoading(it)
        }
        viewModel.deliveryLocation.observe(viewLifecycleOwner) { location ->
            location?.let {
                showDeliveryLocation(it)
            }
        }
        viewModel.pickupStore.observe(viewLifecycleOwner) { store ->
            store?.let {
                showPickupStore(it)
            }
        }
        viewModel.cartManager.promoCode.observe(viewLifecycleOwner) {
            setCheckoutBlocked(viewModel.isCheckoutBlocked)
            togglePromoSection(viewModel.checkinEnabled)
            viewModel.refreshSavedCoupons()
            onCheckoutSummaryChanged()
        }
        viewModel.productsLive.observe(viewLifecycleOwner) { list ->
            notifyRecommendedChanged()
            recommendedBinding?.tvRecommendedProductsTitle?.setGoneOrVisible(list?.isEmpty() ?: true)
        }
        viewModel.recommendedOnTop.observe(viewLifecycleOwner) {
            showRecommendedDividers(it)
        }
        // Negative indexes are ignored. The removal is animated in the recommended list, while the
        // cart list is fully rebound.
        viewModel.removedItemIndex.observe(viewLifecycleOwner) {
            it?.let {
                if (it >= 0) {
                    recommendedBinding?.rvRecommendedProducts?.adapter?.notifyItemRemoved(it)
                    binding.cartItemRecyclerView.adapter?.notifyDataSetChanged()
                }
            }
        }
        viewModel.isRecommendedLoading.observe(viewLifecycleOwner) {
            it?.let { setProgressVisible(it) }
        }
        // The recommended card is hidden only when the cart is empty and delivery is not required.
        // A null list counts as empty.
        viewModel.cartItemsLive.observe(viewLifecycleOwner) {
            binding.recommendedCard.setGoneOrVisible((it?.isEmpty() ?: true) && !viewModel.isDeliveryRequired)

            if (it.isNullOrEmpty()) {
                binding.cartItemRecyclerView.isVisible = false
                binding.cartCheckoutLayout.cartCheckoutLayoutRoot.isVisible = false
                binding.freeItemSeparator.isVisible = false
                binding.cartCheckoutSeparator.isVisible = false
            } else {
                binding.cartItemRecyclerView.isVisible = true
                binding.cartCheckoutLayout.cartCheckoutLayoutRoot.isVisible = true
                binding.freeItemSeparator.isVisible = true
                binding.cartCheckoutSeparator.isVisible = true
            }
            refreshCartItemsUi()
            setCheckoutBlocked(viewModel.isCheckoutBlocked)

            // The loyalty state refresh runs once per fragment instance, because the flag lives
            // only in memory. Without check-in, the summary is recomputed on every emission.
            if (viewModel.checkinEnabled) {
                if (isLoyaltyPromptedFlag().not()) {
                    setLoyaltyPrompted(true)
                    viewModel.refreshLoyaltyState()
                }
            } else {
                onCheckoutSummaryChanged()
            }
        }
        // The emitted count is used as the inserted item's position.
        viewModel.cartCount.observe(viewLifecycleOwner) {
            it?.let {
                binding.cartItemRecyclerView.adapter?.notifyItemInserted(it)
            }
        }
        viewModel.cartCountChanged.observe(viewLifecycleOwner) {
            it?.let {
                binding.cartItemRecyclerView.adapter?.notifyDataSetChanged()
            }
        }
        viewModel.cutleryOptions.observe(viewLifecycleOwner) { options ->
            setCutleryOptions(options)
        }
        // true opens the map under REQUEST_CHANGE_ADDRESS_DELIVERY with an address required. false
        // opens the address form, but only when a delivery location exists.
        viewModel.changeAddressEvent.observe(viewLifecycleOwner) { isOpenLocationMap ->
            if (isOpenLocationMap) {
                openDeliveryLocationMap(true, true)
            } else {
                viewModel.deliveryLocation.value?.let {
                    openAddDeliveryAddress(it)
                }
            }
        }
        viewModel.cartLive.observe(viewLifecycleOwner) {
            viewModel.onCartUpdated(it)
        }
        viewModel.openDiningDetailEvent.observe(viewLifecycleOwner) {
            openDiningDetail()
        }
        viewModel.openLocationMapEvent.observe(viewLifecycleOwner) {
            openDeliveryLocationMap()
        }
        viewModel.switchOrderMethodEvent.observe(viewLifecycleOwner) {
            switchOrderMethod()
        }
        // With a coupon applied, checkout may be replaced by removing the coupon; see
        // openCheckoutIfCouponValid.
        viewModel.checkoutEvent.observe(viewLifecycleOwner) { (items, cart) ->
            if (viewModel.appliedCoupon != null) {
                openCheckoutIfCouponValid(items, cart)
            } else {
                openCheckout(items, cart)
            }
        }
        viewModel.performCheckoutEvent.observe(viewLifecycleOwner) {
            binding.checkoutButton.performClick()
        }
        // The dialog is shown at most once until onFlashDealEnded clears the flag.
        viewModel.flashDealLive.observe(viewLifecycleOwner) { (promotion, position) ->
            if (isFlashDealShown().not()) {
                setFlashDealShown(true)
                FlashDealEndedDialog.newInstance(
                    FlashDealEndedSource.Cart(promotion, position)
                ).showDialogSafely(childFragmentManager)
            }
        }
        viewModel.couponsList.observe(viewLifecycleOwner) {
            showCartDiscounts(it)
        }
        viewModel.checkoutFlow.observe(viewLifecycleOwner) {
            proceedCheckoutFlow()
        }
        viewModel.loyaltyResult.observe(viewLifecycleOwner) {
            viewModel.loadMyCoupons()
        }
        viewModel.actionLive.observe(viewLifecycleOwner) { action ->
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
     * The checks run in this order and the first match returns. Inside viewModel.run these names
     * resolve to view model members, so isLoyaltyPrompted here is not this fragment's
     * loyaltyPrompted flag.
     */
    private fun proceedCheckoutFlow() {
        viewModel.run {
            if (isLoyaltyPrompted) {
                showClearCartDialog()
                return
            }
            if (checkinEnabled.not()) {
                openAuthentication()
                return
            }
            if (orderMethod == OrderMethod.DELIVERY && deliveryLocation.value?.addressId == null) {
                showAddressRequired()
                return
            }

            if (isPickupStoreSelected()) {
                openLocationMap(location = deliveryLocation.value)
            } else if (loyaltyState.not()) {
                openLoyaltyCheckout(phoneNumber)
            } else {
                checkoutWithCode()
            }
        }
    }

    private fun refreshCartItemsUi() {
        // Notifying the adapter while RecyclerView computes layout throws IllegalStateException.
        // In that case the refresh is skipped, not deferred.
        if (!binding.cartItemRecyclerView.isComputingLayout) {
            binding.cartItemRecyclerView.adapter?.notifyDataSetChanged()
        }
    }

    private fun refreshFreeItems() {
        if (!binding.recommendedRecycler.isComputingLayout) {
            binding.recommendedRecycler.adapter?.notifyDataSetChanged()
        }
    }

    private fun applyPromoCode() {
        viewModel.applyCouponCode(binding.card.enterPromoCodeText.text.toString())
    }

    private fun removeCoupon() {
        viewModel.removeCoupon()
    }

    private fun showEmptyMyCoupons() {
        binding.layoutMyCoupons.run {
            clMainMenuMyCoupons.visible()
            textViewTitle.text = getString(R.string.label_empty_my_coupon)
            btMainMenuMyCouponsViewAll.text = getString(R.string.label_empty_my_coupon_collect_now)
        }
    }

    private fun showJoinRewardsCoupons() {
        binding.layoutMyCoupons.run {
            clMainMenuMyCoupons.visible()
            textViewTitle.text = getString(R.string.label_get_special_rewards_my_coupon)
            btMainMenuMyCouponsViewAll.text = getString(R.string.label_my_coupon_join_now)
        }
    }

    private fun showAvailableCoupons(size: Int) {
        binding.layoutMyCoupons.run {
            clMainMenuMyCoupons.visible()
            textViewTitle.text = getString(R.string.label_available_coupon, size)
            btMainMenuMyCouponsViewAll.text = getString(R.string.label_view_all)
        }
    }

    /**
     * Each stub inflates at most once, and its divider is shown only on that first inflation. If
     * the value flips, both stubs can end up inflated.
     */
    private fun showRecommendedDividers(isOnTop: Boolean) {
        if (isOnTop) {
            if (!binding.recommendedStubUp.isInflated) {
                binding.recommendedStubUp.viewStub?.inflate()
                binding.vRecommendedProductsTopDivider.visible()
            }
        } else {
            if (!binding.recommendedStubDown.isInflated) {
                binding.recommendedStubDown.viewStub?.inflate()
                binding.vRecommendedProductsBottomDivider.visible()
            }
        }
    }

    /**
     * Each promo state rebinds promoAddBtn, so the button always matches the state last shown.
     */
    private fun showNoPromo() {
        binding.run {
            tvCartCouponCodeDescription.text = ""
            tvCartCouponCodeDescription.gone()
            card.run {
                enterPromoCodeText.setText("")
                enterPromoCodeText.setTextAppearanceAttr(R.attr.textAppearanceHeadline6)
                enterPromoCodeText.setTextColor(getColorFromAttr(context, R.attr.itemTextColor))
                promoAddBtn.setText(R.string.button_apply_promo_code)
                promoAddBtn.setOnClickListener {
                    applyPromoCode()
                }
            }
            promoApplied.llPromoCondition.gone()
            promoApplied.promoAppliedTitle.text = ""
        }
    }

    /**
     * This state shows the coupon in the error colour along with its condition. The button is
     * rebound to remove the coupon.
     */
    private fun showAppliedPromo(voucher: SyncCartCoupon?) {
        binding.run {
            tvCartCouponCodeDescription.text = ""
            tvCartCouponCodeDescription.gone()
            card.run {
                enterPromoCodeText.setText(voucher?.couponCode)
                enterPromoCodeText.setTextAppearanceAttr(R.attr.textAppearanceHeadline6Bold)
                enterPromoCodeText.setTextColor(getColorFromAttr(context, com.facebook.login.R.attr.colorError))
                promoAddBtn.setText(R.string.label_cart_promo_code_button_remove)
                promoAddBtn.setOnClickListener {
                    removeCoupon()
                }
            }
            promoApplied.llPromoCondition.visible()
            promoApplied.promoAppliedTitle.text = voucher?.condition
        }
    }

    /**
     * An applied coupon shows its title and the primary colour. The button is rebound to remove
     * the coupon.
     */
    private fun showCouponCodeApplied(coupon: SyncCartCoupon) {
        binding.run {
            tvCartCouponCodeDescription.text = coupon.title
            tvCartCouponCodeDescription.visible()
            card.run {
                enterPromoCodeText.setText(coupon.couponCode)
                enterPromoCodeText.setTextAppearanceAttr(R.attr.textAppearanceHeadline6Bold)
                enterPromoCodeText.setTextColor(getColorFromAttr(context, com.facebook.login.R.attr.colorPrimary))
                promoAddBtn.setText(R.string.label_cart_promo_code_button_remove)
                promoAddBtn.setOnClickListener {
                    removeCoupon()
                }
            }
            promoApplied.llPromoCondition.gone()
            promoApplied.promoAppliedTitle.text = ""
        }
    }

    /**
     * Non-members see the login button; members see the code input.
     */
    private fun togglePromoSection(isMember: Boolean) {
        binding.card.loginBtn.visibleIf(!isMember)
        binding.card.promoCodeInputLayout.visibleIf(isMember)
    }

    /**
     * This only pushes the schedule label into viewModel.scheduleLabel.
     */
    private fun setLoyaltyUi() {
        viewModel.scheduleLabel.value = getScheduleLabel()
    }

    /**
     * Both inner whens are exhaustive over DELIVERY and PICK_UP, so a new OrderMethod value will
     * not compile here. While checking out, the label is the ASAP text; otherwise it is the
     * formatted schedule.
     */
    private fun getScheduleLabel(): String {
        return with(viewModel) {
            when (isCheckingOut) {
                true -> when (orderMethod) {
                    OrderMethod.DELIVERY -> getString(R.string.label_delivery_asap)
                    OrderMethod.PICK_UP -> getString(R.string.label_pick_up_asap)
                }

                else -> when (orderMethod) {
                    OrderMethod.DELIVERY -> formatSchedule(getString(R.string.deliver_label_format))
                    OrderMethod.PICK_UP -> formatSchedule(getString(R.string.schedule_label_format))
                }
            }
        }
    }

    /**
     * A blocked cart hides the content and options, shows the unavailable view, and disables
     * checkout.
     */
    private fun setCheckoutBlocked(isBlocked: Boolean) {
        binding.run {
            unavailableLayout.unavailableContainer.visibleIf(isBlocked)
            cartContentLayout.visibleIf(!isBlocked)
            cartOptionsLayout.visibleIf(!isBlocked)
            checkoutButton.isEnabled = !isBlocked
            cartCheckoutLayout.checkoutDetailLayout.setGoneOrVisible(isBlocked)
        }
    }

    /**
     * The map receives the opposite of the current method. The result comes back as
     * REQUEST_CHANGE_LOCATION.
     */
    private fun switchOrderMethod() {
        val newOrderMethod = when (viewModel.orderMethod) {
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
     * isChangeAddress only selects the request code, and with it how the result is synced.
     */
    private fun openDeliveryLocationMap(isChangeAddress: Boolean = false, isAddressRequired: Boolean = false) {
        activity?.let {
            startActivityForResult(
                Intent(it, LocationMapActivity::class.java).apply {
                    putExtra(IntentExtraKeys.IS_ADDRESS_REQUIRED, isAddressRequired)
                    putExtra(IntentExtraKeys.IS_FROM_CART, true)
                    putExtra(IntentExtraKeys.ORDER_METHOD, viewModel.orderMethod.value)
                    putExtra(IntentExtraKeys.IS_RETURN_RESULT, true)
                },
                if (isChangeAddress) REQUEST_CHANGE_ADDRESS_DELIVERY else REQUEST_CHANGE_LOCATION
            )
            it.slideInUp()
        }
    }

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

    /**
     * The result is handled only if code is one of the cases in onActivityResult.
     */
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
     * With a loyalty result present, this opens My Coupons and closes the cart. Otherwise the
     * loyalty program opens under REQUEST_MY_COUPONS_LOYALTY, whose result only clears loading.
     */
    private fun onMyCouponsClick() {
        if (viewModel.loyaltyResult.value != null) {
            val code = viewModel.selectedStoreOrLocationId

            MyCouponsActivity.start(code, requireActivity())

            viewModel.setLoyaltyAction(null)
            finish()
        } else {
            openLoyaltyProgram(REQUEST_MY_COUPONS_LOYALTY)
        }
    }

    private fun openLoyaltyProgram(code: Int) {
        if (viewModel.checkinEnabled) {
            startActivityForResult(
                Intent(requireActivity(), LoyaltyProgramActivity::class.java).apply {
                    // IS_OPEN_COUPONS is true only for REQUEST_LOYALTY_PROGRAM, so the call from
                    // onMyCouponsClick passes false.
                    putExtra(LoyaltyKeys.IS_OPEN_COUPONS, code == REQUEST_LOYALTY_PROGRAM)
                },
                code
            )
        } else {
            // Without check-in, authentication opens under REQUEST_LOGIN_DELIVERY, which has no
            // case in onActivityResult.
            openAuthenticationForResult(REQUEST_LOGIN_DELIVERY)
        }
    }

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

    private fun openCartItemOption(i: Int, idx: Int) {
        // Pizza items open the pizza option screen; every other type opens the promotion product
        // screen.
        when (viewModel.getItemType(i, idx)) {
            ItemType.PIZZA -> {
                openCalnoRix(
                    viewModel.getCategoryId(i),
                    viewModel.getPizza(i, idx),
                    viewModel.getPromotionId(i),
                    viewModel.getPromotionIndex(i, idx),
                    idx
                )
            }

            else -> {
                openPromotionProduct(
                    viewModel.getCategoryId(i),
                    viewModel.getPromotionIndex(i, idx),
                    viewModel.getItemIndex(i, idx),
                    viewModel.getPromotionId(i),
                    idx,
                    viewModel.getProductId(i)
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
        // Nothing opens for a null or empty pizza. The pan type is always FULL_PAN.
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

    /**
     * A new adapter is set on every emission. A null list leaves it without options.
     */
    private fun setCutleryOptions(data: List<CutleryOption>?) {
        binding.rvCutlery.adapter = CutleryAdapter {
            viewModel.updateCutlery(it)
        }.apply {
            data?.let {
                setOptions(it)
            }
        }
    }

    private fun showCartDiscounts(coupons: List<SyncCartCoupon>) {
        couponAdapter.submitList(coupons)
        couponAdapter.notifyDataSetChanged()
        // An empty list hides the discounts section.
        binding.cartDiscountsLayout.clCartDiscountsSection.isVisible = coupons.isEmpty().not()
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
        // When delivery is required but the address is unconfirmed, the coupon is removed and
        // checkout does not open.
        if (viewModel.isDeliveryRequired && !viewModel.isAddressConfirmed) {
            viewModel.removeCoupon(true)
        } else {
            openCheckout(items, cart)
        }
    }

    private fun openBogoPizza(i: Int, idx: Int) {
        openBogoCalnoRix(viewModel.getBogoPizza(i), idx, viewModel.getBogoIndex(i))
    }

    /**
     * index is sent under PROMOTION_ID and returned to updateBogoPizza.
     */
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
                    // idx 1 edits the second pizza under REQUEST_BOGO_PIZZA_OPTION2. idx 0 and any
                    // other value edit the first under REQUEST_BOGO_PIZZA_OPTION.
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
            txtItemCount.text = context?.getString(
                R.string.label_amount_unit,
                viewModel.count
            )
            totalPayment.text = viewModel.formattedTotal
            deliveryFeeLayout.isVisible = viewModel.isDeliveryFeeVisible
            txtDeliveryFeePrice.text = viewModel.formattedTotalDue
            // The discount row is hidden only when the discount is exactly 0.
            discountLayout.setGoneOrVisible(viewModel.discount == 0)
            discountTxt.text = viewModel.discountText
            remainsToSave.text = viewModel.savedDateTime
        }
    }

    private fun showPickupStore(store: Store) {
        binding.delivery.run {
            deliveryAddressImage.setImageResource(R.drawable.ic_pickup)
            deliveryTime.text = getScheduleLabel()
            deliveryAddressTitle.text = store.name
            deliveryAddressSubTitle.text = store.storeAddress
            deliveryAddressSubTitle.visibleIf(store.storeAddress.isNotEmpty())
            deliveryPhoneNumberTextView.hide()
            changeDeliveryAddressButton.text = getString(R.string.button_change_to_delivery)
        }
    }

    private fun showDeliveryLocation(location: Location) {
        binding.delivery.run {
            deliveryAddressImage.setImageResource(R.drawable.ic_delivery)
            deliveryTime.text = getScheduleLabel()
            deliveryAddressTitle.text = location.title
            deliveryAddressSubTitle.text = location.fullAddress
            // Empty or null address and phone fields hide their views.
            deliveryAddressSubTitle.visibleIf(location.fullAddress.isNullOrEmpty().not())
            deliveryPhoneNumberTextView.isVisible = location.phoneNumber.isNullOrEmpty().not()
            deliveryPhoneNumberTextView.text = location.phoneNumber?.formatPhoneNumber()
            changeDeliveryAddressButton.text = getString(R.string.button_change_to_pick_up)
        }
    }

    /**
     * The flag is cleared so a later flash deal can show the dialog again. Only a Cart source is
     * applied here.
     */
    override fun onFlashDealEnded(flashDealEndedSource: FlashDealEndedSource) {
        setFlashDealShown(false)
        if (flashDealEndedSource is FlashDealEndedSource.Cart) {
            viewModel.applyFlashDealEnded(flashDealEndedSource.promotion, flashDealEndedSource.position)
        }
    }

    /**
     * These flags are not saved, so they reset whenever a new fragment instance is created.
     */
    fun setLoyaltyPrompted(loyaltyPrompted: Boolean) {
        this.loyaltyPrompted = loyaltyPrompted
    }

    fun setFlashDealShown(flashDealShown: Boolean) {
        this.flashDealShown = flashDealShown
    }

    fun isFlashDealShown() = flashDealShown

    fun isLoyaltyPromptedFlag() = loyaltyPrompted
}
