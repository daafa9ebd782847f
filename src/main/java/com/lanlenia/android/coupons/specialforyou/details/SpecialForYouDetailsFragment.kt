/*
 * Shows the details of one special-for-you coupon and drives its redeem and use flows. On view
 * creation it asks SpecialForYouDetailsViewModel for the privilege named by args.shopProductId.
 * The observer below turns each event from that view model into binding, a bottom-sheet dialog or
 * navigation. CouponDetailsViewModel supplies sign-in state and the unread count, and handles
 * applying, removing and tracking coupons. Opening the cart needs sign-in; otherwise
 * authentication starts, and a successful result comes back through authLauncher to try the cart
 * again.
 */
package com.lanlenia.android.coupons.specialforyou.details

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.kit.ExpectViewBottomSheetFragment
import com.minor.pizzacompany.R
import com.lanlenia.android.authentication.AuthenticationActivity
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.coupons.CouponDetailsViewModel
import app.binding2.CouponsConfirmToRedeemBinding
import app.binding2.CouponsConfirmToUseBinding
import app.binding2.CouponDetailBinding
import app.binding2.SelectUsageChannelBinding
import com.lanlenia.android.main.MainActivity
import app.coupon.binding.bindCouponDetail
import dagger.hilt.android.AndroidEntryPoint
import app.textutil.formatNumber
import app.ui.extensions.hideKeyboard
import app.ui.extensions.finish
import app.cart.toolbar.setupToolbarCart
import viewbinding.viewBinding
import app.action.NavigateToCouponsCode
import app.action.NavigateToUseCouponOnline
import app.action.NoOp
import app.action.ShowConfirmUse
import app.action.ShowCoupon
import app.action.ShowError
import app.action.ShowLoading
import app.action.ShowUsageChannel
import app.ui.ext.makeGone
import app.ui.ext.makeVisible

/**
 * The base class receives the layout id, and createViewModel hands it the same instance held in
 * viewModel, so both observe one object.
 */
