/*
 * Shows the failure screen for a member card flow, chosen by the navigation argument flow, by
 * filling the shared result layout with an image, a title, a description and one button. onCreate
 * registers a callback that consumes back presses, so the button is the way off this screen.
 * onViewCreated then fills the views: a failed bind sends the button to barcode scanning, while a
 * failed buy or renew sends it to payment selection. Any other flow value leaves the layout's own
 * contents and gives the button no listener.
 */
package com.lanlenia.android.membercard.result

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.fragment.app.Fragment
import com.minor.pizzacompany.R
import app.ui.ext.loadResource
import viewbinding.viewBinding

class FailedResultFragment : Fragment(R.layout.fragment_result) {

    private val binding by viewBinding(FailedResultBindingFactory)
    private val args by navArgs<FailedResultFragmentArgs>()
    private val backPressCallback = FailedBackPressCallback()

    // LIFECYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the lifecycle owner, so the callback intercepts back only while the
        // fragment is started and is removed when it is destroyed; if no activity is attached,
        // nothing is registered.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindFlowState()
    }

    private fun bindFlowState() {
        with(binding) {
            when (args.flow) {
                "BIND_CARD_FLOW" -> {
                    ivResult.loadResource(R.drawable.ic_result_failed)
                    tvResultTitle.text = getString(R.string.label_bind_failed_title)
                    // A null or empty errorMessage falls back to the default text; for example, ""
                    // shows label_bind_failed_desc, while "Card expired" is shown as given.
                    tvResultDesc.text = if (args.errorMessage.isNullOrEmpty()) {
                        getString(R.string.label_bind_failed_desc)
                    } else {
                        args.errorMessage
                    }
                    btResult.text = getString(R.string.label_bind_failed_button)
                    btResult.setOnClickListener { navigateToScanBarcode() }
                }
                "BUY_CARD_FLOW", "RENEW_CARD_FLOW" -> {
                    ivResult.loadResource(R.drawable.ic_result_failed)
                    tvResultTitle.text = getString(R.string.label_buy_failed_title)
                    // Same fallback rule as the bind branch, but using the buy description, which
                    // is shared by the buy and renew flows.
                    tvResultDesc.text = if (args.errorMessage.isNullOrEmpty()) {
                        getString(R.string.label_buy_failed_desc)
                    } else {
                        args.errorMessage
                    }
                    btResult.text = getString(R.string.label_buy_failed_button)
                    btResult.setOnClickListener { navigateToSelectPayment() }
                }
                else -> {
                    // EMPTY
                }
            }
        }
    }

    private fun navigateToScanBarcode() {
        // Returns to scanning with isFromResult = true and forwards deepLinkFlow and cardType
        // unchanged, while cardNumber and expireDate keep their empty-string defaults.
        findNavController().navigate(
            FailedResultFragmentDirections.toScanBarcodeAction(
                isFromResult = true,
                deepLinkFlow = args.deepLinkFlow,
                cardType = args.cardType
            )
        )
    }

    private fun navigateToSelectPayment() {
        // This action carries no arguments, so nothing from args reaches the payment screen.
        findNavController().navigate(FailedResultFragmentDirections.toSelectPaymentAction())
    }
}
