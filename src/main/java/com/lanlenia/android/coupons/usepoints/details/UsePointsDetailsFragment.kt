/*
 * Shows the details of a coupon bought with points and runs its redeem and use flow. onViewCreated
 * sets up the toolbar and footer, then asks the view model for the privilege detail of
 * navArgs.shopProductId. Results come back as screenEvent routes, which observeViewModel turns
 * into bindings, bottom sheets or navigation. Picking a usage channel either asks the view model
 * for coupon detail (online) or opens a confirm-to-use sheet (store). Online use applies the
 * coupon through couponViewModel, then opens the cart (signing in first if needed) or the main
 * menu.
 */
package com.lanlenia.android.coupons.usepoints.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.action.NavigateToCouponsCode
import app.action.NavigateToUseCouponOnline
import app.action.NoOp
import app.action.ShowConfirmToUse
import app.action.ShowCouponDetail
import app.action.ShowError
import app.action.ShowLoading
import app.action.ShowUsageChannel
import app.binding2.CouponsConfirmToRedeemBinding
import app.binding2.CouponsConfirmToUseBinding
import app.binding2.CouponDetailBinding
import app.binding2.SelectUsageChannelBinding
import app.cart.toolbar.setupToolbarCart
import app.coupon.binding.bindCouponDetail
import app.ui.extensions.hideKeyboard
import app.ui.extensions.finish
import app.textutil.formatNumber
import app.ui.ext.makeGone
import app.ui.ext.makeVisible
import app.ui.kit.ExpectViewBottomSheetFragment
import viewbinding.viewBinding
import com.minor.pizzacompany.R
import com.lanlenia.android.authentication.AuthenticationActivity
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.coupons.CouponDetailsViewModel
import com.lanlenia.android.coupons.flashdeal.details.FlashDealsDetailsFragment
import com.lanlenia.android.coupons.specialforyou.details.SpecialForYouDetailsFragment
import com.lanlenia.android.main.MainActivity

/**
 * The layout id goes to the base class; the binding below binds that same layout's view, and the
 * base class gets usePointsViewModel through createViewModel.
 */