@AndroidEntryPoint
class SpecialForYouDetailsFragment :
    Hilt_SpecialForYouDetailsFragment<SpecialForYouDetailsViewModel>(R.layout.fragment_my_coupons_details) {
    /**
     * Both view models are scoped to this fragment through viewModels(), so they live as long as
     * the fragment, not its activity.
     */
    private val viewModel: SpecialForYouDetailsViewModel by viewModels()
    private val couponViewModel: CouponDetailsViewModel by viewModels()
    private val binding: CouponDetailBinding by viewBinding(CouponDetailBinding::bind)
    /**
     * Only shopProductId and index are read from these navigation arguments.
     */
    private val args by navArgs<SpecialForYouDetailsFragmentArgs>()

    /**
     * Registered in a property initializer so that registration happens while the fragment is
     * constructed, before it is started, as the Activity Result API requires. Any result other
     * than RESULT_OK, such as a cancelled login, does nothing.
     */
    private val authLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                openCartOrAuth()
            }
        }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // handlers never touch a stale binding.
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is NavigateToCouponsCode -> {
                    // The coupon is removed from the cart entry by shopCartId before the code
                    // screen opens.
                    couponViewModel.removeCoupon(it.shopCartId)
                    navigateToCouponDetail(it.couponTitle, it.couponDescription, it.couponCode, it.image, it.serverTime, it.qrcodeExpiryDate)
                }
                is ShowError -> {
                    var message = it.message
                    // An empty server message falls back to the string resource carried in
                    // defaultMessage.
                    if (message.isEmpty()) {
                        message = getString(it.defaultMessage)
                    }
                    showErrorMessage(message)
                }
                is ShowCoupon -> {
                    // A coupon without a product code is tracked with an empty code instead of
                    // failing.
                    val couponCode = it.coupon.shopProductCode ?: ""
                    val screenName = SpecialForYouDetailsFragment::class.java.simpleName
                    couponViewModel.trackProductView(couponCode, screenName)
                    binding.bindCouponDetail(it.coupon, false, lifecycleScope)
                }
                is ShowLoading -> registerLifecycleObserverSafely()
                is ShowUsageChannel -> showUsageChannelDialog(it.shopCartId)
                is ShowConfirmUse -> showConfirmUseDialog(it.shopCartId)
                is NavigateToUseCouponOnline -> updateCouponRedeem(it.couponCode, it.shopCartId)
                is NoOp -> registerLifecycleObserver()
            }
        }
    }

    /**
     * The coupon is applied first, then unreadCount is read right away to choose the next screen:
     * for example, a count of 2 opens the cart or login, while 0 returns to the main screen with a
     * copied message.
     */
    private fun updateCouponRedeem(couponCode: String, shopCartId: String) {
        couponViewModel.applyCoupon(couponCode, shopCartId)

        if (couponViewModel.unreadCount > 0) {
            openCartOrAuth()
        } else {
            showCouponCopiedAndGoHome()
        }
    }

    /**
     * The six values are passed in this order as arguments of the coupons-code destination.
     */
    private fun navigateToCouponDetail(couponTitle: String, couponDescription: String, couponCode: String, image: String, serverTime: String, qrcodeExpiryDate: String) {
        findNavController().navigate(
            SpecialForYouDetailsFragmentDirections.actionToCouponsCode(
                couponTitle,
                couponDescription,
                couponCode,
                image,
                serverTime,
                qrcodeExpiryDate,
            )
        )
    }

    override fun createViewModel(): SpecialForYouDetailsViewModel {
        return viewModel
    }

    /**
     * Not cancelable, so the sheet closes only through one of its two buttons.
     */
    private fun showConfirmUseDialog(shopCartId: String) {
        val bindingView = CouponsConfirmToUseBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = ExpectViewBottomSheetFragment.create(bindingView.root)
        dialog.isCancelable = false
        bindingView.apply {
            tvCouponsConfirmToUseTitle.text = getString(R.string.label_confirm_to_redeem)
            tvCouponsConfirmToUseDesc.text = getString(R.string.label_confirm_to_redeem_desc)
            negativeButton.text = getString(R.string.label_cancel)
            positiveButton.text = getString(R.string.label_confirm)
            negativeButton.setOnClickListener { onUsageCancelClick(dialog, it) }
            positiveButton.setOnClickListener { onConfirmUseClick(dialog, shopCartId, it) }
        }
        dialog.show(childFragmentManager, SpecialForYouDetailsFragment::class.simpleName)
    }

    /**
     * Lets the user pick online or in-store use for the given cart entry; neither choice reaches
     * the view model until a button is pressed.
     */
    private fun showUsageChannelDialog(shopCartId: String) {
        val bindingView = SelectUsageChannelBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = ExpectViewBottomSheetFragment.create(bindingView.root)
        dialog.isCancelable = false
        bindingView.apply {
            onlineButton.setOnClickListener { onUsageChannelPositive(dialog, shopCartId, it) }
            storeButton.setOnClickListener { onUsageChannelSecondary(dialog, shopCartId, it) }
        }
        dialog.show(childFragmentManager, SpecialForYouDetailsFragment::class.simpleName)
    }

    private fun onUsageChannelPositive(
        dialog: ExpectViewBottomSheetFragment,
        shopCartId: String,
        view: View,
    ) {
        dialog.dismiss()
        // A shopCartId that is not an integer, such as "abc", closes the dialog without fetching
        // anything.
        shopCartId.toIntOrNull()?.let {
            viewModel.getCouponDetail(it)
        }
    }

    private fun onUsageChannelSecondary(
        dialog: ExpectViewBottomSheetFragment,
        shopCartId: String,
        view: View,
    ) {
        dialog.dismiss()
        // The in-store choice goes through a second confirmation before the coupon is used.
        showConfirmUseDialog(shopCartId)
    }

    private fun showRedeemDialog(availablePoints: Int?, usePoints: Int?) {
        val bindingView =
            CouponsConfirmToRedeemBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = ExpectViewBottomSheetFragment.create(bindingView.root)
        dialog.isCancelable = false
        // When the view model reports too few points, the confirm button is hidden and a
        // not-enough label shown, leaving cancel as the only action.
        if (viewModel.hasInsufficientPoints()) {
            bindingView.positiveButton.makeGone()
            bindingView.tvConfirmToRedeemPointsNotEnoughLabel.makeVisible()
        }
        bindingView.apply {
            titleText.text = getString(R.string.label_confirm_to_redeem)
            pointsDetail.availablePointsValue.text = availablePoints?.formatNumber().toString()
            pointsDetail.usePointsValue.text = usePoints?.formatNumber().toString()
            negativeButton.text = getString(R.string.label_cancel)
            positiveButton.text = getString(R.string.label_confirm)
            negativeButton.setOnClickListener { onCancelClick(dialog, it) }
            positiveButton.setOnClickListener { onRedeemConfirmClick(dialog, it) }
        }
        dialog.show(childFragmentManager, SpecialForYouDetailsFragment::class.simpleName)
    }

    private fun onUsageCancelClick(dialog: ExpectViewBottomSheetFragment, view: View) {
        dialog.dismiss()
    }

    private fun onConfirmUseClick(
        dialog: ExpectViewBottomSheetFragment,
        shopCartId: String,
        view: View,
    ) {
        dialog.dismiss()
        // Unlike the online path, this uses toInt, which throws NumberFormatException when the id
        // is not numeric.
        viewModel.useCoupon(shopCartId.toInt())
    }

    private fun onCancelClick(dialog: ExpectViewBottomSheetFragment, view: View) {
        dialog.dismiss()
    }

    private fun onRedeemConfirmClick(dialog: ExpectViewBottomSheetFragment, view: View) {
        dialog.dismiss()
        // The redeem is tracked before it is sent, both with values from the navigation args.
        viewModel.trackRedeem(args.index, getString(R.string.label_use_now))
        viewModel.redeem(args.shopProductId)
    }

    /**
     * Hides the keyboard of whichever view has focus in the host activity, if the fragment is
     * still attached.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.let {
            it.currentFocus?.hideKeyboard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // The result arrives later as a ShowCoupon or ShowError event through the observer above.
        viewModel.getPrivilegeDetail(args.shopProductId)
    }

    private fun setupToolbar() {
        binding.apply {
            // The badge shows unreadCount as read at setup time; nothing in this fragment
            // refreshes it afterwards.
            lToolbarCart.setupToolbarCart(
                activity,
                getString(R.string.title_coupon_detail),
                true,
                count = couponViewModel.unreadCount,
            )
            lToolbarCart.cartCounter.setOnClickListener { onToolbarCartClick(it) }
            footerButton.positiveButton.text = getString(R.string.label_coupon_redeem)
            footerButton.positiveButton.setOnClickListener { onRedeemButtonClick(it) }
        }
    }

    private fun onRedeemButtonClick(view: View) {
        showRedeemConfirmation()
    }

    private fun showRedeemConfirmation() {
        // The first value of loyaltyPoints is shown as the available balance and the second as the
        // cost; both are converted with toInt.
        showRedeemDialog(viewModel.loyaltyPoints.first.toInt(), viewModel.loyaltyPoints.second.toInt())
    }

    private fun onToolbarCartClick(view: View) {
        openCartOrAuth()
    }

    /**
     * A signed-in user opens the cart when an activity is attached. Otherwise authentication
     * starts, and its OK result calls this method again, which then takes the cart branch.
     */
    private fun openCartOrAuth() {
        if (couponViewModel.isSignedIn) {
            activity?.let {
                CartActivity.start(it)
            }
            return
        }
        launchAuthentication()
    }

    private fun launchAuthentication() {
        AuthenticationActivity.startWithLauncher(requireActivity(), authLauncher)
    }

    /**
     * Starts the main activity on the menu destination with a coupon-copied message, then finishes
     * the current screen; with no attached activity it does nothing.
     */
    private fun showCouponCopiedAndGoHome() {
        activity?.let {
            MainActivity.startMainActivity(it, R.id.navigation_menu, message = getString(R.string.label_menu_coupon_copied))
            finish()
        }
    }
}
