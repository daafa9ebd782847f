/*
 * Hosts the app's main screen: a bottom navigation bar swaps the home menu, category menu, inbox,
 * more and order-tracking fragments into one container, and other screens such as cart, vouchers,
 * pizza lists and sign-in are opened as separate activities. Menu, authentication and order-status
 * navigation is forwarded by Kotlin delegation to three navigator objects, which onCreate binds to
 * this activity and its view models. observeViewModel turns LiveData events into dialogs, badge
 * updates and navigation. Launch intents are read in onCreate and onNewIntent, intent data is
 * routed once the activity has started, and dynamic links are dispatched through handleDeepLink.
 * Results from opened screens come back through loginLauncher or through request codes in
 * onActivityResult.
 */
package com.lanlenia.android.main

import app.action.DismissAll
import app.action.EmptyResult
import app.action.MainActivityNavigateToSignInVerifyOtp
import app.action.MainActivityNavigateToVerifyOtp
import com.lanlenia.android.common.thirdparty.AppEventsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Outline
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.doOnLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import app.menucategory.MenuCategoryFragment
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.minor.pizzacompany.R
import com.lanlenia.android.authentication.AuthenticationActivity
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignVoucher
import com.lanlenia.android.campaign.friendgetfriends.voucher.FgfVoucherActivity
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.common.util.LocationProvider
import com.lanlenia.android.locationmap.LocationMapActivity
import com.lanlenia.android.loyalty_program.ui.LoyaltyProgramActivity
import com.lanlenia.android.menu.MenuFragment
import com.lanlenia.android.menu.MenuViewModel
import com.lanlenia.android.menucategory.CategoryActivity
import com.lanlenia.android.pizza.pizzalist.PizzaListActivity
import com.lanlenia.android.pizza.calnorix.CalnoRixActivity
import com.lanlenia.android.pizza.pizzatracking.PizzaTrackingFragment
import com.lanlenia.android.points.MyPointsActivity
import com.lanlenia.android.promotionset.PromotionSetActivity
import com.lanlenia.android.selectstore.SelectStoreActivity
import app.textutil.disableShifting
import constants.CampaignExtras
import constants.CartExtras
import constants.DeliveryMethod
import constants.MainExtras
import constants.PizzaListExtras
import constants.SelectStoreExtras
import app.binding2.MainBinding
import app.binding2.InboxBadgeBinding
import app.adapter.dispatch
import app.adapter.listenForDynamicLink
import app.adapter.route
import progress.LoadingDialog
import app.extensions.whenAllNonNull2
import inbox2.InboxFragment
import dialog.InfoDialog
import kotlinx.coroutines.launch
import message.MessageDialog
import account.MoreFragment
import ui.navigation.AuthenticationNavigator
import ui.navigation.AuthenticationNavigatorImpl
import ui.navigation.MenuNavigator
import ui.navigation.DeeplinkNavigator
import ui.navigation.OrderStatusNavigator
import ui.navigation.OrderStatusNavigatorImpl
import datetime.ProgressDialogHost
import app.ui.util.getColorOrBlack
import app.ui.ext.resetScrollingBehavior
import app.ui.ext.setAppBarScrollingBehavior
import app.ui.ext.setVisible
import app.ui.extensions.findFragment
import app.ui.extensions.replaceFragment
import app.ui.extensions.showDialogSafely
import app.ui.extensions.showToast
import app.ui.extensions.showToastText
import app.ui.extensions.slideInUp
import app.ui.extensions.slideIn

/**
 * The navigators have default instances, so the activity can still be created with no arguments;
 * each interface method of MenuNavigator, AuthenticationNavigator and OrderStatusNavigator
 * forwards to the matching instance, which onCreate attaches or binds.
 */
