package com.lanlenia.android.cart

import app.action.CheckoutClick
import app.cart.adapter.CartCouponAdapter
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import constants.ArgumentKeys
import chat.ChatUIClient as ChatUiClient
import app.ui.ext.lastClickTime
import app.ui.ext.lastClickTime
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.cart.CutleryOption
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.menucategory.CategoryActivity
import app.binding2.CartBaseBinding
import chat.ResultTask
import progress.PizzaTracker
import app.base.BaseFragment

class CartFragment : BaseFragment<CartViewModel>() {

	override val viewModel by viewModels<CartViewModel>()
	private val couponAdapter by lazy { CartCouponAdapter() }
	private val pizzaTracker by lazy { PizzaTracker() }
	private lateinit var binding: CartBaseBinding

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = CartBaseBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.setup()
		viewModel.setup()
	}

	private fun CartBaseBinding.setup() {
		rvCoupon.adapter = couponAdapter
		btnCheckout.setOnClickListener {
			// Ignores taps that come within half a second of the previous one
			if (SystemClock.elapsedRealtime() - btnCheckout.lastClickTime > 500L) {
				it.isEnabled = false
				viewModel.handleRequiresActions(CheckoutClick)
				it.isEnabled = true
			}
			// Recorded on every tap, ignored ones included. Taps 300 ms apart therefore keep being
			// ignored until there is a 500 ms pause.
			btnCheckout.lastClickTime = SystemClock.elapsedRealtime()
		}
	}

	private fun CartViewModel.setup() {
		// A null cart disables checkout. The loading indicator is hidden in both cases.
		syncCartLiveData.observe(viewLifecycleOwner) { cart: SyncCart? ->
			if (cart != null) {
				// Checkout is enabled only when the view model's item list is non-empty.
				showCartItems(viewModel.cartItems)
				updateCoupons()
				scrollCouponsToTop()
				setCartId(cart.id)
				showCutleryOptions(cart.cutleryOptions)
				viewModel.reloadCoupons()
			} else {
				binding.btnCheckout.isEnabled = false
			}
			showLoading(false)
		}
		firstItems.observe(viewLifecycleOwner) { (items, cart) ->
			handleItems(items, cart)
		}
		dialogMessage.observe(viewLifecycleOwner) { message: String ->
			showAlert(
				message,
				onPositive = { dialog: DialogFragment -> dialog.dismiss() },
				onNegative = { dialog: DialogFragment -> dialog.dismiss() }
			)
		}
		chooseCategory.observe(viewLifecycleOwner) { categoryId: Int ->
			CategoryActivity.start(requireActivity(), categoryId)
		}
		// Taken here so the callback does not call requireActivity later, which throws once the
		// fragment is detached.
		val activity = requireActivity()
		withChatClient { _: ResultTask<*>, chatUIClient: ChatUiClient ->
			chatUIClient.show(activity)
		}
		couponAdapter.setListeners(
			this@CartFragment::onChangePromotion,
			this@CartFragment::onChangeBogoPizza,
			this::onFlashDealEnded
		)
	}

	private fun showCartItems(items: List<Item>) {
		binding.btnCheckout.isEnabled = items.isNotEmpty()
	}

	private fun updateCoupons() {
		couponAdapter.notifyDataSetChanged()
	}

	private fun scrollCouponsToTop() {
		binding.rvCoupon.scrollToPosition(0)
	}

	private fun showCutleryOptions(options: List<CutleryOption>) {
		binding.rvCutlery.isVisible = options.isNotEmpty()
	}

	private fun onChangePromotion(id: Int, position: Int) {
		viewModel.changePromotion(id, position)
	}

	private fun onChangeBogoPizza(id: Int, position: Int) {
		viewModel.changeBogoPizza(id, position)
	}

	companion object {

		/**
		 * A null branch id is stored under the key as null.
		 */
		fun newInstance(branchId: String?) = CartFragment().apply {
			arguments = bundleOf(ArgumentKeys.ARG_BRANCH_ID to branchId)
		}
	}
}
