/*
 * Shows one member card privilege, picked by its index into the benefit list that the view model
 * loads from the pizza config. onViewCreated loads the benefits and stores the expire date from
 * the navigation arguments before binding, because every binding step reads the view model by
 * args.position. The toolbar cart counter is refreshed on each resume. The buttons either open the
 * QR code screen for in-store use or copy the card number for online use.
 */
package com.lanlenia.android.membercard.privilege

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.cart.toolbar.setupToolbarCart
import app.coupon.binding.bindPrivilegeDetail
import app.textutil.copyToClipboard
import viewbinding.viewBinding
import app.ui.ext.loadImage
import app.ui.ext.makeVisible
import app.ui.ext.setVisible
import app.ui.extensions.showFragmentToastText
import com.minor.pizzacompany.R
import com.lanlenia.android.cart.CartActivity
import app.binding2.MemberCardPrivilegeBinding

class MemberCardPrivilegeDetailFragment :
    Hilt_MemberCardPrivilegeDetailFragment(R.layout.fragment_member_card_privilege_detail) {
  private val binding by viewBinding(MemberCardPrivilegeBinding::bind)

  private val viewModel: MemberCardPrivilegeDetailViewModel by
      viewModels<MemberCardPrivilegeDetailViewModel>()

  private val args: MemberCardPrivilegeDetailFragmentArgs by navArgs()

  override fun createViewModel(): MemberCardPrivilegeDetailViewModel = viewModel

  /**
   * Runs on every resume, so coming back from the cart screen shows the current item count.
   */
  override fun onResume() {
    super.onResume()
    binding.toolbarCart.cartCounter.count = viewModel.getCartItemCount()
  }

  private fun openCart() {
    activity?.let { CartActivity.start(it) }
  }

  private fun bindViews() {
    binding.toolbarCart.setupToolbarCart(
        activity = activity,
        title = getString(R.string.title_member_card_privilege_detail),
        showCounter = true)
    binding.toolbarCart.cartCounter.setOnClickListener { openCart() }
    // The banner, title and tagline getters index the list directly, so position must lie inside
    // the loaded benefits.
    binding.ivPrivilegeDetail.loadImage(viewModel.getBannerUrl(args.position),
        ContextCompat.getDrawable(binding.root.context, R.drawable.place_holder))

    binding.descriptionBox.apply {
      tagLayout.makeVisible()
      onlineTagText.text = getString(R.string.label_the_pizza_club)
      onlineTagText.makeVisible()
      titleText.text = viewModel.getTitle(args.position)
      // For type "bogo" the tagline is shown as is; any other type, including a null type, gets
      // the formatted expire date wrapped in the valid-until string.
      descriptionText.text = when (viewModel.getBenefitType(args.position)) {
        "bogo" -> viewModel.getTagline(args.position)
        else -> getString(
            R.string.label_member_card_valid_until,
            viewModel.getTagline(args.position))
      }
      // The in-store tag and the use-at-store button share one visibility rule taken from useType.
      inStoreTagText.setVisible(viewModel.isStoreUsable(args.position))
      useAtStoreButton.setVisible(viewModel.isStoreUsable(args.position))
      useAtStoreButton.text = getString(R.string.label_member_card_use_at_store)
      useAtStoreButton.setOnClickListener { navigateToStore() }
    }

    binding.couponCodeSection.apply {
      couponSection.setVisible(viewModel.isOnlineUsable(args.position))
      // A null card number leaves the code text null; otherwise the number is upper-cased for
      // display only, and copying uses the raw value.
      codeText.text = args.cardNumber?.uppercase()
      useCodeButton.setOnClickListener { copyCode() }
    }
    binding.privilegeDetail.bindPrivilegeDetail(viewModel.getBenefit(args.position), lifecycleScope)
    binding.privilegeDetail.tvPrivilegeDetailLabel.text = getString(R.string.label_member_card_privilege_detail)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            viewModel.loadBenefits()
            viewModel.setExpireDate(args.expireDate)
            bindViews()
        }

  private fun navigateToStore() {
    // A missing card number is passed as an empty string, because the QR code action takes a
    // non-null value.
    findNavController().navigate(MemberCardPrivilegeDetailFragmentDirections.toMemberCardQrCodeFragment(args.cardNumber ?: ""))
  }

  private fun copyCode() {
    args.cardNumber?.let {
      it.copyToClipboard(binding.couponCodeSection.root.context)
    }
    showFragmentToastText(getString(R.string.toast_code_copied))
  }
}
