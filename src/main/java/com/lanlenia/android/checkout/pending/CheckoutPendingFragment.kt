/*
 * Shows the pending-payment state for one order passed in through the arguments. The fragment
 * hands that order to the view model, starts status polling in onResume and stops it in onPause.
 * One-shot view-model events drive what happens next: successEvent opens a single-action
 * payment-failed dialog that finishes the activity, and checkoutEvent opens the order status
 * screen. Back asks for confirmation; confirming saves the pending process and opens the main
 * menu. The help menu item starts a chat session.
 */
package com.lanlenia.android.checkout.pending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.CommonPopup
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusActivity
import dagger.hilt.android.AndroidEntryPoint
import dialog.CommonPopupDialog
import app.ui.extensions.finishActivity
import java.util.Locale

@AndroidEntryPoint
class CheckoutPendingFragment :
    Hilt_CheckoutPendingFragment<CheckoutPendingViewModel>() {
    companion object {
        /**
         * The order is stored under "order", the same key onViewCreated reads back.
         */
        fun newInstance(order: Order): CheckoutPendingFragment {
            return CheckoutPendingFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("order", order)
                }
            }
        }
    }

    override val viewModel: CheckoutPendingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_checkout_pending, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before onResume, so the first status check already has an order. If the
        // argument is missing, the LiveData stays empty and no polling starts.
        this.arguments?.getParcelable<Order>("order")?.let {
            this.viewModel.orderLiveData.value = it
        }
    }

    fun onBackRequested() {
        this.showExitConfirmation()
    }

    /**
     * The hosting activity is finished after the order status screen starts, so the pending screen
     * does not stay in the back stack.
     */
    private fun openOrderStatus(order: Order) {
        this.activity?.let {
            OrderStatusActivity.start(
                it, true, true,
                null, order, this.viewModel.orderLiveData.value?.deliveryMethod
            )
            it.finish()
        }
    }

    private fun showExitConfirmation() {
        CommonPopupDialog.newInstance(
            CommonPopup(
                positiveAction = getString(R.string.label_dialog_exit),
                title = getString(R.string.label_payment_pending_exit_processing_title),
                message = getString(R.string.label_payment_pending_exit_processing_description),
                negativeAction = getString(R.string.label_cancel)
            ), {
                // This saves nothing if no status has arrived yet, because the view model's
                // process is still null.
                this.viewModel.cancelProcess()

                this.navigateToMenu()
            }, { dialog ->
                dialog.dismiss()
            }
        ).show(childFragmentManager, "javaClass")
    }

    /**
     * The only button dismisses the dialog and then finishes the activity, leaving the checkout
     * flow.
     */
    private fun showPaymentFailedDialog() {
        CommonPopupDialog.newSingleActionInstance(
            CommonPopup(
                title = getString(R.string.label_payment_3ds_failed_title),
                message = getString(R.string.label_payment_3ds_failed_description),
                positiveAction = getString(R.string.label_ok).uppercase(Locale.getDefault())
            ), { dialog ->
                dialog.dismiss()

                this.finishActivity()
            }
        ).show(childFragmentManager, "javaClass")
    }

    /**
     * If the fragment is no longer attached to an activity, neither navigation nor finishing
     * happens.
     */
    private fun navigateToMenu() {
        this.activity?.let {
            MainActivity.startMainActivity(it, R.id.navigation_menu)

            this.finishActivity()
        }
    }

    /**
     * The events are observed with the view lifecycle, so they stop reaching the fragment once its
     * view is destroyed.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        this.viewModel.successEvent.observe(viewLifecycleOwner) { this.showPaymentFailedDialog() }
        this.viewModel.checkoutEvent.observe(viewLifecycleOwner) { this.openOrderStatus(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.help, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the help item is consumed. The chat session starts later, when the client creation
        // result arrives.
        if (item.itemId == R.id.help_menu) {
            this.activity?.let {
                this.viewModel.getChatUi(it).createClient(it)
                    .onResult { _, chatUiClient ->
                        chatUiClient.startChatSession(it)
                    }
            }
            return true
        }

        return false
    }

    override fun onPause() {
        super.onPause()

        // A queued poll is cancelled here; a fetch already in flight still returns, but a status
        // of 96 will not reschedule.
        this.viewModel.stopPolling()
    }

    override fun onResume() {
        super.onResume()

        // Each resume restarts polling with an immediate fetch rather than waiting out the
        // remaining delay.
        this.viewModel.orderLiveData.value?.let { this.viewModel.checkStatus(it) }
    }
}