class MainActivity(
    private val menuNavigator: DeeplinkNavigator = DeeplinkNavigator(),
    private val authenticationNavigator: AuthenticationNavigatorImpl = AuthenticationNavigatorImpl(),
    private val orderStatusNavigator: OrderStatusNavigatorImpl = OrderStatusNavigatorImpl(),
) : Hilt_MainActivity(),
    ProgressDialogHost,
    MenuNavigator by menuNavigator,
    AuthenticationNavigator by authenticationNavigator,
    OrderStatusNavigator by orderStatusNavigator {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MainBinding
    lateinit var tracker: AppEventsTracker
    /**
     * Inflated the first time a positive unread count arrives while the inbox item view exists,
     * then kept and reused; removeInboxBadge detaches its root but keeps the binding.
     */
    private var badgeBinding: InboxBadgeBinding? = null
    /**
     * Set by the first back press and cleared by a delayed callback; while it is true, the next
     * back press finishes the activity.
     */
    private var exitPending: Boolean = false
    /**
     * Records the id passed to the latest selectTab call, including ids that match no tab.
     */
    private var selectedNavItem: Int = 0

    /**
     * Activity-scoped, so the same instance survives configuration changes; it overrides a
     * base-class property, so the base class and this class share one view model.
     */
    override val viewModel: MainViewModel by viewModels()
    private val menuViewModel: MenuViewModel by viewModels()

    /**
     * Both members serve ProgressDialogHost; because they are lazy, supportFragmentManager is read
     * only on first use and a single LoadingDialog is reused.
     */
    override val dialogFragmentManager: FragmentManager by lazy { supportFragmentManager }
    override val progressDialog: LoadingDialog by lazy { LoadingDialog() }

    /**
     * Registered while the activity is being constructed, which the Activity Result API requires
     * before the activity is started; results other than RESULT_OK are ignored.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The third argument is true only when a loyalty result has already been loaded;
            // refreshAfterAuth resets it to null.
            viewModel.loadUserProfile(
                EmptyResult,
                true,
                menuViewModel.getLoyaltyResult().value != null
            )
        }
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, MainActivity::class.java)
            // SINGLE_TOP makes an instance already on top receive onNewIntent instead of a second
            // instance being created; the onHome deep link uses this.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivity(intent)
        }

        /**
         * Puts the extras that the new instance reads: restoreSelectedTab reads the tab id,
         * onCreate reads the pickup flag and the message, and showMenuCategory reads the slug.
         * NEW_TASK with CLEAR_TOP removes activities stacked above an existing MainActivity.
         */
        fun startMainActivity(
            activity: Activity,
            tabId: Int,
            shouldShowPickupAlert: Boolean = false,
            slug: String? = null,
            message: String? = null
        ) {
            val intent = Intent(activity, MainActivity::class.java)
            with(MainExtras) {
                intent.putExtra(tabKey, tabId)
                intent.putExtra("should_show_pickup_alert_popup", shouldShowPickupAlert)
                if (slug != null) {
                    intent.putExtra(slugKey, slug)
                }
                intent.putExtra("message", message)
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
        }
    }

    /**
     * Reuses a fragment already in the manager, looked up by the class's toString tag, and creates
     * one only when none exists.
     */
    private fun showMenuCategory() {
        var fragment: Fragment = findFragment(MenuCategoryFragment::class.java.toString())
            ?: MenuCategoryFragment.newInstance()
        // A slug handed over by the launching intent opens that category once
        intent.getStringExtra(MainExtras.slugKey)?.takeIf { it.isNotEmpty() }?.let {
            val bundle = Bundle()
            with(MainExtras) {
                bundle.putString(slugKey, it)
                fragment.arguments = bundle
                // Removing the slug from the intent means a later switch to this tab shows the
                // category list rather than the same category again.
                intent.removeExtra(slugKey)
            }
        }
        setTitle(R.string.title_menu)
        replaceFragment(fragment, R.id.fragment_container, true)
        // Tabs with a title use the app-bar scrolling behaviour; showMenuFragment resets it
        // instead.
        binding.fragmentContainer.setAppBarScrollingBehavior()
    }

    private fun openPizzaList(pizzaList: String) {
        val intent = Intent(this, PizzaListActivity::class.java)
        intent.putExtra(PizzaListExtras.pizzaListKey, pizzaList)
        startActivity(intent)
        slideIn()
    }

    /**
     * A null id, which is what a non-numeric deep-link segment produces, opens nothing.
     */
    private fun openCalnoRix(pizzaId: Int?) {
        pizzaId?.let {
            val intent = Intent(this, CalnoRixActivity::class.java)
            intent.putExtra("pizza_id", it)
            startActivity(intent)
        }
    }

    private fun openLoyaltyProgram(phoneNumber: String?) {
        // Launched through loginLauncher, so a RESULT_OK from the loyalty screen reloads the user
        // profile.
        loginLauncher.launch(
            Intent(this, LoyaltyProgramActivity::class.java).apply {
                putExtra("phoneNumber", phoneNumber)
            }
        )
    }

    /**
     * Called from onCreate only on a fresh start; the tab id falls back to home when the intent
     * has no tab extra, and it is both marked in the bar and shown through selectTab.
     */
    private fun restoreSelectedTab() {
        intent?.let {
            val tabId = it.getIntExtra(MainExtras.tabKey, R.id.navigation_home)
            binding.bottomNavigationView.selectedItemId = tabId
            selectTab(tabId)
        }
    }

    /**
     * Used as the bar's item-selected listener: returning true for the five known ids lets the bar
     * mark the item selected, and false for any other id leaves the selection unchanged.
     */
    private fun selectTab(itemId: Int): Boolean {
        selectedNavItem = itemId
        return when (itemId) {
            R.id.navigation_home -> {
                showMenuFragment()
                true
            }
            R.id.navigation_menu -> {
                showMenuCategory()
                true
            }
            R.id.navigation_message -> {
                navigateToInbox()
                true
            }
            R.id.navigation_more -> {
                showMoreFragment()
                true
            }
            R.id.navigation_tracking -> {
                binding.bottomNavigationView.labelVisibilityMode = 3
                showPizzaTracking()
                true
            }
            else -> false
        }
    }

    /**
     * The outline is computed from the view's current size, so a square logo is clipped to a
     * circle and a non-square one to an ellipse; no outline is set while the view or its size is
     * null.
     */
    private fun setupClipOutline() {
        with(binding) {
            logoImage.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    whenAllNonNull2(view?.width, view?.height) { width, height ->
                        outline?.setOval(0, 0, width, height)
                    }
                }
            }
            logoImage.clipToOutline = true
        }
    }

    /**
     * For example, a count of 5 sets the badge text to "5". If the inbox item view is not found,
     * the badge is neither inflated nor attached.
     */
    private fun updateInboxBadge(unreadCount: Int) {
        val inboxItemView = binding.bottomNavigationView
            .findViewById<BottomNavigationItemView>(R.id.navigation_message)
        if (badgeBinding == null && inboxItemView != null) {
            badgeBinding = InboxBadgeBinding.inflate(LayoutInflater.from(this), inboxItemView, false)
        }
        badgeBinding?.let { badge ->
            badge.tvCount.text = unreadCount.toString()
            // The root is detached before addView, because adding a view that already has a parent
            // throws IllegalStateException; this way repeated updates attach exactly one badge.
            badge.root.parent?.let { parent ->
                inboxItemView?.removeView(badge.root)
            }
            inboxItemView?.addView(badge.root)
        }
    }

    private fun showMoreFragment() {
        val fragment = findFragment(MoreFragment::class.java.toString()) ?: MoreFragment.newInstance()
        setTitle(R.string.label_more)
        replaceFragment(fragment, R.id.fragment_container, true)
        binding.fragmentContainer.setAppBarScrollingBehavior()
    }

    /**
     * The dialog's callback only dismisses it; the tag is the companion's class name.
     */
    private fun showBottomSheet() {
        val companion = InfoDialog.Companion
        companion.newInstance { it.dismiss() }.show(supportFragmentManager, companion.javaClass.name)
    }

    /**
     * The transparent style lets the layout draw behind the status bar. The other style keeps the
     * layout below it, uses dark status-bar icons and takes its colour from the colorPrimaryDark
     * attribute, falling back to black.
     */
    private fun setStatusBarStyle(isTransparent: Boolean) {
        val window = window
        if (isTransparent) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = getColorOrBlack(com.facebook.login.R.attr.colorPrimaryDark)
        }
    }

    private fun updateLocation() {
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A null location leaves the view model's location unchanged.
        val location = LocationProvider.lastKnownLocation(this, manager)
        if (location != null) {
            viewModel.setLocation(location)
        }
    }

    /**
     * Acts only when all three keys are present. The extras are removed from the activity's
     * current intent, and onNewIntent replaces that intent only after this call returns.
     */
    private fun handleScheduledOrderExtras(extras: Bundle) {
        if (extras.containsKey("time_sent") && extras.containsKey("time_schedule") && extras.containsKey("cart_value")) {
            intent.apply {
                removeExtra("cart_value")
                removeExtra("time_schedule")
                removeExtra("time_sent")
            }
            openCart()
        }
    }

    /**
     * Detaches the badge view but keeps badgeBinding, so updateInboxBadge can reattach it later.
     */
    private fun removeInboxBadge() {
        badgeBinding?.let {
            binding.bottomNavigationView
                .findViewById<BottomNavigationItemView>(R.id.navigation_message)
                ?.removeView(it.root)
        }
    }

    private fun openVoucher(voucher: CampaignVoucher) {
        val intent = Intent(this, FgfVoucherActivity::class.java)
        intent.putExtra(CampaignExtras.voucherKey, voucher)
        startActivity(intent)
        slideInUp()
    }

    /**
     * Signed-out users are sent to authentication with the default request code 1001, whose result
     * onActivityResult handles. REORDER_TO_FRONT brings an existing CartActivity forward instead
     * of stacking a new one.
     */
    private fun openCart(shippingFee: String? = null) {
        if (viewModel.isSignedIn()) {
            val intent = Intent(this, CartActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            if (shippingFee != null) {
                // The value passed here is the last path segment of a cart deep link.
                intent.putExtra(CartExtras.cartKey, shippingFee)
            }
            startActivity(intent)
            slideIn()
        } else {
            openAuthentication()
        }
    }

    private fun openSelectStore() {
        val intent = Intent(this, SelectStoreActivity::class.java)
        intent.putExtra(SelectStoreExtras.storeKey, false)
        startActivity(intent)
        slideIn()
    }

    fun openLocationMap() {
        // Opens the map screen with the pick-up delivery method.
        LocationMapActivity.start(this, true, DeliveryMethod.PICK_UP.value)
    }

    override fun observeViewModel() {
        // Calls super first so the base class's observers are registered too. Every observer is
        // tied to this activity's lifecycle, so it fires only while the activity is started and is
        // removed when it is destroyed.
        super.observeViewModel()
        with(viewModel) {
            campaignVoucherEvent.observe(this@MainActivity) {
                openVoucher(it)
            }
            dialogEvent.observe(this@MainActivity) {
                showBottomSheet()
            }
            pickupAlertLiveData.observe(this@MainActivity) {
                updatePickupAlertMessage()
            }
            // The emitted value is destructured into a title and a message for the dialog.
            pickupMessageLiveData.observe(this@MainActivity) { (title, message) ->
                MessageDialog.newInstance(title, message).showDialogSafely(supportFragmentManager)
            }
            loginEvent.observe(this@MainActivity) {
                showDialogWithLifecycle(lifecycle, it)
            }
            viewStateLiveData.observe(this@MainActivity) {
                // DismissAll and any unlisted state do nothing. EmptyResult opens My Points, and
                // the two verify-OTP states open sign-in with the state's request code or the
                // loyalty screen with the state's phone number.
                when (it) {
                    DismissAll -> Unit
                    EmptyResult -> openMyPoints()
                    is MainActivityNavigateToSignInVerifyOtp -> openAuthentication(it.requestCode)
                    is MainActivityNavigateToVerifyOtp -> openLoyaltyProgram(it.phoneNumber)
                    else -> Unit
                }
            }
            unreadCountEvent.observe(this@MainActivity) { count ->
                if (count > 0) {
                    updateInboxBadge(count)
                } else {
                    removeInboxBadge()
                }
            }
        }
    }

    fun openUrlInBrowser(url: String) {
        val intent = Intent("android.intent.action.VIEW")
        intent.selector = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_BROWSER")
        intent.data = Uri.parse("https://" + url)
        startActivity(intent)
    }

    fun refreshAfterAuth(isFromLogin: Boolean = false, registerLoyalty: Boolean = false) {
        // Resetting the loyalty result to null first means later checks, including the flag passed
        // by loginLauncher, treat loyalty as not yet loaded.
        menuViewModel.getLoyaltyResult().value = null
        if (registerLoyalty) {
            navigateToRegisterLoyalty(10005)
        } else {
            menuViewModel.checkLoyaltyMember(fromCheckoutSheet = isFromLogin)
        }
    }

    fun applyStatusBarMode(hasSlider: Boolean) {
        // The divider is shown only in the transparent, slider mode.
        setStatusBarStyle(hasSlider)
        binding.divider.setVisible(hasSlider)
    }

    /**
     * Sets no title and resets the scrolling behaviour, unlike the other tab screens.
     */
    fun showMenuFragment() {
        val fragment = findFragment(MenuFragment::class.java.toString())
        replaceFragment(fragment ?: MenuFragment.newInstance(), R.id.fragment_container, true)
        binding.fragmentContainer.resetScrollingBehavior()
    }

    fun showPizzaTracking() {
        if (viewModel.isSignedIn()) {
            val fragment = findFragment(PizzaTrackingFragment::class.java.toString())
                ?: PizzaTrackingFragment.newInstance()
            setTitle(R.string.label_pizza_tracker)
            replaceFragment(fragment, R.id.fragment_container, true)
            binding.fragmentContainer.setAppBarScrollingBehavior()
        } else {
            // Request 1003: after a RESULT_OK, onActivityResult opens loyalty registration with
            // 10003, and a RESULT_OK from that selects the tracking tab, so an unsigned tap on
            // tracking ends back on tracking.
            openAuthentication(1003)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // For these three codes, a RESULT_OK refreshes the More tab only when its fragment
            // exists, then reloads the profile in the same way loginLauncher does.
            1006, 10001, 1002 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val fragment = findFragment(MoreFragment::class.java.toString())
                    if (fragment != null) {
                        (fragment as MoreFragment).refreshProfile()
                    }
                    viewModel.loadUserProfile(
                        EmptyResult,
                        true,
                        menuViewModel.getLoyaltyResult().value != null
                    )
                }
            }
            10003 -> {
                if (resultCode == Activity.RESULT_OK) {
                    binding.bottomNavigationView.selectedItemId = R.id.navigation_tracking
                }
            }
            1001 -> {
                // The else branch runs for any non-OK result and also for an OK result while
                // another tab is selected, and in both cases returns to home; the loyalty check
                // below runs in every case.
                if (resultCode == Activity.RESULT_OK && binding.bottomNavigationView.selectedItemId == R.id.navigation_more) {
                    val fragment = findFragment(MoreFragment::class.java.toString())
                    if (fragment != null) {
                        (fragment as MoreFragment).refreshProfile()
                    }
                } else {
                    binding.bottomNavigationView.selectedItemId = R.id.navigation_home
                }
                menuViewModel.checkLoyaltyMember()
            }
            1003 -> {
                if (resultCode == Activity.RESULT_OK) {
                    navigateToRegisterLoyalty(10003)
                }
            }
        }
    }

    /**
     * When the home fragment exists but is hidden, back returns to home instead of starting the
     * exit sequence. When it is visible, or was never created, two presses are needed to finish.
     */
    override fun onBackPressed() {
        val fragment = findFragment(MenuFragment::class.java.toString())
        if (fragment != null && !fragment.isVisible) {
            binding.bottomNavigationView.selectedItemId = R.id.navigation_home
            replaceFragment(fragment, R.id.fragment_container, true)
            return
        }
        if (exitPending) {
            finish()
            return
        }
        exitPending = true
        showToast(R.string.label_back_to_exit)
        // A second back press within two seconds leaves the app
        Handler().postDelayed({ exitPending = false }, 2000L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created before the navigators are attached and before anything below
        // reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        menuNavigator.attach(this, viewModel, menuViewModel)
        authenticationNavigator.bind(this, viewModel)
        orderStatusNavigator.bind(this, true)
        with(binding) {
            lifecycleOwner = this@MainActivity
            viewModel = this@MainActivity.viewModel
            // Passing the launch intent through onNewIntent means scheduled-order extras are also
            // handled on first launch, not only on later intents.
            onNewIntent(intent)
            executePendingBindings()
            setupClipOutline()
            // Tapping the logo selects the menu tab, and the item listener then shows the category
            // fragment.
            logoImage.setOnClickListener { bottomNavigationView.selectedItemId = R.id.navigation_menu }
            bottomNavigationView.apply {
                setOnItemSelectedListener { selectTab(it.itemId) }
                disableShifting()
                // A null tint list keeps the icons' own colours instead of the bar's tint.
                itemIconTintList = null
            }
            // On recreation, the fragment manager restores the fragments, so the tab from the
            // intent is not applied again.
            if (savedInstanceState == null) {
                restoreSelectedTab()
            }
        }
        lifecycleScope.launch {
            // The block runs once per onCreate, when the lifecycle first reaches STARTED, so data
            // on intents that arrive later through onNewIntent is not routed here.
            lifecycle.whenStarted {
                handleIntentData()
            }
        }
        viewModel.loadPickupMessage()
        // A message handed over by the launching screen, such as a copied coupon code.
        intent.getStringExtra("message")?.let { showToastText(it) }
        // The default is true, so updateLocation also runs when the extra is absent; only
        // startMainActivity with false skips it.
        if (intent.getBooleanExtra("should_show_pickup_alert_popup", true)) {
            updateLocation()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val extras = intent.extras
        if (extras != null) {
            handleScheduledOrderExtras(extras)
        }
        // Replacing the intent lets later reads of intent, such as the slug, the tab and the
        // intent data, see the newest one.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so sign-in state is re-checked after returning from any other
        // screen.
        viewModel.checkIsSignedIn()
    }

    override fun onStart() {
        super.onStart()
        // Registered on every start, and each link it receives goes through handleDeepLink.
        listenForDynamicLink { uri ->
            handleDeepLink(uri)
        }
    }

    fun openCategory(slug: String) {
        // Selecting the menu tab shows the category fragment underneath before CategoryActivity
        // opens on top.
        binding.bottomNavigationView.selectedItemId = R.id.navigation_menu
        CategoryActivity.start(this, slug = slug)
        slideIn()
    }

    /**
     * Tab taps reach this method through selectTab with the default false, because the bar is
     * already selecting the tab; the inbox deep link passes true.
     */
    fun navigateToInbox(shouldSelectTab: Boolean = false) {
        val fragment = findFragment(InboxFragment::class.java.toString())
        replaceFragment(fragment ?: InboxFragment.newInstance(), R.id.fragment_container, true)
        if (shouldSelectTab) {
            binding.bottomNavigationView.apply {
                // Selection waits until bottomNavigationView has been laid out, so it can come from a deep link
                // handled before the first layout.
                doOnLayout {
                    selectedItemId = R.id.navigation_message
                    // The item is also checked explicitly, so the bar shows the inbox as the
                    // current tab.
                    menu.findItem(R.id.navigation_message).isChecked = true
                }
            }
        }
    }

    fun openPizzaClub() = menuNavigator.openPizzaClub()

    fun submitCardDetails(cardNumber: String, expiryDate: String) =
        menuNavigator.linkPizzaClubCard(cardNumber, expiryDate)

    fun showLocationLoading(isLoading: Boolean) {
        // Shows or hides the progress dialog according to isLoading, tied to this activity's
        // lifecycle.
        showDialogWithLifecycle(lifecycle, isLoading)
    }

    private fun openMyPoints() {
        MyPointsActivity.launch(this)
    }

    private fun openPromotionSet(categorySlug: String, promotionId: Int?) {
        // A promotion id that was not numeric arrives as null, and then nothing is launched.
        whenAllNonNull2(categorySlug, promotionId) { slug, id ->
            PromotionSetActivity.launch(this, promotionId = id, categorySlug = slug)
        }
    }

    /**
     * Started for result, so the request code picks the branch in onActivityResult; a code of 1001
     * is used unless the caller passes another.
     */
    private fun openAuthentication(requestCode: Int = 1001, fromDeepLink: Boolean = false) {
        AuthenticationActivity.startForResult(this, requestCode, fromDeepLink)
    }

    private fun handleDeepLink(uri: Uri) {
        // dispatch calls exactly the callback that matches the link. The first eight callbacks are
        // positional, so their order must match dispatch's parameter list; single-segment links
        // pass their last path segment.
        uri.dispatch(
            { lastPathSegment -> openCart(lastPathSegment) },
            { lastPathSegment -> openCalnoRix(lastPathSegment.toIntOrNull()) },
            { lastPathSegment -> openPizzaList(lastPathSegment) },
            { categorySlug, promotionId -> openPromotionSet(categorySlug, promotionId.toIntOrNull()) },
            { categorySlug -> openCategory(categorySlug) },
            { openSelectStore() },
            { navigateToRegisterLoyalty() },
            {
                // For signed-in users this link selects home; otherwise sign-in opens with the
                // default code 1001, marked as coming from a deep link.
                if (viewModel.isSignedIn()) {
                    binding.bottomNavigationView.selectedItemId = R.id.navigation_home
                } else {
                    openAuthentication(fromDeepLink = true)
                }
            },
            onInbox = { navigateToInbox(true) },
            onPickup = { openLocationMap() },
            onHome = { start(this) },
            onCoupons = { navigateToMyCoupons() },
            onExclusives = { navigateToMyCoupons("EXCLUSIVE_FLOW") },
            onFlashCoupon = { navigateToMyCoupons("flashcoupon") },
            onReadyToUse = { navigateToMyCoupons("readytouse") },
            onSpecialForYou = { navigateToMyCoupons("specialforyou") },
            onUsePoints = { navigateToMyCoupons("usepoints") },
            onCrossedBrandGame = { menuViewModel.getUserProfile(resetStoreMode = true) },
            onThePizzaClub = { openPizzaClub() },
            onThePizzaClubLink = { cardNumber, expiryDate -> submitCardDetails(cardNumber, expiryDate) }
        )
    }

    private fun handleIntentData() {
        // An intent without data routes nothing.
        val data = intent.data
        if (data != null) {
            data.route(this)
        }
    }
}
