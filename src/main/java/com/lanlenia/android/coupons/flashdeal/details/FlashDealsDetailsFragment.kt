/*
 * Shows a flash-deal coupon's details and runs the flow for using it. When the view is created,
 * the fragment sets up the toolbar and two disabled footer buttons, then asks
 * FlashDealsDetailsViewModel for the detail. Each value that model's uiState emits is handled in
 * observeViewModel: it binds the detail, enables the buttons, opens a bottom-sheet dialog or
 * navigates. CouponDetailsViewModel supplies the sign-in state and unreadCount and takes the
 * apply, remove and track calls. Opening the cart goes through an authentication activity when the
 * user is not signed in, and an OK result from it calls openCart again.
 */
package com.lanlenia.android.coupons.flashdeal.details

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.action.EmptyNavigation
import app.action.NavigateToCouponsCode
import app.action.NavigateToUseCouponOnline
import app.action.RegisterObserver
import app.action.ShowConfirmUseDialog
import app.action.ShowCouponDetail
import app.action.ShowError
import app.action.ShowLoading
import app.action.ShowUsageChannelDialog
import app.action.SubmitForm
import app.cart.toolbar.setupToolbarCart
import app.coupon.binding.bindCouponDetail
import app.ui.extensions.hideKeyboard
import app.ui.extensions.finish
import app.ui.ext.makeVisible
import app.ui.kit.ExpectViewBottomSheetFragment
import viewbinding.viewBinding
import com.minor.pizzacompany.R
import com.lanlenia.android.authentication.AuthenticationActivity
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.coupons.CouponDetailsViewModel
import app.binding2.CouponDetailBinding
import app.binding2.LayoutCouponsConfirmToUseDialogBinding
import app.binding2.SelectUsageChannelBinding
import com.lanlenia.android.main.MainActivity

class FlashDealsDetailsFragment : Hilt_FlashDealsDetailsFragment<FlashDealsDetailsViewModel>(R.layout.fragment_my_coupons_details) {
    private val navArgs by navArgs<FlashDealsDetailsFragmentArgs>()
    private val binding by viewBinding(CouponDetailBinding::bind)
    /**
     * Both view models use this fragment's own viewModelStore and default factory, so they are
     * created on first access and kept across configuration changes; createViewModel reads this
     * delegate.
     */
    private val flashDealsViewModelDelegate: Lazy<FlashDealsDetailsViewModel> = createViewModelLazy(
        FlashDealsDetailsViewModel::class,
        { viewModelStore },
        { defaultViewModelCreationExtras },
        { defaultViewModelProviderFactory })

