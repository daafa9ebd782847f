/*
 * Shows the detail screen for one partner coupon, taken by its navigation-argument index from the
 * coupon list shared with the host activity. It also turns actions emitted by the partner view
 * model into activity launches. The footer button sends the coupon's link and sign-in state to
 * that view model, and each resulting action comes back through observeViewModel, which routes it
 * to a launcher method. Opening the cart is gated on sign-in: a signed-out user is sent to
 * authentication through authLauncher, whose OK result calls openCart again. Several routes finish
 * the host activity after starting the next screen.
 */
package com.lanlenia.android.coupons.partner.details

import app.action.ClosePanel
import app.action.EmptyPromotion
import app.action.ExitApp
import app.action.NavigateToPromotion
import app.action.OpenCart
import app.action.OpenCategory
import app.action.OpenPizzaList
import app.action.OpenPizzaOption
import app.action.OpenUri
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.minor.pizzacompany.R
import com.lanlenia.android.authentication.AuthenticationActivity
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.coupons.CouponDetailsViewModel
import com.lanlenia.android.coupons.MyCouponsViewModel
import app.binding2.CouponDetailBinding2
import com.lanlenia.android.menucategory.CategoryActivity
import com.lanlenia.android.pizza.pizzalist.PizzaListActivity
import com.lanlenia.android.pizza.calnorix.CalnoRixActivity
import com.lanlenia.android.promotionset.PromotionSetActivity
import com.lanlenia.android.selectstore.SelectStoreActivity
import dagger.hilt.android.AndroidEntryPoint
import viewbinding.viewBinding
import app.ui.extensions.hideKeyboard
import constants.ArgumentKeys
import constants.Params
import keys.SelectStoreParams
import app.textutil.toIntOrUnset
import app.coupon.binding.bindPrivilegeDetail
import app.cart.toolbar.setupToolbarCart
import app.ui.ext.loadImage
import app.ui.ext.makeGone
import androidx.core.view.updatePadding

@AndroidEntryPoint
class PartnerDetailsCouponFragment : Hilt_PartnerDetailsCouponFragment(R.layout.fragment_partner_details) {

    private val binding: CouponDetailBinding2 by viewBinding(CouponDetailBinding2::bind)

    private val args: PartnerDetailsCouponFragmentArgs by navArgs()

    private val partnerDetailsViewModel: PartnerDetailsCouponsViewModel by viewModels()
    /**
     * Returns the same instance as partnerViewModel(), so the base class and this fragment work
     * with one view model.
     */
    override fun createViewModel() = partnerDetailsViewModel

    private val couponDetailsViewModel: CouponDetailsViewModel by viewModels()

    /**
     * Scoped to the host activity, so the item list read in setupView is the one filled by the
     * screens that share that activity.
     */
    private val myCouponsViewModel: MyCouponsViewModel by activityViewModels()