class UsePointsDetailsFragment : Hilt_UsePointsDetailsFragment<UsePointsDetailsViewModel>(
    R.layout.fragment_my_coupons_details
) {

    /**
     * Both view models are scoped to this fragment; usePointsViewModel emits the screen routes,
     * while couponViewModel holds sign-in state, unread count, coupon apply and tracking.
     */
    private val usePointsViewModel: UsePointsDetailsViewModel by viewModels()
    private val couponViewModel: CouponDetailsViewModel by viewModels()

    /**
     * shopProductId is used both to load the detail and as the id passed to redeem from the footer
     * button.
     */
    private val navArgs: UsePointsDetailsFragmentArgs by navArgs()
    private val binding: CouponDetailBinding by viewBinding(
        CouponDetailBinding::bind
    )

    // Continues to the cart once the user has signed in successfully
    private var authLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // openCartOrLogin checks isSignedIn again, so if it still reports signed out the
                // sign-in screen opens once more.
                openCartOrLogin()
            }
        }

    /**
     * by viewModels() returns the same instance on each access, so every createViewModel() call
     * here reaches one shared view model.
     */
    override fun createViewModel(): UsePointsDetailsViewModel = usePointsViewModel

    override fun observeViewModel() {
        super.observeViewModel()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // and dialogs are not touched after that.
        createViewModel().screenEvent.observe(viewLifecycleOwner) { route ->
            when (route) {
                NoOp -> registerLifecycleObserver()
                is NavigateToCouponsCode -> {
                    // The coupon is removed for that shopCartId before the code screen opens.
                    couponViewModel.removeCoupon(route.shopCartId)
                    navigateToDetails(
                        route.couponTitle,
                        route.couponDescription,
                        route.couponCode,
                        route.image,
                        route.serverTime,
                        route.qrcodeExpiryDate
                    )
                }
                is ShowError -> showErrorMessage(route.message.ifEmpty { getString(route.defaultMessage) })
                is ShowLoading -> registerLifecycleObserverSafely()
                is ShowCouponDetail -> {
                    // A null product code is tracked as an empty string, tagged with this
                    // fragment's simple class name.
                    couponViewModel.trackProductView(route.value.shopProductCode.orEmpty(),
                        UsePointsDetailsFragment::class.java.simpleName)
                    binding.bindCouponDetail(data = route.value,
                        showTags = false,
                        lifecycleScope = lifecycleScope)
                }
                is ShowConfirmToUse -> showConfirmToUseDialog(shopProductId = route.value)
                is ShowUsageChannel -> showUsageChannelDialog(shopCartId = route.value)
                is NavigateToUseCouponOnline -> {
                    // The online route carries both the code to apply and the cart id it applies
                    // to.
                    applyResult(couponCode = route.couponCode, shopCartId = route.shopCartId)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard of whatever view has focus in the host activity; with no activity or
        // no focused view nothing happens.
        activity?.let { it.currentFocus?.hideKeyboard() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarAndButtons()
        // The toolbar and footer are set up first, so the buttons exist before any detail route
        // arrives.
        createViewModel().getPrivilegeDetail(navArgs.shopProductId)
    }

    private fun showConfirmToUseDialog(shopProductId: String) {
        val alertBinding = CouponsConfirmToUseBinding.inflate(LayoutInflater.from(requireContext()))
        val bottomSheetFragment = ExpectViewBottomSheetFragment.create(alertBinding.root)
        with(alertBinding) {
            tvCouponsConfirmToUseTitle.text = getString(R.string.label_confirm_to_redeem)
            tvCouponsConfirmToUseDesc.text = getString(R.string.label_confirm_to_redeem_desc)
            negativeButton.text = getString(R.string.label_cancel)
            negativeButton.setOnClickListener { bottomSheetFragment.dismiss() }
            positiveButton.text = getString(R.string.label_confirm)
            positiveButton.setOnClickListener {
                bottomSheetFragment.dismiss()
                // toInt throws NumberFormatException for a non-numeric id, unlike the toIntOrNull
                // used in the channel sheet.
                createViewModel().useCoupon(shopProductId.toInt())
            }
        }
        bottomSheetFragment.show(childFragmentManager, FlashDealsDetailsFragment::class.simpleName)
    }

    private fun showUsageChannelDialog(shopCartId: String) {
        val alertBinding =
            SelectUsageChannelBinding.inflate(LayoutInflater.from(requireContext()))
        val bottomSheetFragment = ExpectViewBottomSheetFragment.create(alertBinding.root)
        // The sheet cannot be dismissed by back or outside taps, so it closes only through one of
        // its two buttons.
        bottomSheetFragment.isCancelable = false

        with(alertBinding) {
            onlineButton.setOnClickListener {
                bottomSheetFragment.dismiss()
                // A non-numeric id closes the sheet without requesting anything, leaving the user
                // on this screen.
                val shopProductId = shopCartId.toIntOrNull()
                if (shopProductId != null) {
                    createViewModel().getCouponDetail(shopProductId)
                }
            }

            storeButton.setOnClickListener {
                bottomSheetFragment.dismiss()
                // The store path chains into the confirm sheet, passing the cart id as its
                // shopProductId.
                showConfirmToUseDialog(shopProductId = shopCartId)
            }
        }
        bottomSheetFragment.show(childFragmentManager,
            SpecialForYouDetailsFragment::class.simpleName)
    }

    private fun showRedeemDialog(index: Int) {
        val alertBinding = CouponsConfirmToRedeemBinding.inflate(LayoutInflater.from(requireContext()))
        val bottomSheetFragment = ExpectViewBottomSheetFragment.create(alertBinding.root)
        // With too few points the confirm button is hidden and the not-enough label shown, leaving
        // only cancel.
        if (createViewModel().isPointsInsufficient) {
            alertBinding.positiveButton.makeGone()
            alertBinding.tvConfirmToRedeemPointsNotEnoughLabel.makeVisible()
        }
        alertBinding.titleText.text = getString(R.string.label_confirm_to_redeem)
        with(alertBinding.pointsDetail) {
            // Both values come from the view model when the sheet opens and are not refreshed
            // while it stays open.
            availablePointsValue.text = createViewModel().availablePoints.formatNumber()
            usePointsValue.text = createViewModel().requiredPoints.formatNumber()
        }
        with(alertBinding) {
            negativeButton.text = getString(R.string.label_cancel)
            negativeButton.setOnClickListener { bottomSheetFragment.dismiss() }
            positiveButton.text = getString(R.string.label_confirm)
            positiveButton.setOnClickListener {
                bottomSheetFragment.dismiss()

                // trackRedeem gets navArgs.index, while redeem gets this method's own index argument.
                // The footer button passes navArgs.shopProductId as that argument, so the redeemed
                // id is the shop product id, not navArgs.index. The redeem is tracked first.
                createViewModel().trackRedeem(
                    price = navArgs.index,
                    usage = getString(R.string.label_use_now)
                )

                createViewModel().redeem(privilegeDetailsId = index)
            }
        }
        bottomSheetFragment.show(childFragmentManager,
            SpecialForYouDetailsFragment::class.simpleName)
    }

    private fun navigateToDetails(
        title: String,
        description: String,
        code: String,
        image: String,
        serverTime: String,
        expiryDate: String
    ) {
        // Six strings from the NavigateToCouponsCode route are passed on as the code screen's
        // arguments.
        val direction = UsePointsDetailsFragmentDirections.actionToCouponsCodeFragment(shopProductTitle = title,
            shopProductDescription = description,
            code = code,
            image = image,
            serverTime = serverTime,
            qrcodeExpiryDate = expiryDate)
        findNavController().navigate(direction)
    }

    private fun applyResult(couponCode: String, shopCartId: String) {
        couponViewModel.applyCoupon(couponCode, shopCartId)

        // unreadCount is read right after applyCoupon: a count of 2 opens the cart, while 0 goes
        // to the menu with the coupon-copied message.
        if (couponViewModel.unreadCount > 0) {
            openCartOrLogin()
        } else {
            goToMenu()
        }
    }

    private fun openCartOrLogin() {
        if (couponViewModel.isSignedIn) {
            // With no attached activity nothing opens.
            activity?.let { CartActivity.start(it) }
        } else {
            openAuthentication()
        }
    }

    private fun openAuthentication() {
        // The sign-in result returns through authLauncher, which continues to the cart on
        // RESULT_OK.
        AuthenticationActivity.startWithLauncher(requireActivity(), authLauncher)
    }

    private fun goToMenu() {
        activity?.let {
            MainActivity.startMainActivity(it,
                R.id.navigation_menu,
                message = getString(R.string.label_menu_coupon_copied))
            // finish() runs only when the activity is present, after the main activity has been
            // started on the menu tab.
            finish()
        }
    }

    private fun setupToolbarAndButtons() {
        binding.lToolbarCart.apply {
            // The cart badge shows unreadCount as it is at setup; this call does not update it
            // later.
            setupToolbarCart(activity,
                getString(R.string.title_coupon_detail),
                true,
                couponViewModel.unreadCount)
            cartCounter.setOnClickListener { openCartOrLogin() }
        }
        binding.footerButton.positiveButton.apply {
            text = getString(R.string.label_coupon_redeem)
            // navArgs.shopProductId becomes the index argument, which showRedeemDialog hands to
            // redeem.
            setOnClickListener { showRedeemDialog(navArgs.shopProductId) }
        }
    }
}