    private val couponDetailsViewModelDelegate: Lazy<CouponDetailsViewModel> = createViewModelLazy(
        CouponDetailsViewModel::class,
        { viewModelStore },
        { defaultViewModelCreationExtras },
        { defaultViewModelProviderFactory })
    private val couponViewModel: CouponDetailsViewModel by couponDetailsViewModelDelegate
    /**
     * registerForActivityResult is called in a property initializer, so it runs while the fragment
     * is constructed, before it is started.
     */
    private val authenticationLauncher = registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
        onAuthenticationResult(result)
    }

    /**
     * Non-cancelable sheet. Cancel dismisses it and goes to the ready-to-use screen; confirm
     * dismisses it and passes the id, parsed as an Int, to useCoupon.
     */
    private fun showConfirmUseDialog(shopCartId: String) {
        val sheetBinding = LayoutCouponsConfirmToUseDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = ExpectViewBottomSheetFragment.create(sheetBinding.root).apply { isCancelable = false }
        sheetBinding.apply {
            titleView.text = getString(R.string.label_confirm_to_use_coupons)
            descriptionView.text = getString(R.string.label_confirm_to_use_coupons_desc)
            negativeButton.text = getString(R.string.label_cancel)
            positiveButton.text = getString(R.string.label_confirm)
            negativeButton.setOnClickListener { onConfirmDialogCancel(dialog, it) }
            positiveButton.setOnClickListener { onConfirmUseClicked(dialog, shopCartId, it) }
        }
        dialog.show(childFragmentManager, FlashDealsDetailsFragment::class.simpleName)
    }

    private fun onConfirmDialogCancel(dialog: ExpectViewBottomSheetFragment, view: View) {
        dialog.dismiss()
        navigateToReadyToUse()
    }

    private fun onConfirmUseClicked(dialog: ExpectViewBottomSheetFragment, shopCartId: String, view: View) {
        dialog.dismiss()
        createViewModel().useCoupon(shopCartId.toInt())
    }

    /**
     * Non-cancelable sheet offering two channels: online requests the coupon detail again, and
     * store opens the confirm-use sheet for the same shopCartId.
     */
    private fun showUsageChannelDialog(shopCartId: String) {
        val sheetBinding = SelectUsageChannelBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = ExpectViewBottomSheetFragment.create(sheetBinding.root)
        dialog.isCancelable = false
        sheetBinding.apply {
            onlineButton.setOnClickListener { onOnlineChannelClicked(dialog, shopCartId, it) }
            storeButton.setOnClickListener { onStoreChannelClicked(dialog, shopCartId, it) }
        }
        dialog.show(childFragmentManager, FlashDealsDetailsFragment::class.simpleName)
    }

    private fun onOnlineChannelClicked(dialog: ExpectViewBottomSheetFragment, shopCartId: String, view: View) {
        dialog.dismiss()
        // Ids that cannot be parsed are ignored
        shopCartId.toIntOrNull()?.let { shopProductId ->
            createViewModel().getCouponDetail(shopProductId)
        }
    }

    private fun onStoreChannelClicked(dialog: ExpectViewBottomSheetFragment, shopCartId: String, view: View) {
        dialog.dismiss()
        showConfirmUseDialog(shopCartId)
    }

    /**
     * Applies the coupon, then reads unreadCount. For example, a count of 2 opens the cart (or
     * sign-in first), while 0 returns to the main menu with the coupon-copied message.
     */
    private fun onCouponApplied(couponCode: String, shopCartId: String) {
        couponViewModel.applyCoupon(couponCode, shopCartId)
        if (couponViewModel.unreadCount > 0) {
            openCart()
        } else {
            navigateToMenu()
        }
    }

    private fun onAuthenticationResult(result: ActivityResult) {
        // Any result other than RESULT_OK, such as the user backing out, leaves the user on this
        // screen.
        if (result.resultCode == Activity.RESULT_OK) openCart()
    }

    private fun openCart() {
        // A signed-in user goes straight to CartActivity; otherwise sign-in is launched, and its
        // OK result comes back here through onAuthenticationResult.
        if (couponViewModel.isSignedIn) {
            activity?.let { CartActivity.start(it) }
        } else {
            launchAuthentication()
        }
    }

    private fun navigateToCouponDetail(couponTitle: String, couponDescription: String, couponCode: String, image: String, serverTime: String, qrcodeExpiryDate: String) {
        findNavController().navigate(FlashDealsDetailsFragmentDirections.actionToCouponsCode(couponTitle, couponDescription, couponCode, image, serverTime, qrcodeExpiryDate))
    }

    private fun navigateToMenu() {
        // When the fragment has no activity, neither the menu is opened nor the screen finished.
        activity?.let {
            MainActivity.startMainActivity(it, R.id.navigation_menu, message = getString(R.string.label_menu_coupon_copied))
            finish()
        }
    }

    private fun launchAuthentication() {
        AuthenticationActivity.startWithLauncher(requireActivity(), authenticationLauncher)
    }

    private fun setupViews() {
        binding.lToolbarCart.apply {
            // The cart badge shows unreadCount as it is when the views are set up.
            setupToolbarCart(activity, getString(R.string.title_coupon_detail), true, couponViewModel.unreadCount)
            cartCounter.setOnClickListener { onCartButtonClicked(it) }
        }
        binding.footerButton.positiveButton.apply {
            // Both footer buttons stay disabled until the view model emits SubmitForm.
            isEnabled = false
            text = getString(R.string.label_use_now)
            setOnClickListener { onUseNowClicked(it) }
        }
        binding.footerButton.negativeButton.apply {
            makeVisible()
            isEnabled = false
            text = getString(R.string.label_collect_to_use_later)
            setOnClickListener { onCollectLaterClicked(it) }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observed with viewLifecycleOwner, so emissions stop reaching these handlers once the
        // view is destroyed.
        createViewModel().uiState.observe(viewLifecycleOwner) { navigation ->
            when (navigation) {
                // Goes to the same ready-to-use screen as cancelling the confirm sheet.
                EmptyNavigation -> navigateToReadyToUse()
                is NavigateToCouponsCode -> {
                    // The coupon is removed by its shopCartId before the code screen is opened.
                    couponViewModel.removeCoupon(navigation.shopCartId)
                    navigateToCouponDetail(
                        navigation.couponTitle,
                        navigation.couponDescription,
                        navigation.couponCode,
                        navigation.image,
                        navigation.serverTime,
                        navigation.qrcodeExpiryDate
                    )
                }
                is ShowCouponDetail -> {
                    // A null product code is tracked as an empty string.
                    val couponCode = (navigation.detail.shopProductCode ?: "")
                    couponViewModel.trackProductView(couponCode, FlashDealsDetailsFragment::class.java.simpleName)
                    binding.bindCouponDetail(navigation.detail, false, lifecycleScope)
                }
                is ShowError -> {
                    // A blank server message falls back to the string resource given in
                    // defaultMessage.
                    val message = navigation.message.ifEmpty { getString(navigation.defaultMessage) }
                    showErrorMessage(message)
                }
                SubmitForm -> {
                    binding.footerButton.apply {
                        negativeButton.isEnabled = true
                        positiveButton.isEnabled = true
                    }
                }
                is ShowConfirmUseDialog -> showConfirmUseDialog(navigation.shopCartId)
                is ShowUsageChannelDialog -> showUsageChannelDialog(navigation.shopCartId)
                is NavigateToUseCouponOnline -> onCouponApplied(navigation.couponCode, navigation.shopCartId)
                is ShowLoading -> registerLifecycleObserverSafely()
                is RegisterObserver -> {
                    registerLifecycleObserver()
                }
            }
        }
    }

    /**
     * Tracks the button's own label as the usage status, then redeems the product from the
     * navigation arguments with the call's default second argument.
     */
    private fun onUseNowClicked(view: View) {
        getString(R.string.label_use_now).also {
            updateCouponStatus(it)
            createViewModel().redeem(navArgs.shopProductId)
        }
    }

    /**
     * Same as use-now, but redeem is given EmptyNavigation as its second argument.
     */
    private fun onCollectLaterClicked(view: View) {
        getString(R.string.label_collect_to_use_later).also {
            updateCouponStatus(it)
            createViewModel().redeem(navArgs.shopProductId, EmptyNavigation)
        }
    }

    private fun navigateToReadyToUse() {
        findNavController().navigate(R.id.action_flashDealsDetailsFragment_to_readyToUseFragment)
    }

    private fun updateCouponStatus(status: String) {
        // The status is recorded against the index passed in the navigation arguments.
        createViewModel().trackCouponUsage(navArgs.index, status)
    }

    private fun onCartButtonClicked(it: View) {
        openCart()
    }

    override fun createViewModel(): FlashDealsDetailsViewModel {
        return flashDealsViewModelDelegate.value
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard only if the activity still exists and has a focused view.
        activity?.let { it.currentFocus?.hideKeyboard() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are set up before the detail is requested, so the state handlers find the
        // buttons already configured and disabled.
        setupViews()
        createViewModel().getPrivilegeDetail(navArgs.shopProductId)
    }
}
