/*
 * Runs the home menu tab. It binds a view model that it shares with the host activity and observes
 * that model's LiveData to fill the banner carousel, the promotion and pizza rows, and the coupon
 * and loyalty panels. It turns banner taps, popup taps and view-model actions into activity
 * launches through handleDeepLink and dispatchAction. Delivery or pickup mode decides how a
 * location is found: a signed-in lookup, a saved location, or device location that falls back to
 * the location map after 30 seconds. Sign-in and loyalty gates start screens for a result, and the
 * request code or the registered launcher decides which profile reload and follow-up action run. A
 * main-thread handler moves the banner carousel forward every 3.5 seconds between onResume and
 * onPause.
 */
package com.lanlenia.android.menu

import app.action.NavigateToMemberCardLink as LinkMemberCard
import app.action.Action as MenuAction
import app.action.EmptyAction as None
import app.action.OpenAuthentication
import app.action.OpenLoyaltyWithPhone
import app.action.OpenMemberCard
import app.action.OpenMyCoupons
import app.action.OpenMyPoints
import app.action.OpenScanMemberCard
import app.action.OpenWebView
import app.action.ShowAddMemberCard
import app.action.ShowAvailableCoupons
import app.action.ShowDefaultPopup
import app.action.ShowEmptyCoupon
import app.action.ShowJoinCoupon
import app.action.ShowPizzaHighlights
import app.action.ShowPopup
import app.action.ShowUseCard
import app.menu2.BannerAdapter
import app.menu2.CategoryAdapter
import app.menu2.TorveTiaAdapter
import app.menu2.HighlightAdapter
import app.menu2.MenuPromotionAdapter
import app.menu2.FlashDealPromotionAdapter
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.HORIZONTAL
import app.base.BaseFragment
import app.menu.ItemSpacingDecoration as GridSpaceDecoration
import app.menu.EdgeSpacingDecoration as HorizontalSpaceDecoration
import com.google.android.material.appbar.AppBarLayout
import com.minor.pizzacompany.R
import com.lanlenia.PizzaCounterFab
import com.lanlenia.android.authentication.AuthenticationActivity
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.common.entity.Popup
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.pizza.TorveTia
import com.lanlenia.android.common.util.LocationProvider
import com.lanlenia.android.common.webview.WebViewActivity
import com.lanlenia.android.coupons.MyCouponsActivity
import com.lanlenia.android.locationmap.LocationMapActivity
import com.lanlenia.android.loyalty_program.ui.LoyaltyProgramActivity
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.main.MainViewModel
import com.lanlenia.android.membercard.MemberCardActivity
import com.lanlenia.android.menu.entity.PizzaHighlight
import com.lanlenia.android.menucategory.CategoryActivity
import com.lanlenia.android.pizza.pizzalist.PizzaListActivity
import com.lanlenia.android.pizza.calnorix.CalnoRixActivity
import com.lanlenia.android.points.MyPointsActivity
import com.lanlenia.android.promotionset.PromotionSetActivity
import com.lanlenia.android.recentorder.RecentOrderActivity
import com.lanlenia.android.selectstore.SelectStoreActivity
import app.binding2.FragmentMainMenuBinding
import app.adapter.isPromoCode
import app.adapter.isCategories
import app.adapter.isExclusives
import app.adapter.isValidUrl
import app.adapter.isFlashCoupon
import app.adapter.isHome
import app.adapter.isThePizzaClubLink
import app.adapter.isSignup
import app.adapter.isCrossedBrandGame
import app.adapter.isThePizzaClub
import app.adapter.isCoupons
import app.adapter.isLoyalty
import app.adapter.isPickup
import app.adapter.isTorveTia
import app.adapter.isPizza
import app.adapter.isPromotion
import app.adapter.isReadyToUse
import app.adapter.isFindStore
import app.adapter.isSpecialForYou
import app.adapter.isUsePoints
import progress.LoadingDialog
import app.ui.extensions.showDialogSafely
import app.ui.extensions.slideIn
import app.ui.extensions.slideInUp
import keys.AuthKeys
import keys.CartKeys
import constants.CategoryKeys
import constants.DeliveryMethod
import keys.LocationMapKeys
import keys.LoyaltyKeys
import keys.PermissionKeys
import keys.PizzaListKeys
import keys.SelectStoreKeys
import kotlin.math.abs
import app.extensions.whenAllNonNull2
import popup.MainPopupDialogFragment
import datetime.ProgressDialogHost
import app.ui.util.getResourceIdFromAttr
import com.google.android.material.color.MaterialColors
import app.ui.ext.fadeIn
import app.ui.ext.fadeOut
import app.ui.ext.gone
import app.ui.ext.isVisibleOnScreen
import app.ui.ext.loadImage
import app.ui.ext.makeVisible
import app.ui.ext.setIconText
import app.ui.ext.visible
import app.ui.ext.visibleIf
import app.webview.webViewUrlKey