    // Continues to the cart once authentication succeeds.
    private val authLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Called with no coupon code, so a code carried by an earlier OpenCart action does not
            // reach the cart here.
            openCart()
        }
    }

    fun partnerViewModel(): PartnerDetailsCouponsViewModel {
        return partnerDetailsViewModel
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Observed with viewLifecycleOwner, so actions stop arriving once the view is destroyed.
        // For NavigateToPromotion, a non-numeric id such as "abc" becomes null and is then passed
        // through toIntOrUnset.
        partnerViewModel().actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is OpenCategory -> openCategory(action.categoryId)

                is OpenCart -> openCart(action.couponCode)

                is OpenUri -> openUri(action.uri)

                is OpenPizzaOption -> openCalnoRix(action.pizzaId)

                is OpenPizzaList -> openPizzaList(action.categoryId)

                is NavigateToPromotion -> openPromotionSet(action.categoryId.toIntOrNull(), action.promotionId.toIntOrNull())

                EmptyPromotion -> openSelectStore()

                // ClosePanel asks authentication with authorize set to true, while ExitApp uses
                // the default false.
                ClosePanel -> openAuthentication(authorize = true)

                ExitApp -> openAuthentication()

                else -> Unit
            }
        }
    }

    private fun openCategory(categoryId: String?) {
        val activity = requireActivity()
        // A non-numeric category id is passed as null. The host is finished after the launch, so
        // going back does not return to this screen.
        CategoryActivity.start(activity, categoryId = categoryId?.toIntOrNull())
        activity.finish()
    }

    private fun openPromotionSet(categoryId: Int?, promotionId: Int?) {
        val activity = requireActivity()
        // Unlike most other routes, this one leaves the host activity running.
        PromotionSetActivity.launch(activity, categoryId.toIntOrUnset(), promotionId.toIntOrUnset())
    }

    private fun openSelectStore() {
        activity?.let {
            val intent = Intent(context, SelectStoreActivity::class.java)
            // Store selection opens without its back button, and the host activity is then
            // finished.
            intent.putExtra(SelectStoreParams.showBackButton(), false)
            startActivity(intent)
            it.finish()
        }
    }

    private fun openAuthentication(authorize: Boolean = false) {
        val activity = requireActivity()
        // Passing authLauncher routes the login result to its callback, which opens the cart on
        // RESULT_OK.
        AuthenticationActivity.startWithLauncher(activity, authLauncher, authorize)
    }

    private fun openUri(uri: Uri) {
        activity?.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun openPizzaList(categoryId: String?) {
        val intent = Intent(requireContext(), PizzaListActivity::class.java).apply {
            // The category id is passed on as the raw string, with no numeric conversion.
            putExtra(Params.categoryId(), categoryId)
        }
        activity?.startActivity(intent)
        activity?.let {
            it.finish()
        }
    }

    private fun openCart(couponCode: String? = null) {
        // Sign-in is checked at the moment of the call. When signed out, authentication starts
        // with authorize false and the host stays open.
        if (couponDetailsViewModel.isSignedIn) {
            activity?.let {
                val intent = Intent(context, CartActivity::class.java)
                // The extra is added only for a non-null code, so a plain cart open carries no
                // coupon.
                if (couponCode != null) {
                    intent.putExtra(ArgumentKeys.couponCode(), couponCode)
                }
                it.startActivity(intent)
            }
            activity?.let {
                it.finish()
            }
        } else {
            openAuthentication()
        }
    }

    private fun openCalnoRix(pizzaId: String?) {
        activity?.let {
            val intent = Intent(context, CalnoRixActivity::class.java)
            // Starts the activity with a literal extra key and keeps the host activity open.
            intent.putExtra("pizza_id", pizzaId)
            it.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard of whichever view holds focus, if the fragment is still attached to
        // an activity.
        activity?.let { it.currentFocus?.hideKeyboard() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        val itemIndex = args.itemIndex
        // If the lookup yields null, setup stops, and the views keep their layout defaults with no
        // click handlers.
        val exclusiveItem = myCouponsViewModel.exclusiveItems[itemIndex] ?: return

        with(exclusiveItem) {
            // A null link is tracked as an empty string, while the footer click below passes the
            // null link on unchanged.
            val promotionId = buttonLink ?: ""
            val className = PartnerDetailsCouponFragment::class.java.simpleName
            couponDetailsViewModel.trackProductView(promotionId, className)

            binding.lToolbarCart.setupToolbarCart(
                activity = activity,
                title = getString(R.string.title_coupon_detail),
                showCounter = true,
                count = couponDetailsViewModel.unreadCount
            )

            binding.lToolbarCart.cartCounter.setOnClickListener {
                // A counter tap goes through the same sign-in gate as an OpenCart action, but with
                // no coupon code.
                openCart()
            }

            binding.ivBannerCouponDetail.loadImage(image, ContextCompat.getDrawable(binding.root.context, R.drawable.place_holder))

            val partnerDescriptionLayout = binding.partnerDescription
            with(partnerDescriptionLayout) {
                tagLayout.makeGone()
                buttonContainer.makeGone()
                titleText.updatePadding(top = 0)
                titleText.text = title
                descriptionText.text = root.context.getString(R.string.label_expire_date, validUntilText)
            }

            // Builds HTML from the description, two breaks, the bold colored condition title and
            // the conditions. For description "A" and conditions "B", the result is A<br><br><font
            // …><b>title</b></font><br>B.
            val fullDescription = "${description}<br><br><font color='#414142'><b>${getString(R.string.title_condition)}</b></font><br>${conditionsHtml}"
            binding.lPrivilegeDetail.bindPrivilegeDetail(fullDescription, lifecycleScope)

            with(binding.footerButton) {
                positiveButton.text = buttonText
                positiveButton.setOnClickListener {
                    // A null link gives a null uri. It is passed with the sign-in state, and any
                    // resulting action arrives through the observer in observeViewModel.
                    val uri = buttonLink?.toUri()
                    partnerViewModel().handleDeepLink(uri, couponDetailsViewModel.isSignedIn)
                }
            }
        }
    }
}
