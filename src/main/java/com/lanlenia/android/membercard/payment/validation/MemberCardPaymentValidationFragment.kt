/*
 * Checks the outcome of a member card payment and sends the user to a success or failure result
 * screen. Each time the fragment resumes, it asks the view model to load the transaction named by
 * the navigation arguments. It then reacts to the view model's result LiveData: EmptyError leads
 * to the success result, and NavigateToPaymentFailedScreen leads to the failure result with its
 * message. Both routes pass the flow argument on. A help item in the toolbar menu opens a live
 * chat session through the injected helper.
 */
package com.lanlenia.android.membercard.payment.validation

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.action.EmptyError
import app.action.NavigateToPaymentFailedScreen
import app.binding2.MemberCardPaymentValidationBinding
import app.cart.toolbar.setupToolbar
import viewbinding.viewBinding
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.LiveChatHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MemberCardPaymentValidationFragment :
    Hilt_MemberCardPaymentValidationFragment<MemberCardPaymentValidationViewModel>(R.layout.fragment_member_card_payment_validation) {

    private val binding by viewBinding(MemberCardPaymentValidationBinding::bind)
    private val viewModel by viewModels<MemberCardPaymentValidationViewModel>()
    private val args by navArgs<PaymentValidationFragmentArgs>()

    @Inject
    lateinit var liveChatHelper: LiveChatHelper

    override fun createViewModel(): MemberCardPaymentValidationViewModel = viewModel

    override fun observeViewModel() {
        super.observeViewModel()
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        // LiveData hands a new observer the last posted value at once, so a recreated view can
        // navigate again right away. Error types other than the two handled here are ignored.
        viewModel.result.observe(viewLifecycleOwner) { error ->
            when(error) {
                is EmptyError -> navigateToSuccess()
                is NavigateToPaymentFailedScreen -> navigateToFailed(error.errorMessage)
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs in onResume, every return to the screen starts a new fetch. Results
        // therefore keep arriving while the screen stays visible.
        viewModel.getMemberCardTransaction(args.transactionId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar()
        setupMenu()
    }

    private fun configureToolbar() {
        binding.toolbar.setupToolbar(
            activity,
            getString(R.string.title_member_card_payment_validation),
            true
        )
    }

    private fun setupMenu() {
        // The provider is tied to viewLifecycleOwner with RESUMED, so the help item is only active
        // while the view is resumed and is removed together with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_toolbar_call_center, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when(menuItem.itemId) {
                    R.id.help_menu -> {
                        // When the fragment has no activity, no chat starts, but the item is still
                        // reported as handled. Otherwise the session starts inside the onResult
                        // callback, once client creation reports back.
                        activity?.let { activity ->
                            chatUI().createClient(activity).onResult { _, client ->
                                client.startChatSession(activity)
                            }
                        }
                        return true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * errMessage may be null or empty and is passed to the failure screen unchanged.
     */
    private fun navigateToFailed(errMessage: String?) {
        findNavController().navigate(
            MemberCardPaymentValidationFragmentDirections.toFailedResult(
                args.flow,
                errMessage
            )
        )
    }

    private fun navigateToSuccess() {
        findNavController().navigate(
            MemberCardPaymentValidationFragmentDirections.toSuccessResult(args.flow)
        )
    }

    /**
     * The chat UI is looked up from the helper on every tap. requireContext throws if the fragment
     * is not attached.
     */
    private fun chatUI() = liveChatHelper.getChatUI(requireContext())
}