/** UI for the menu/home tab. Handles: menu interaction, delivery/pickup flows, and promotions. */
class MenuFragment : BaseFragment<MenuViewModel>(),
    CartNavigator,
    ProgressDialogHost {

    /**
     * Obtained with activityViewModels, so the instance is scoped to the host activity and is
     * shared with any other fragment that asks for it the same way.
     */
    public override val viewModel: MenuViewModel by activityViewModels()

    /**
     * Assigned in onCreateView. Every observer and posted runnable writes into it, so nothing may
     * touch it before the view is inflated.
     */
    lateinit var binding: FragmentMainMenuBinding
    private val mainViewModel: MainViewModel by activityViewModels()
    private var pizzaCounterFab: PizzaCounterFab? = null
    /**
     * Created once, on the first setLocationLoading call with a MainActivity host, and then
     * reused. This keeps the instance that removeCallbacks cancels the same as the one that was
     * posted.
     */
    private var pendingRunnable: Runnable? = null
    /**
     * Lazy single instance, so showBcpDialog can check isAdded on the same dialog and does not add
     * it twice.
     */
    private val bcpDialog: StoreBcpDialog by lazy { createBcpDialog() }
    override val progressDialog: LoadingDialog by lazy { LoadingDialog() }
    override val dialogFragmentManager: FragmentManager by lazy { childFragmentManager }
    /**
     * Keeps the carousel position counter that the auto-scroll runnable increments and that the
     * end-of-list restart resets to 0.
     */
    private val snapHelper = AutoScrollSnapHelper()
    /**
     * One delay used for three things: the auto-scroll period, the pause before the carousel
     * rewinds, and the wait before a banner impression is tracked.
     */
    private val autoScrollDelayMs = 3500L

    /**
     * Carries only the auto-scroll runnable, so onPause and the scroll listener can clear it with
     * removeCallbacksAndMessages(null).
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Increments the position without bound and scrolls to the position modulo the banner count.
     * For example, position 7 with 3 banners scrolls to index 1. It reposts itself, so it keeps
     * running until handler is cleared.
     */
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            snapHelper.position = snapHelper.position + 1
            snapHelper.onPositionChanged?.invoke(snapHelper.position)
            val adapter = binding.toolbarContainer.recyclerView.adapter
            // Gives 1 both when the adapter is missing and when it has no items, so the modulo
            // below never divides by zero.
            val itemCount = if (adapter != null && adapter.itemCount == 0) 1 else adapter?.itemCount ?: 1
            binding.toolbarContainer.recyclerView.smoothScrollToPosition(snapHelper.position % itemCount)
            handler.postDelayed(this, autoScrollDelayMs)
        }
    }

    /** Holds the one pending banner impression, which each newer one replaces. */
    private val bannerViewHandler = Handler(Looper.getMainLooper())

    /**
     * Each RecyclerView needs its own adapter instance, so the pizza row and the
     * pizza-of-the-month row use separate adapters that both send clicks to openTorveTia.
     */
    private val pizzaAdapter by lazy { TorveTiaAdapter(::openTorveTia) }
    private val pizzaOfTheMonthAdapter by lazy { TorveTiaAdapter(::openTorveTia) }
    private val highlightAdapter: HighlightAdapter by lazy {
        HighlightAdapter(::openPizzaCategory, ::openTorveTia)
    }

    /**
     * Kept apart from handler, so clearing the auto-scroll callbacks does not cancel the location
     * timeout. onPause removes that timeout explicitly instead.
     */
    private val locationTimeoutHandler = Handler(Looper.getMainLooper())

    /**
     * Declared as fields because registerForActivityResult must be called before the fragment is
     * created. This one and the three launchers that follow are chosen by openLoyaltyWithPhone,
     * and on RESULT_OK each reloads the profile with the matching follow-up action.
     */
    private val myPointsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> viewModel.getUserProfile(OpenMyPoints, true)
            }
        }

    /**
     * Used for any follow-up action without its own launcher. It reloads the profile with
     * store-menu switching and store-mode reset instead of a follow-up action.
     */
    private val defaultResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> viewModel.getUserProfile(switchToStoreMenu = true, resetStoreMode = true)
            }
        }

    private val myCouponsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> viewModel.getUserProfile(OpenMyCoupons, true)
            }
        }

    /**
     * This is the only launcher that reacts to a non-OK result. Clearing the deep-link route keeps
     * openMemberCard from later treating a cancelled club flow as still pending.
     */
    private val memberCardLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> viewModel.getUserProfile(OpenMemberCard, true)
                else -> viewModel.setDeepLinkRoute(null)
            }
        }

    private val scanMemberCardLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> viewModel.getUserProfile(OpenScanMemberCard, true)
            }
        }

    /**
     * Every observer is bound to viewLifecycleOwner, so each one stops when the view is destroyed.
     * Each observer writes into binding.
     */
    override fun observeViewModel() = with(viewModel) {
        super.observeViewModel()

        // Null emissions are ignored. refreshBanners only notifies the adapter, which reads the
        // banners itself.
        getBanners().observe(viewLifecycleOwner) { list ->
            if (list != null) refreshBanners()
        }

        getPromotions().observe(viewLifecycleOwner) { refreshPromotionSet() }

        // An empty or null list hides the footer section. A non-empty list is bound here, but the
        // section is shown only when getValueSetEvent fires.
        getHotPromotions().observe(viewLifecycleOwner) { promotions ->
            if (promotions.isNullOrEmpty()) {
                binding.footerActions.gone()
                binding.footerList.gone()
            } else {
                bindValueSet(promotions)
            }
        }

        // The pizza row is updated only when the view model reports a pizza section. Highlights
        // are rebuilt from the same filter emission only when highlights are enabled.
        getPizzaFilters().observe(viewLifecycleOwner) { list ->
            if (viewModel.hasPizzaSection()) {
                updateFilterPizzas(list)
            }

            if (viewModel.hasPizzaHighlights()) {
                viewModel.buildPizzaHighlights()
            }
        }

        getPizzaOfTheMonthFilters().observe(viewLifecycleOwner) { updatePizzaOfTheMonth(it) }

        getBannerLoading().observe(viewLifecycleOwner) { binding.progressBar.visibleIf(it) }

        getPromotionLoading().observe(viewLifecycleOwner) { binding.comboProgress.visibleIf(it) }

        getHotPromotionLoading().observe(viewLifecycleOwner) { binding.footerProgress.visibleIf(it) }

        // Refreshed only while the fragment is visible. onViewCreated sets the first count itself.
        getItems().observe(viewLifecycleOwner) {
            if (isVisible) updateCartCount()
        }

        // setupPromotionSection runs again on every non-null categories emission. Each run hides
        // the promotion block until getSpecialDealsEvent shows it again.
        getCategories().observe(viewLifecycleOwner) {
            if (it != null) {
                refreshCategories()
                setupPromotionSection()
            }
        }

        // checkDeliveryLocation returns at once unless the order method is delivery, so this
        // trigger does nothing in pickup mode.
        getRefreshTrigger().observe(viewLifecycleOwner) { checkDeliveryLocation() }

        // Ends the loading state and cancels the fallback timer. The label prefers a non-empty
        // addressName, then address, then the placeholder: addressName "" with address "12 Main
        // St" shows "12 Main St". The store lookup runs only when both coordinates are non-null,
        // and the popup, banners, categories and dynamic banner are reloaded on every emission.
        getLocationEvents().observe(viewLifecycleOwner) { location ->
            setLocationLoading(false)
            val address = if (location != null) {
                (if (!location.addressName.isNullOrEmpty()) location.addressName else location.address)
                    ?: getString(R.string.label_dining_select_your_location)
            } else {
                getString(R.string.label_dining_select_your_location)
            }
            binding.descriptionBox.messageText.text = address
            whenAllNonNull2(
                location?.latitude,
                location?.longitude
            ) { lat, lng ->
                viewModel.loadStoreDetail(lat, lng)
            }
            viewModel.getPopup()
            viewModel.loadBanners()
            viewModel.loadCategories()
            setupDynamicBanner()
        }

        // While a location is loading, the label is disabled so a tap cannot open the map at the
        // same time.
        getLocationLoading().observe(viewLifecycleOwner) {
            binding.descriptionBox.messageText.isEnabled = !it
        }

        // On error, a signed-in user goes back through the device-location path. A guest sees the
        // placeholder instead.
        getLocationError().observe(viewLifecycleOwner) {
            if (it) {
                setLocationLoading(false)
                if (viewModel.checkIsSignedIn()) requestLocationForDelivery() else {
                    binding.descriptionBox.messageText.text =
                        getString(R.string.label_dining_select_your_location)
                }
            }
        }

        openLoyaltyEvent.observe(viewLifecycleOwner) { openLoyaltyProgram() }

        getStoreDetail().observe(viewLifecycleOwner) {
            // Opens the dialog for any store whose isBcp is true. showBcpDialog skips the call
            // when the dialog is already added.
            if (it?.isBcp == true) showBcpDialog()
        }

        // The emitted value is the signed-in flag that updateDiningOption writes. False shows
        // "sign up" for a first-time user and "log in" otherwise, while true leaves the text to
        // updateLoyaltyCard.
        getMemberCardLoading().observe(viewLifecycleOwner) { loggedIn ->
            if (!loggedIn) {
                binding.tabsBlock.primaryText.text = getString(
                    if (viewModel.isFirstTimeUser()) {
                        R.string.label_auth_sign_up
                    } else {
                        R.string.label_log_in
                    }
                )
            }
        }

        getLoggedInWithLoyalty().observe(viewLifecycleOwner) { isLoyalty ->
            updateLoyaltyCard(isLoyalty)
        }

        // A non-null loyalty result shows the "use card" text, and null shows the "add member
        // card" text.
        getLoyaltyResult().observe(viewLifecycleOwner) {
            if (viewModel.getLoyaltyResult().value != null) setLoyaltyCardText() else setAddMemberText()
        }

        // A guest always gets the join prompt, whatever the count is. A signed-in user gets the
        // available count when it is above zero, and the empty state for null or zero.
        couponCount.observe(viewLifecycleOwner) { count ->
            when {
                !viewModel.checkIsSignedIn() -> showJoinCoupon()
                count != null && count > 0 -> showAvailableCoupons(count)
                else -> showEmptyCoupon()
            }
        }

        // This event and the three below show sections that their setup methods hid. Each section
        // stays hidden until its event fires.
        getSpecialDealsEvent().observe(viewLifecycleOwner) {
            binding.comboLayout.visible()
            binding.headerImage.visible()
        }

        getPizzaOfTheMonthEvent().observe(viewLifecycleOwner) {
            binding.categoryLayout.visible()
            binding.sidesList.visible()
        }

        getPizzaEvent().observe(viewLifecycleOwner) {
            binding.productLayout.visible()
            binding.productImage.visible()
        }

        getValueSetEvent().observe(viewLifecycleOwner) {
            binding.footerActions.visible()
            binding.footerList.visible()
        }

        // Every one-shot action from the view model is routed through dispatchAction.
        getViewState().observe(viewLifecycleOwner) { dispatchAction(it) }

        // Shows or hides the progress dialog from ProgressDialogHost, tied to this fragment's
        // lifecycle.
        loading.observe(viewLifecycleOwner) { show ->
            showDialogWithLifecycle(lifecycle, show)
        }

        // Every loyalty result also refreshes the ready-to-use coupons. The member card list is
        // refreshed only outside the two club deep-link routes, where openMemberCard and
        // linkMemberCard fetch it themselves.
        getLoyaltyResult().observe(viewLifecycleOwner) {
            viewModel.getReadyToUseCoupons()
            if (viewModel.getDeepLinkRoute() != "DEEPLINK_THE_PIZZA_CLUB_FLOW" &&
                viewModel.getDeepLinkRoute() != "DEEPLINK_THE_PIZZA_CLUB_LINK_FLOW"
            )
                viewModel.getMemberCardList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Setting lifecycleOwner lets the layout's binding expressions observe the view model's
        // LiveData.
        binding = FragmentMainMenuBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = this
            it.setViewModel(viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The setup calls install adapters and hide the optional sections before any observer
        // emits.
        setupItemList()
        setupPizzaSection()
        setupFilterList()
        setupPizzaOfTheMonth()
        setupCategoryGrid()
        setupAppBarListener()
        showSummerTheme()
        // The default false shows the points and login placeholders until getLoggedInWithLoyalty
        // emits.
        updateLoyaltyCard()

        binding.apply {
            increaseCounter.setOnClickListener { openCart() }
            decreaseCounter.setOnClickListener { openCart() }
            backImage.setOnClickListener { openLoyaltyMemberScan() }

            updateCartCount()

            descriptionBox.apply {
                negativeButton.setOnClickListener { setupPickUpOption() }
                positiveButton.setOnClickListener { setupDeliveryOption() }
                // The activated state of the delivery button is the mode flag, set by
                // setupDeliveryOption and setupPickUpOption, so the tap opens the map for the
                // active mode.
                messageText.setOnClickListener {
                    if (positiveButton.isActivated) openDeliveryMap() else openPickUpMap()
                }
            }

            tabsBlock.apply {
                contentLayout.setOnClickListener { openMyPoints() }
                footerLayout.setOnClickListener { openMemberCard() }
            }

            menuBanner.viewAllButton.setOnClickListener { openMyCoupons() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fragment adds no options-menu items to the toolbar.
        setHasOptionsMenu(false)
    }

    /**
     * Runs each time the tab comes back. Membership and member cards are checked again, then the
     * dining mode, location and auto-scroll are restored.
     */
    override fun onResume() {
        super.onResume()
        viewModel.checkLoyaltyMember(fromCheckoutSheet = false)

        if (viewModel.getDeepLinkRoute() != "DEEPLINK_THE_PIZZA_CLUB_FLOW" &&
            viewModel.getDeepLinkRoute() != "DEEPLINK_THE_PIZZA_CLUB_LINK_FLOW"
        )
            viewModel.getMemberCardList()

        // A loyalty result left in MainViewModel is applied once and then cleared, so the next
        // resume does not apply it again.
        mainViewModel.pendingLoyaltyResult?.let {
            viewModel.setLoyaltyResult(it)
            mainViewModel.clearPendingLoyaltyResult()
        }

        viewModel.getReadyToUseCoupons()
        updateDiningOption()
        checkDeliveryLocation()
        // Paired with the clear in onPause, so the carousel moves only while the fragment is
        // resumed.
        handler.postDelayed(autoScrollRunnable, autoScrollDelayMs)
    }

    override fun onPause() {
        super.onPause()
        // Removes the auto-scroll runnable, and the location timeout is removed separately from
        // its own handler. Otherwise the fallback could open the map while the fragment is paused.
        handler.removeCallbacksAndMessages(null)

        pendingRunnable?.let {
            locationTimeoutHandler.removeCallbacks(it)
        }
    }

    /**
     * A guest is sent to authentication with 1001. A successful sign-in then comes back through
     * onActivityResult, which opens the cart or the loyalty program.
     */
    override fun openCart(orderNumber: String?) {
        if (viewModel.checkIsSignedIn()) {
            val intent = Intent(context, CartActivity::class.java)
            if (orderNumber != null) {
                intent.putExtra(CartKeys.orderNumber, orderNumber)
            }
            startActivity(intent)
            activity?.slideIn()
        } else {
            openAuthentication(1001)
        }
    }

    /**
     * Handles the request codes passed to openAuthentication and openLoyaltyProgram. For example,
     * a guest taps the cart, which starts 1001. If that returns OK with isJoinLoyalty, loyalty
     * opens with 10002, and an OK from 10002 finally opens the cart.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1001 -> if (resultCode == Activity.RESULT_OK) {
                if (data?.getBooleanExtra(CartKeys.isJoinLoyalty, false) == true) {
                    openLoyaltyProgram(10002)
                } else {
                    openCart()
                }
            }

            // Any result of the sign-in started by openLoyaltyProgram re-checks loyalty
            // membership, whatever the result code or the extra. It does not reopen the loyalty
            // screen.
            1002 -> if (data?.getBooleanExtra(CartKeys.isJoinLoyalty, false) == true) {
                viewModel.checkLoyaltyMember()
            } else {
                viewModel.checkLoyaltyMember()
            }

            // An OK here opens the loyalty program with 10004, and an OK from 10004 then opens
            // recent orders.
            3012 -> if (resultCode == Activity.RESULT_OK) openLoyaltyProgram(10004)

            10004 -> if (resultCode == Activity.RESULT_OK) openRecentOrder()

            10001 -> if (resultCode == Activity.RESULT_OK) viewModel.getUserProfile(OpenMyPoints, true)

            10002 -> if (resultCode == Activity.RESULT_OK) openCart()

            // 10007 comes from openMyCoupons. Every code in this group ends with a profile reload
            // that then opens My Coupons.
            1005, 10007, 10008 -> if (resultCode == Activity.RESULT_OK) {
                viewModel.getUserProfile(OpenMyCoupons, true)
            }

            1006 -> if (resultCode == Activity.RESULT_OK) viewModel.getUserProfile(OpenMyPoints, true)

            1007 -> if (resultCode == Activity.RESULT_OK) {
                viewModel.getUserProfile(switchToStoreMenu = true, resetStoreMode = true)
            }

            1008 -> if (resultCode == Activity.RESULT_OK) viewModel.getUserProfile(OpenMemberCard, true)

            1009 -> if (resultCode == Activity.RESULT_OK) viewModel.getUserProfile(OpenScanMemberCard, true)

            10009 -> if (resultCode == Activity.RESULT_OK) viewModel.getUserProfile(OpenMyPoints, true)

            10010 -> if (resultCode == Activity.RESULT_OK) viewModel.getUserProfile(OpenMemberCard, true)

            10011 -> if (resultCode == Activity.RESULT_OK) viewModel.getUserProfile(OpenScanMemberCard, true)

            // Rebuilds the link action from the codes that linkMemberCard stored before it opened
            // the loyalty program. Stored nulls become empty strings.
            10012 -> if (resultCode == Activity.RESULT_OK) {
                viewModel.getUserProfile(
                    LinkMemberCard(
                        viewModel.getPendingDeepLinkCode() ?: "",
                        viewModel.getPendingReferralCode() ?: ""
                    ),
                    true
                )
            }
        }
    }

    /**
     * Fades the collapsed toolbar out when the bar is fully expanded (offset 0) and in when it is
     * fully collapsed. With a range of 200, offset -200 fades it in. Offsets in between change
     * nothing, so the last state stays.
     */
    private fun setupAppBarListener() = with(binding) {
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            when {
                offset == 0 -> collapsingToolbar.fadeOut()
                abs(offset) >= appBar.totalScrollRange -> collapsingToolbar.fadeIn()
            }
        })
    }

    /**
     * The first matching predicate wins, so the order decides which branch a URI takes when it
     * matches more than one. isValidUrl is checked last and opens the URI outside the app. A URI
     * that matches nothing is ignored.
     */
    private fun handleDeepLink(deepLink: String) {
        val uri = Uri.parse(deepLink)
        when {
            uri.isPromoCode() -> openCart(uri.lastPathSegment)
            uri.isPizza() -> {
                val intent = Intent(context, CalnoRixActivity::class.java)
                // A non-numeric last segment puts a null extra instead of an id.
                intent.putExtra("pizza_id", uri.lastPathSegment?.toIntOrNull())
                startActivity(intent)
            }

            uri.isTorveTia() -> openPizzaList(uri.lastPathSegment)
            uri.isPromotion() -> {
                val activity = requireActivity()
                // Expects at least two path segments. The second-to-last is the category slug and
                // the last is the promotion id, with a non-numeric id becoming 0. For example,
                // ".../combo/42" gives slug "combo" and id 42.
                val segment = uri.pathSegments[uri.pathSegments.size - 2] ?: ""
                val id = uri.pathSegments[uri.pathSegments.size - 1].toIntOrNull() ?: 0

                PromotionSetActivity.launch(
                    activity,
                    promotionId = id,
                    categorySlug = segment
                )
            }

            uri.isCategories() -> {
                CategoryActivity.start(
                    requireActivity(),
                    slug = uri.lastPathSegment ?: ""
                )
                requireActivity().slideIn()
            }

            uri.isFindStore() -> openSelectStore()

            // Reloads the profile with OpenMyPoints as the follow-up, so the points screen opens
            // through dispatchAction once the profile arrives.
            uri.isLoyalty() -> viewModel.getUserProfile(OpenMyPoints)

            uri.isSignup() -> {
                // A deep link to sign-up does nothing for a user who is already signed in.
                if (!viewModel.checkIsSignedIn()) openAuthentication(1001, true)
            }

            uri.isPickup() -> {
                // The pickup mode is set first, so the buttons and label match before the map
                // opens.
                setupPickUpOption()
                openPickUpMap()
            }

            uri.isHome() -> MainActivity.start(requireActivity())

            uri.isCoupons() -> viewModel.getUserProfile(OpenMyCoupons)

            uri.isExclusives() -> {
                // The route is stored before the profile load. openMyCoupons later passes it to
                // MyCouponsActivity and then clears it. The four branches below work the same way
                // with their own route.
                viewModel.setDeepLinkRoute("EXCLUSIVE_FLOW")
                viewModel.getUserProfile(OpenMyCoupons)
            }

            uri.isFlashCoupon() -> {
                viewModel.setDeepLinkRoute("flashcoupon")
                viewModel.getUserProfile(OpenMyCoupons)
            }

            uri.isReadyToUse() -> {
                viewModel.setDeepLinkRoute("readytouse")
                viewModel.getUserProfile(OpenMyCoupons)
            }

            uri.isSpecialForYou() -> {
                viewModel.setDeepLinkRoute("specialforyou")
                viewModel.getUserProfile(OpenMyCoupons)
            }

            uri.isUsePoints() -> {
                viewModel.setDeepLinkRoute("usepoints")
                viewModel.getUserProfile(OpenMyCoupons)
            }

            // Only reloads the profile with store-mode reset, without any follow-up action.
            uri.isCrossedBrandGame() -> viewModel.getUserProfile(resetStoreMode = true)

            uri.isThePizzaClub() -> viewModel.getUserProfile(OpenMemberCard)

            uri.isThePizzaClubLink() -> {
                // The second-to-last segment is used as the member id and the last as the card id.
                // Like the promotion link, this needs at least two segments.
                val memberId = uri.pathSegments[uri.pathSegments.size - 2] ?: ""
                val cardId = uri.pathSegments[uri.pathSegments.size - 1] ?: ""

                viewModel.getUserProfile(LinkMemberCard(memberId, cardId))
            }

            uri.isValidUrl() -> {
                openUri(uri)
            }
        }
    }

    /**
     * Skipped once the fragment is detached, because there is no context to redraw against.
     */
    fun refreshBanners() {
        if (context != null) {
            binding.toolbarContainer.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The same cart count goes to every counter view, so they never disagree.
     */
    private fun updateCartCount() {
        pizzaCounterFab?.count = viewModel.getCartCount()
        binding.increaseCounter.count = viewModel.getCartCount()
        binding.decreaseCounter.count = viewModel.getCartCount()
    }

    /**
     * Sets up the banner carousel: the adapter, the snap helper, and a scroll listener that
     * pauses, rewinds and restarts auto-scroll, and tracks impressions.
     */
    private fun setupItemList() {
        binding.toolbarContainer.apply {
            recyclerView.apply {
                adapter = BannerAdapter(context, viewModel).apply {
                    setOnItemClickListener(::onBannerClick)
                }
            }
            snapHelper.attachToRecyclerView(recyclerView)

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Pause the auto-scroll while the user moves the banners
                    handler.removeCallbacksAndMessages(null)

                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // The last fully visible banner decides both whether the carousel has reached
                    // its end and which banner gets the impression.
                    val currentItem = layoutManager.findLastCompletelyVisibleItemPosition()

                    // When that banner is the last one, auto-scroll stops and a separate handler
                    // rewinds to index 0 after one delay, then restarts the loop. With 5 banners,
                    // index 4 triggers this.
                    if (currentItem == (recyclerView.layoutManager?.itemCount?.minus(1) ?: -1)) {
                        handler.removeCallbacks(autoScrollRunnable)
                        // Restart the carousel from the first banner
                        Handler(Looper.getMainLooper()).postDelayed({
                            snapHelper.position = 0
                            snapHelper.onPositionChanged?.invoke(0)
                            recyclerView.smoothScrollToPosition(0)
                            handler.postDelayed(autoScrollRunnable, autoScrollDelayMs)
                        }, autoScrollDelayMs)
                    } else {
                        // Any other scroll event reschedules the loop, so auto-advance resumes one
                        // delay after the last scroll event.
                        handler.postDelayed(autoScrollRunnable, autoScrollDelayMs)
                    }

                    if (currentItem != RecyclerView.NO_POSITION && recyclerView.isVisibleOnScreen()) {
                        // Posted on its own Handler, so clearing handler does not cancel it, and
                        // only the last of a movement's scroll events is tracked. The item recorded
                        // is the one visible at scroll time, not after the delay.
                        bannerViewHandler.removeCallbacksAndMessages(null)
                        bannerViewHandler.postDelayed({
                            viewModel.trackBannerView(currentItem)
                        }, autoScrollDelayMs)
                    }
                }
            })

            // Start auto-scroll loop
            handler.postDelayed(autoScrollRunnable, autoScrollDelayMs)
        }
    }

    private fun setupCategoryGrid() {
        binding.categoryList.apply {
            // Three columns. Tapping a category opens it through openCategory.
            adapter = CategoryAdapter(viewModel, ::openCategory)
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(GridSpaceDecoration(context))
        }
    }

    /**
     * Hidden until a non-empty filter list or getPizzaEvent shows it. When a scroll settles, the
     * first visible index is recorded as the selected item.
     */
    private fun setupPizzaSection() {
        binding.productLayout.gone()
        binding.productImage.gone()
        binding.productTitle.text = viewModel.getPizzaTitle() ?: getString(R.string.label_pizza)
        binding.productList.apply {
            layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
            adapter = pizzaAdapter
            addItemDecoration(HorizontalSpaceDecoration(context))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val position = (recyclerView.layoutManager as? LinearLayoutManager)
                            ?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
                        if (position != RecyclerView.NO_POSITION) {
                            viewModel.selectTorveTia(position)
                        }
                    }
                }
            })
        }

        binding.sectionTitle.setOnClickListener { openPizzaCategory() }
    }

    /**
     * Hidden until updatePizzaOfTheMonth gets a non-empty list or getPizzaOfTheMonthEvent fires.
     */
    private fun setupPizzaOfTheMonth() {
        binding.categoryLayout.gone()
        binding.shareImage.gone()
        binding.footerSubtitle.text = viewModel.getSelectedCategoryName() ?: getString(R.string.label_pizza)
        binding.sidesList.apply {
            layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
            adapter = pizzaOfTheMonthAdapter
            addItemDecoration(HorizontalSpaceDecoration(context))
        }

        binding.footerTitle.setOnClickListener { openPizzaCategory() }
    }

    private fun setupFilterList() {
        binding.drinksList.apply {
            // Starts visible only when the view model reports highlights. After that,
            // submitPizzaHighlights sets visibility from whether the list is empty.
            visibleIf(viewModel.hasPizzaHighlights())
            layoutManager = LinearLayoutManager(context)
            adapter = highlightAdapter
        }
    }

    private fun setupPromotionSection() {
        binding.comboLayout.gone()
        binding.headerImage.gone()
        binding.comboTitle.text = viewModel.getCategoryName() ?: getString(R.string.label_promotion_set)

        binding.comboList.apply {
            // This runs on every categories emission, so the adapter, layout manager and
            // decoration are only installed the first time, and the scroll listener replaces the
            // one added before.
            if (adapter == null) {
                layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
                // The adapter position is used both to look up the promotion and as the click
                // position that gets tracked.
                adapter = MenuPromotionAdapter(viewModel) { _, position -> openPromotionSet(viewModel.getPromotionAt(position), position) }
                addItemDecoration(HorizontalSpaceDecoration(context))
            }
            clearOnScrollListeners()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val position = (recyclerView.layoutManager as? LinearLayoutManager)
                            ?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
                        if (position != RecyclerView.NO_POSITION) {
                            // When a scroll settles, records an impression for the first visible
                            // promotion. A position with no promotion is skipped.
                            viewModel.getPromotionAt(position)?.let { trackPromotion(it) }
                        }
                    }
                }
            })
        }

        binding.priceText.setOnClickListener {
            // Opens the category of the first promotion, or category 0 when there is no promotion
            // or it has no category.
            openCategory(it, viewModel.getPromotionAt(0)?.categoryId ?: 0)
        }
    }

    /**
     * Null and any action not listed here reach the else branch and do nothing.
     */
    private fun dispatchAction(action: MenuAction?) {
        when (action) {
            None -> Unit
            OpenMemberCard -> openMemberCard()
            OpenMyCoupons -> openMyCoupons()
            OpenMyPoints -> openMyPoints()
            OpenScanMemberCard -> openLoyaltyMemberScan()
            ShowEmptyCoupon -> showEmptyCoupon()
            ShowUseCard -> setLoyaltyCardText()
            ShowJoinCoupon -> showJoinCoupon()
            ShowAddMemberCard -> setAddMemberText()
            ShowDefaultPopup -> showDefaultPopup()
            is LinkMemberCard -> linkMemberCard(action.cardNumber, action.expiryDate)
            is OpenLoyaltyWithPhone -> openLoyaltyWithPhone(action.phoneNumber, action.nextAction)
            is OpenAuthentication -> openAuthentication(action.requestCode)
            is OpenWebView -> openWebView(action.url)
            is ShowPizzaHighlights -> submitPizzaHighlights(action.highlights)
            is ShowPopup -> showPopup(action.popup)
            is ShowAvailableCoupons -> showAvailableCoupons(action.count)
            else -> Unit
        }
    }

    private fun showSummerTheme() = with(binding) {
        // The cart icon's image is replaced only when special deals are disabled.
        if (viewModel.isSpecialDealsDisabled()) cartIcon.setImageResource(R.drawable.ic_bg_summer_bogo)
    }

    private fun updateDiningOption() {
        // Writes the signed-in flag into the member-card LiveData, and its observer uses that flag
        // to pick the login or sign-up label.
        viewModel.getMemberCardLoading().value = viewModel.checkIsSignedIn()
        // Pickup loads banners and categories right away. Delivery waits for a location event,
        // whose observer does the same loading.
        when (viewModel.getOrderMethod()) {
            DeliveryMethod.DELIVERY -> setupDeliveryOption()
            DeliveryMethod.PICK_UP -> {
                setupPickUpOption()
                viewModel.loadBanners()
                viewModel.loadCategories()
                setupDynamicBanner()
            }

            else -> Unit
        }
    }

    /**
     * Activates the delivery button with the check icon and restyles both buttons. The location
     * label is left to the location observers.
     */
    private fun setupDeliveryOption() {
        binding.descriptionBox.apply {
            if (context != null) {
                positiveButton.apply {
                    isActivated = true
                    styleDiningButton(this)
                    setIconText(
                        root.context,
                        getString(R.string.label_delivery),
                        R.drawable.ic_dining_check,
                        3
                    )
                }

                negativeButton.apply {
                    isActivated = false
                    text = viewModel.getPickupMessage() ?: getString(R.string.label_pick_up)
                    styleDiningButton(this)
                }
            }
            // Set even when the context is missing, unlike the button styling above.
            titleText.text = getString(R.string.label_delivery_to)
        }
    }

    /**
     * Mirrors setupDeliveryOption with the roles swapped. The label shows the selected store's
     * name, or a prompt when no store is selected.
     */
    private fun setupPickUpOption() {
        binding.descriptionBox.apply {
            context?.let { context ->
                negativeButton.apply {
                    isActivated = true
                    styleDiningButton(this)
                    setIconText(
                        context,
                        viewModel.getPickupMessage() ?: getString(R.string.label_pick_up),
                        R.drawable.ic_dining_check,
                        3
                    )
                }

                positiveButton.apply {
                    isActivated = false
                    text = getString(R.string.label_delivery)
                    styleDiningButton(this)
                }
            }

            titleText.text = getString(R.string.label_pickup_from)
            messageText.text =
                viewModel.getSelectedStore()?.name ?: getString(R.string.label_dining_select_pick_up_store)
        }
    }

    /**
     * Reads isActivated, so callers must set the state first: bold primary-dark text when active,
     * medium outline-colored text when not.
     */
    private fun styleDiningButton(button: Button) {
        if (button.isActivated) {
            TextViewCompat.setTextAppearance(
                button,
                button.context.getResourceIdFromAttr(R.attr.textAppearanceHeadline6Bold)
            )
            button.setTextColor(MaterialColors.getColor(button, com.facebook.login.R.attr.colorPrimaryDark))
        } else {
            TextViewCompat.setTextAppearance(
                button,
                button.context.getResourceIdFromAttr(R.attr.textAppearanceHeadline6Medium)
            )
            button.setTextColor(MaterialColors.getColor(button, R.attr.textOutlineColor))
        }
    }

    fun openSelectStore() {
        activity?.let {
            val intent = Intent(context, SelectStoreActivity::class.java)
            // Stops the store screen from fetching the current location on start.
            intent.putExtra(SelectStoreKeys.fetchCurrentLocation, false)
            startActivity(intent)
            it.slideIn()
        }
    }

    private fun onHighlightClick(view: View, position: Int) {
        with(viewModel) {
            selectTorveTia(position)
            if (hasPizzaHighlights()) {
                openCategory(view, findCategoryIdByName(CategoryKeys.pizza))
            } else {
                openPromotionFromHighlight(position)
            }
        }
    }

    fun openCategory(view: View?, categoryId: Int) {
        // requireActivity throws if the fragment is no longer attached to an activity.
        CategoryActivity.start(requireActivity(), categoryId)
        requireActivity().slideIn()
    }

    fun refreshPromotionSet() {
        // The title follows the view model's category name whenever promotions are refreshed.
        binding.comboTitle.text = viewModel.getCategoryName()
        binding.comboList.adapter?.notifyDataSetChanged()
    }

    fun refreshCategories() {
        binding.categoryList.adapter?.notifyDataSetChanged()
    }

    /**
     * Built with an empty callback, so the dialog's action triggers nothing in this fragment.
     */
    private fun createBcpDialog(): StoreBcpDialog = StoreBcpDialog.newInstance { }

    private fun openUri(uri: Uri) {
        // Handed to the system, which picks whichever app handles the URI.
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun openWebView(url: String?) {
        activity?.let {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra(webViewUrlKey, url)
            it.startActivity(intent)
        }
    }

    fun openRecentOrder() {
        // Reached after a successful 10004 loyalty result, or when called directly.
        startActivity(Intent(context, RecentOrderActivity::class.java))
        activity?.slideIn()
    }

    private fun openPickUpMap() {
        activity?.let {
            // Opens the location map for pickup. The second argument is passed as true here and
            // for delivery alike.
            LocationMapActivity.start(it, true, DeliveryMethod.PICK_UP.value)
        }
    }

    private fun openDeliveryMap() {
        activity?.let {
            LocationMapActivity.start(it, true, DeliveryMethod.DELIVERY.value)
        }
    }

    /**
     * The stored deep-link route is used once and then cleared. Without a loyalty result the user
     * goes through the loyalty program with 10007, whose OK reloads the profile and opens coupons.
     */
    private fun openMyCoupons() {
        if (viewModel.getLoyaltyResult().value != null) {
            MyCouponsActivity.start(viewModel.getDeepLinkRoute(), requireActivity())
            viewModel.setDeepLinkRoute(null)
        } else openLoyaltyProgram(10007)
    }

    /**
     * A guest goes to sign-in with 1006 and a signed-in non-member goes to the loyalty program
     * with 10009. Both result codes reload the profile with OpenMyPoints.
     */
    private fun openMyPoints() {
        if (viewModel.checkIsSignedIn()) {
            if (viewModel.getLoyaltyResult().value != null) {
                MyPointsActivity.launch(requireActivity())
            } else openLoyaltyProgram(10009)
        } else openAuthentication(1006)
    }

    /**
     * A position out of range or a banner without a URL is ignored. The click is tracked only
     * after the deep link has been handled.
     */
    fun onBannerClick(view: View?, position: Int) {
        with(viewModel) {
            getBanners().value?.let {
                it.getOrNull(position)?.url?.let { url ->
                    handleDeepLink(url)
                    trackBannerClick(position)
                }
            }
        }
    }

    /**
     * The selection is recorded even when the fragment has no activity and no screen is opened.
     */
    fun openTorveTia(filter: TorveTia?, position: Int) {
        viewModel.selectTorveTia(position)
        activity?.let {
            val intent = Intent(context, PizzaListActivity::class.java)
            intent.putExtra(PizzaListKeys.categoryId, viewModel.getDefaultCategoryId())
            intent.putExtra(PizzaListKeys.filterId, filter?.id)
            startActivity(intent)
            it.slideIn()
        }
    }

    private fun openPromotionFromHighlight(position: Int) {
        if (activity != null) {
            // Opens only when a promotion exists at that position, and passes the position on to
            // the promotion screen.
            viewModel.getPromotionAt(position)?.let { promotion ->
                PromotionSetActivity.launch(
                    requireActivity(),
                    promotion.categoryId ?: 0,
                    promotion.itemId,
                    position = position
                )
                activity?.slideIn()
            }
        }
    }

    private fun openPizzaList(filterId: String?) {
        // Opened without a category id, unlike openTorveTia, which also passes the default
        // category.
        val intent = Intent(requireContext(), PizzaListActivity::class.java)
        intent.putExtra(PizzaListKeys.filterId, filterId)
        startActivity(intent)
        activity?.slideIn()
    }

    fun openPromotionSet(promotion: Promotion?, position: Int) {
        // The click is tracked before the null check, so a tap on a missing promotion still
        // counts.
        viewModel.trackPromotionClick(position)
        promotion?.let {
            PromotionSetActivity.launch(
                requireActivity(),
                it.categoryId ?: 0,
                it.itemId
            )
        }
    }

    private fun trackPromotion(promotion: Promotion) {
        // Called with the first visible item of the promotion and flash-deal rows after scrolling
        // stops.
        viewModel.trackPromotionImpression(promotion)
    }

    fun openPizzaCategory() {
        // Falls back to category 0 when the view model has no default category.
        openCategory(view, viewModel.getDefaultCategoryId() ?: 0)
    }

    /**
     * Needs a non-empty list, because first() is read for the note and the click target. The
     * hot-promotions observer calls this only with a non-empty list.
     */
    private fun bindValueSet(promotions: List<Promotion>) {
        binding.footerNote.text = promotions.first().categoryName

        binding.totalText.setOnClickListener {
            openCategory(it, promotions.first().categoryId ?: 0)
        }

        binding.footerList.apply {
            // The layout manager and decoration are set only once, so repeated calls do not stack
            // spacing. The adapter and the scroll listener are replaced on every call with the new
            // list.
            if (adapter == null) {
                layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
                addItemDecoration(HorizontalSpaceDecoration(context))
            }
            adapter = FlashDealPromotionAdapter(
                promotions,
                viewModel::removePromotion,
                ::openPromotionSet,
                viewModel.getFlashDealStartTimeInMinutes()
            )
            clearOnScrollListeners()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val position = (recyclerView.layoutManager as? LinearLayoutManager)
                            ?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
                        if (position != RecyclerView.NO_POSITION) {
                            // Reads from the list captured by this call, so the impression matches
                            // what this adapter instance shows.
                            promotions.getOrNull(position)?.let { trackPromotion(it) }
                        }
                    }
                }
            })
        }
    }

    /**
     * This and the two panel methods below make the coupon panel visible and change only its
     * texts.
     */
    private fun showEmptyCoupon() = with(binding.menuBanner) {
        couponsLayout.makeVisible()
        availableText.text = getString(R.string.label_empty_my_coupon)
        viewAllButton.text = getString(R.string.label_empty_my_coupon_collect_now)
    }

    private fun showJoinCoupon() = with(binding.menuBanner) {
        couponsLayout.makeVisible()
        availableText.text = getString(R.string.label_get_special_rewards_my_coupon)
        viewAllButton.text = getString(R.string.label_my_coupon_join_now)
    }

    private fun setAddMemberText() = with(binding.tabsBlock) {
        secondaryText.text = getString(R.string.label_add_new_member_card)
    }

    /**
     * A loyalty member sees the account type and credit amount. Otherwise a guest sees "log in"
     * and a signed-in non-member sees "join now".
     */
    private fun updateLoyaltyCard(isLoyalty: Boolean = false) = with(binding.tabsBlock) {
        if (isLoyalty) {
            subtitleText.text = getString(R.string.label_loyalty_name, LoyaltyAccountTypeMapper(viewModel.getLoyaltyResult().value))
            primaryText.text = LoyaltyCreditAmountMapper(viewModel.getLoyaltyResult().value).toString()
        } else {
            subtitleText.text = getString(R.string.label_my_point)
            primaryText.text =
                getString(if (!viewModel.checkIsSignedIn()) R.string.label_log_in else R.string.label_join_now)
        }
    }

    private fun submitPizzaHighlights(items: List<PizzaHighlight>) {
        binding.drinksList.visibleIf(items.isNotEmpty())
        // Hands the adapter a copy of the list, not the caller's list.
        highlightAdapter.submitList(items.toList())
    }

    private fun showPopup(popup: Popup) {
        activity?.let {
            // Returns early if the activity is destroyed, because a dialog cannot be shown on it.
            // The popup state is set only after show is called.
            if (it.isDestroyed) return
            MainPopupDialogFragment.newInstance(popup) { handleDeepLink(it) }.show(childFragmentManager, "javaClass")
            viewModel.setPopupState(true)
        }
    }

    private fun showDefaultPopup() {
        activity?.let {
            if (it.isDestroyed) return
            // Created without a popup. Its taps go to handleDeepLink like a regular popup's.
            val dialog = MainPopupDialogFragment.newInstance(listener = { handleDeepLink(it) })
            dialog.showDialogSafely(childFragmentManager, "javaClass")
            viewModel.setPopupState(true)
        }
    }

    private fun showAvailableCoupons(couponCount: Int) = with(binding.menuBanner) {
        couponsLayout.makeVisible()
        // The count is formatted into the label, for example "3" for three coupons.
        availableText.text = getString(R.string.label_available_coupon, couponCount)
        viewAllButton.text = getString(R.string.label_view_all)
    }

    private fun updatePizzaOfTheMonth(items: List<TorveTia>?) {
        if (items.isNullOrEmpty()) {
            binding.categoryLayout.gone()
            binding.shareImage.gone()
        } else {
            binding.categoryLayout.visible()
            binding.shareImage.visible()
            binding.footerSubtitle.text =
                viewModel.getSelectedCategoryName() ?: getString(R.string.label_pizza)
        }
        // The list is submitted even when it is null or empty, so items from an earlier list are
        // cleared.
        pizzaOfTheMonthAdapter.submitList(items)
    }

    private fun openMemberCard() {
        // During the club deep-link route, only the member card list is fetched. A member opens
        // the card screen only when getHasMemberCard is non-null, and a non-member goes through
        // the loyalty program with 10010.
        if (viewModel.getDeepLinkRoute() == "DEEPLINK_THE_PIZZA_CLUB_FLOW") {
            viewModel.getMemberCardList()
        } else {
            activity?.let {
                if (viewModel.getLoyaltyResult().value != null) {
                    viewModel.getHasMemberCard()?.let { isPremiumCard ->
                        MemberCardActivity.start(it, isPremiumCard)
                    }
                } else {
                    openLoyaltyProgram(10010)
                }
            }
        }
    }

    /**
     * The codes are stored before anything else, so the 10012 result path can rebuild the link
     * action after loyalty sign-up.
     */
    private fun linkMemberCard(memberId: String, cardId: String) {
        viewModel.setPendingDeepLinkCode(memberId)
        viewModel.setPendingReferralCode(cardId)
        if (viewModel.getDeepLinkRoute() == "DEEPLINK_THE_PIZZA_CLUB_LINK_FLOW") {
            viewModel.getMemberCardList()
        } else {
            activity?.let {
                if (viewModel.getLoyaltyResult().value != null) {
                    MemberCardActivity.start(
                        it,
                        viewModel.getHasMemberCard() ?: false,
                        "DEEPLINK_THE_PIZZA_CLUB_LINK_FLOW",
                        viewModel.getPendingDeepLinkCode(),
                        viewModel.getPendingReferralCode(),
                        viewModel.isClubCardLimitReached(),
                        "Physical"
                    )
                } else {
                    openLoyaltyProgram(10012)
                }
            }
        }
    }

    /**
     * Returns false when the fragment is detached, so no location request is made.
     */
    private fun hasLocationPermission(): Boolean {
        return context?.let {
            ContextCompat.checkSelfPermission(
                it, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        } ?: false
    }

    private fun setLoyaltyCardText() = with(binding.tabsBlock) {
        secondaryText.text = getString(R.string.label_use_card)
    }

    private fun updateFilterPizzas(items: List<TorveTia>?) {
        if (items.isNullOrEmpty()) {
            binding.productLayout.gone()
            binding.productImage.gone()
        } else {
            binding.productLayout.visible()
            binding.productImage.visible()
            binding.productTitle.text = viewModel.getPizzaTitle() ?: getString(R.string.label_pizza)
        }
        pizzaAdapter.submitList(items)
    }

    /**
     * A member with a known card type opens the card screen in club flow when the club card limit
     * is reached, and in scan flow otherwise. A non-member goes through the loyalty program with
     * 10011.
     */
    private fun openLoyaltyMemberScan() {
        activity?.let {
            if (viewModel.getLoyaltyResult().value != null) {
                viewModel.getHasMemberCard()?.let { isPremiumCard ->
                    val flowType = if (viewModel.isClubCardLimitReached()) {
                        "DEEPLINK_THE_PIZZA_CLUB_FLOW"
                    } else {
                        "DEEPLINK_SCAN_CARD_FLOW"
                    }

                    MemberCardActivity.start(
                        it,
                        isPremiumCard,
                        flowType,
                        cardType = "Physical"
                    )
                }
            } else {
                openLoyaltyProgram(10011)
            }
        }
    }

    /**
     * The sign-up extra is true only for the default 10001. A guest is sent to sign-in with 1002,
     * and that result only re-checks membership.
     */
    private fun openLoyaltyProgram(requestCode: Int = 10001) {
        if (viewModel.checkIsSignedIn()) {
            val intent = Intent(requireActivity(), LoyaltyProgramActivity::class.java)
            intent.putExtra(LoyaltyKeys.isSignUp, requestCode == 10001)
            startActivityForResult(intent, requestCode)
        } else {
            openAuthentication(1002)
        }
    }

    private fun openAuthentication(
        requestCode: Int,
        fromDeepLink: Boolean = false
    ) {
        val intent = Intent(context, AuthenticationActivity::class.java)
        intent.putExtra(AuthKeys.fromMainMenu, true)
        // The deep-link flag defaults to false. Only the sign-up deep link passes true.
        intent.putExtra(AuthKeys.fromDeepLink, fromDeepLink)
        startActivityForResult(intent, requestCode)
        activity?.slideInUp()
    }

    /**
     * The follow-up action picks the launcher, so the result reloads the profile with that same
     * action. Any other action uses the default launcher.
     */
    private fun openLoyaltyWithPhone(phone: String?, action: MenuAction) {
        val launcher = when (action) {
            is OpenMyCoupons -> myCouponsLauncher
            is OpenMyPoints -> myPointsLauncher
            is OpenMemberCard -> memberCardLauncher
            is OpenScanMemberCard -> scanMemberCardLauncher
            else -> defaultResultLauncher
        }
        val intent = Intent(requireContext(), LoyaltyProgramActivity::class.java)
        intent.putExtra("phoneNumber", phone)
        launcher.launch(intent)
    }

    private fun setLocationLoading(isLoading: Boolean) {
        // Ignored when the fragment is detached or the host is not a MainActivity. In that case
        // neither the loading state nor the timeout changes.
        if (!isAdded) return
        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            mainActivity.showLocationLoading(isLoading)
            if (pendingRunnable == null) {
                // Falls back to the location map when no location arrives in time
                pendingRunnable = Runnable {
                    mainActivity.runOnUiThread {
                        mainActivity.showLocationLoading(false)
                        openLocationMap(true)
                    }
                }
            }
            pendingRunnable?.let {
                if (isLoading) {
                    // Each true call posts the fallback again, to run 30 seconds later. A false
                    // call removes every queued copy of it.
                    locationTimeoutHandler.postDelayed(it, 30000L)
                } else {
                    locationTimeoutHandler.removeCallbacks(it)
                }
            }
        }
    }

    private fun showBcpDialog() {
        // Checked so a second BCP store detail does not add the same dialog twice.
        if (!bcpDialog.isAdded) {
            bcpDialog.show(childFragmentManager, "javaClass")
        }
    }

    private fun openLocationMap(isCurrentLocation: Boolean = false) {
        val activity = activity
        // Skips the launch when the activity is missing or finishing.
        if (activity != null && !activity.isFinishing) {
            val intent = Intent(context, LocationMapActivity::class.java)
            intent.putExtra(LocationMapKeys.isCurrentLocation, isCurrentLocation)
            startActivity(intent)
            activity.slideIn()
        }
    }

    private fun requestLocationPermission() {
        // Marks pickup as enabled before the system asks for fine location with
        // PermissionKeys.locationRequestCode.
        viewModel.setPickupEnabled(true)
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            PermissionKeys.locationRequestCode
        )
    }

    private fun checkDeliveryLocation() {
        // Only delivery mode needs a location. A signed-in user gets the store for the current
        // location, a guest with a saved location reuses it, and any other guest goes through
        // device location.
        if (viewModel.getOrderMethod() != DeliveryMethod.DELIVERY) return

        val location = viewModel.getSavedLocationValue()

        when {
            viewModel.checkIsSignedIn() -> {
                viewModel.loadStoreByCurrentLocation()
            }
            location != null -> viewModel.updateLocation(location)
            else -> requestLocationForDelivery()
        }
    }

    /**
     * With permission, starts location updates and shows loading, and the 30-second fallback runs
     * if nothing arrives. Coordinates go to the view model, and the location event observer later
     * ends the loading. Without permission, the map opens if permission was asked for before, and
     * otherwise permission is requested.
     */
    private fun requestLocationForDelivery() {
        if (hasLocationPermission()) {
            val activity: ComponentActivity? = activity
            if (activity != null) {
                setLocationLoading(true)
                val locationProvider = LocationProvider(activity, activity.lifecycle, false)
                locationProvider.onCoordinates = { lat, lng ->
                    viewModel.updateUserLocation(lat, lng)
                }
                locationProvider.onFailure = {
                    setLocationLoading(false)
                    openLocationMap()
                }
                locationProvider.onFailure = {
                    setLocationLoading(false)
                    openLocationMap()
                }
                locationProvider.restartUpdates()
            }
        } else if (viewModel.isLocationPermissionRequested()) {
            openLocationMap(true)
        } else {
            setLocationLoading(true)
            requestLocationPermission()
        }
    }

    private fun setupDynamicBanner() {
        with(binding.summaryBox) {
            // The view model is read twice, once for the image URL and once for the link. A
            // missing link becomes an empty string.
            val imageUrl = viewModel.getBannerImageAndLink().first
            val deepLink = viewModel.getBannerImageAndLink().second ?: ""
            bannerImageView.loadImage(imageUrl)
            // The banner is shown only once a store is selected. A tap sends its link through
            // handleDeepLink.
            bannerLayout.visibleIf(viewModel.isStoreSelected())
            bannerLayout.setOnClickListener { handleDeepLink(deepLink) }
        }
    }

    companion object {
        /**
         * Takes no arguments. The fragment gets all its state from the shared view models.
         */
        fun newInstance() = MenuFragment()
    }
}
