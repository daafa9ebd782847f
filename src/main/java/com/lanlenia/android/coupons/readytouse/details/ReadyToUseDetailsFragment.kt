/*
 * Shows the details of one ready-to-use coupon, picked by the shopCartId navigation argument, and
 * lets the user use it. ReadyToUseDetailsViewModel loads the detail and handles coupon use, and
 * sends its results back as uiState events. CouponDetailsViewModel supplies sign-in state, the
 * unread count, tracking, and applying or removing coupons. onViewCreated sets up the toolbar
 * before it asks for the detail, and the observer then binds the data or opens the code screen.
 * Using a coupon either opens the cart, with sign-in first if needed, or returns to the main menu
 * tab with a message.
 */
package com.lanlenia.android.coupons.readytouse.details

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.action.NavigateToCouponsCode
import app.action.NoOp
import app.action.ShowCouponDetails
import app.action.ShowError
import app.action.ShowLoading
import app.cart.toolbar.setupToolbarCart
import app.coupon.binding.bindPrivilegeDetail
import app.coupon.binding.bindUsageOptions
import app.coupon3.CouponDetailData
import app.ui.kit.ExpectViewBottomSheetFragment
import app.ui.extensions.hideKeyboard
import app.ui.ext.loadImage
import app.ui.ext.makeGone
import app.ui.ext.setVisible
import viewbinding.viewBinding
import com.minor.pizzacompany.R
import com.lanlenia.android.authentication.AuthenticationActivity
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.coupons.CouponDetailsViewModel
import com.lanlenia.android.coupons.specialforyou.details.SpecialForYouDetailsFragment
import app.binding2.CouponDetailBinding
import app.binding2.LayoutCouponsConfirmToUseDialogBinding
import com.lanlenia.android.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReadyToUseDetailsFragment :
    Hilt_ReadyToUseDetailsFragment(
        R.layout.fragment_my_coupons_details
    ) {

    /**
     * View binding for the layout given to the Hilt base constructor.
     */
    private val binding by viewBinding(CouponDetailBinding::bind)
    val viewModel: ReadyToUseDetailsViewModel by viewModels()
    /**
     * Gives the base class the same ReadyToUseDetailsViewModel instance that this fragment
     * observes and calls.
     */
    override fun createViewModel() = viewModel
    /**
     * A second view model scoped to this fragment, used for cart, sign-in, tracking and apply or
     * remove calls.
     */
    private val couponViewModel by viewModels<CouponDetailsViewModel>()

    private val args: ReadyToUseDetailsFragmentArgs by navArgs()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. Only RESULT_OK calls navigateToCart again, and that call
     * checks isSignedIn again.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            navigateToCart()
        }
    }

    /**
     * If the user is signed in, opens the cart. If not, it starts authentication, whose OK result
     * comes back through loginLauncher and calls this method again.
     */
    private fun navigateToCart() {
        if (couponViewModel.isSignedIn) {
            // Nothing starts if the fragment is no longer attached to an activity.
            activity?.let { CartActivity.start(it) }
        } else {
            showAuthentication()
        }
    }

    private fun navigateToCouponDialog(
        title: String,
        description: String,
        code: String,
        image: String,
        serverDate: String,
        expiryDate: String
    ) {
        findNavController().navigate(
            ReadyToUseDetailsFragmentDirections.actionToCouponsCodeFragment(
                shopProductTitle = title,
                shopProductDescription = description,
                code = code,
                image = image,
                serverTime = serverDate,
                qrcodeExpiryDate = expiryDate
            )
        )
    }

    /**
     * Opens MainActivity on the navigation_menu tab with the coupon-copied message, then pops this
     * screen. Both steps are skipped when there is no activity.
     */
    private fun showCouponCopiedMessage() {
        activity?.let {
            MainActivity.startMainActivity(
                activity = it,
                tabId = R.id.navigation_menu,
                message = getString(R.string.label_menu_coupon_copied)
            )
            findNavController().navigateUp()
        }
    }

    private fun showAuthentication() {
        AuthenticationActivity.startWithLauncher(requireActivity(), loginLauncher)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Bound to viewLifecycleOwner, so events stop arriving once the view is destroyed.
        viewModel.uiState.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ShowLoading -> registerLifecycleObserverSafely()
                NoOp -> registerLifecycleObserver()
                is NavigateToCouponsCode -> {
                    // The coupon is removed by its cart id before the code screen opens.
                    couponViewModel.removeCoupon(event.shopCartId)
                    navigateToCouponDialog(
                        event.couponTitle,
                        event.couponDescription,
                        event.couponCode,
                        event.image,
                        event.serverTime,
                        event.qrcodeExpiryDate
                    )
                }

                is ShowCouponDetails -> {
                    bindCoupon(event.data)
                }

                is ShowError -> {
                    // An empty message falls back to the resource in defaultMessage. For example,
                    // "" shows getString(defaultMessage), while "Expired" is shown as it is.
                    val message = event.message.ifEmpty {
                        getString(event.defaultMessage)
                    }
                    showErrorMessage(message)
                }

                else -> {
                    // Other states are ignored
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard of whichever view has focus in the host activity.
        activity?.let {
            it.currentFocus?.hideKeyboard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarAndFooter()
        // The toolbar is set up first, and the result of this request arrives later as
        // ShowCouponDetails.
        viewModel.getCouponDetail(args.shopCartId)
    }

    private fun bindCoupon(data: CouponDetailData) {
        // A null product code is tracked as an empty string.
        val code = data.shopProductCode.orEmpty()

        couponViewModel.trackProductView(
            shopProductCode = code,
            screenClass = ReadyToUseDetailsFragment::class.java.simpleName
        )
        with(binding) {
            bannerImage.loadImage(
                data.image,
                placeholder = ContextCompat.getDrawable(
                    /* context = */ root.context,
                    /* id = */ R.drawable.place_holder
                )
            )

            val useTypes = data.shopProductUseType.orEmpty()
            // These are substring checks on the use-type string. "Online, In-Store" sets both
            // flags, and a null value clears both.
            val useOnline = useTypes.contains("Online")
            val useOffline = useTypes.contains("In-Store")

            descriptionBox.bindUsageOptions(
                /* title = */ data.shopProductTitle,
                /* date = */ data.dateActiveEnd,
                /* showOnline = */ useOnline,
                /* showOffline = */ useOffline,
                /* isActive = */ true,
                /* onOfflineClick = */ { useCoupon() },
                /* onOnlineClick = */ { showConfirmDialog() }
            )

            // The code section is shown only for online use, and the code is shown in upper case.
            // A null code leaves the text null.
            couponCodeSection.couponSection.setVisible(useOnline)
            couponCodeSection.codeText.text = data.couponCode?.uppercase()

            privilegeDetail.bindPrivilegeDetail(
                /* detail = */ data.shopProductDetail,
                /* scope = */ lifecycleScope
            )
        }
    }

    private fun setupToolbarAndFooter() {
        with(binding) {
            // The counter shows couponViewModel.unreadCount as it is when the view is created.
            lToolbarCart.setupToolbarCart(
                activity = activity,
                title = getString(R.string.title_coupon_detail),
                showCounter = true,
                count = couponViewModel.unreadCount
            )
            lToolbarCart.cartCounter.setOnClickListener {
                navigateToCart()
            }
            // The footer is always hidden on this screen, and the code button goes through the
            // same useCoupon path as the offline option.
            footerButton.footerLayout.makeGone()
            couponCodeSection.useCodeButton.setOnClickListener { useCoupon() }
        }
    }

    private fun showConfirmDialog() {
        val content = LayoutCouponsConfirmToUseDialogBinding.inflate(LayoutInflater.from(requireContext()))
        // Not cancelable, so only the two buttons can close it.
        val dialog = ExpectViewBottomSheetFragment.create(content.root).apply { isCancelable = false }

        with(content) {
            titleView.text = getString(R.string.label_confirm_to_use_coupons)
            descriptionView.text = getString(R.string.label_confirm_to_use_coupons_desc)
            negativeButton.text = getString(R.string.label_cancel)
            positiveButton.text = getString(R.string.label_confirm)

            negativeButton.setOnClickListener { dialog.dismiss() }
            positiveButton.setOnClickListener {
                // Only requests the use. The outcome comes back through uiState, for example as
                // NavigateToCouponsCode.
                viewModel.useCoupon(args.shopCartId)
                dialog.dismiss()
            }
        }

        // The dialog is tagged with SpecialForYouDetailsFragment's simple name.
        dialog.show(childFragmentManager, SpecialForYouDetailsFragment::class.simpleName)
    }

    private fun useCoupon() {
        // Applies the code held by viewModel, or an empty string if it is null, with the cart id
        // converted to a string.
        couponViewModel.applyCoupon(
            couponCode = viewModel.couponCode.orEmpty(),
            shopCartId = args.shopCartId.toString()
        )
        // The next step depends on the count. With unreadCount 2 it goes to the cart, and with 0
        // it shows the copied message and leaves this screen.
        if (couponViewModel.unreadCount > 0) {
            navigateToCart()
        } else {
            showCouponCopiedMessage()
        }
    }
}
