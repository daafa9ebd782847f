/*
 * Shows the success screen for a bind, buy or renew flow, chosen by the flow argument, using the
 * same result layout as the failure screen. A callback registered in onCreate consumes back
 * presses, so the button is the way onward. Both recognised flows lead to the member card list
 * with isFromResult = true, and only the image-adjacent texts differ between them. Any other flow
 * value leaves the layout's own contents and gives the button no listener.
 */
package com.lanlenia.android.membercard.result

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.minor.pizzacompany.R
import app.ui.ext.loadResource
import viewbinding.viewBinding

class SuccessResultFragment : HiltSuccessResultFragment(R.layout.fragment_result) {

    private val binding by viewBinding(SuccessResultBindingFactory)
    private val args by navArgs<SuccessResultFragmentArgs>()
    private val backPressCallback = SuccessBackPressCallback()

    // LIFECYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it stops intercepting back once
        // the fragment is destroyed; if no activity is attached, nothing is registered.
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
                    ivResult.loadResource(R.drawable.ic_result_success)
                    tvResultTitle.text = getString(R.string.label_bind_success_title)
                    tvResultDesc.text = getString(R.string.label_bind_success_desc)
                    btResult.text = getString(R.string.label_bind_success_button)
                    btResult.setOnClickListener { onBindSuccessContinue() }
                }
                "BUY_CARD_FLOW", "RENEW_CARD_FLOW" -> {
                    ivResult.loadResource(R.drawable.ic_result_success)
                    tvResultTitle.text = getString(R.string.label_buy_success_title)
                    tvResultDesc.text = getString(R.string.label_buy_success_desc)
                    btResult.text = getString(R.string.label_buy_success_button)
                    btResult.setOnClickListener { onBuySuccessContinue() }
                }
                else -> {
                    // EMPTY
                }
            }
        }
    }

    private fun navigateToMemberCardList() {
        // Navigates by raw action id with a hand-built Bundle instead of generated directions, so
        // the key string "isFromResult" is not checked at compile time.
        findNavController().navigate(
            R.id.action_successResultFragment_to_memberCardListFragment,
            bundleOf("isFromResult" to true)
        )
    }

    /**
     * The bind and buy handlers both call navigateToMemberCardList, and args.deepLinkFlow is never
     * passed on.
     */
    private fun onBindSuccessContinue() = navigateToMemberCardList()

    private fun onBuySuccessContinue() = navigateToMemberCardList()
}
