/*
 * Lets the user pick a payment method for buying a member card and hands each resulting flow off
 * to another activity. The view model pushes UI actions through its state stream, and the fragment
 * maps them to card prompts, errors or an authorization screen. Card-list, add-card, payment and
 * authorization activities are each started through their own result launcher, and their results
 * come back into the view model or on to navigation. Both the payment and authorization paths end
 * in navigateToResult, which moves on only once the view model holds a transaction id.
 */
package com.lanlenia.android.membercard.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.action.NoOp
import app.action.OpenAuthorization
import app.action.ShowError
import app.action.ShowLoading
import app.action.ShowSelectError
import app.action.ShowSplash
import app.ui.extensions.slideOut
import common.DeliveryAddressCallbacks
import co.solvilix.android.ui.AuthorizingPaymentActivity
import com.minor.pizzacompany.R
import com.lanlenia.android.addcreditcard.AddCreditCardActivity
import com.lanlenia.android.creditcard.CreditCardListActivity
import app.binding2.SelectPaymentBinding
import com.lanlenia.android.payment.PaymentActivity
import dagger.hilt.android.AndroidEntryPoint
import io.PaymentMethod
import java.util.UUID
import app.payment.bindAddNewCard
import app.payment.bindChangeCard
import app.payment.updateCreditCardRadioButton
import app.payment.updateDorbeTorWalletRadioButton
import app.cart.toolbar.setupToolbar
import viewbinding.viewBinding

/**
 * Hilt-injected fragment whose base class is parameterized by the view model it gets from
 * createViewModel.
 */
@AndroidEntryPoint
class MemberCardSelectPaymentFragment :
    Hilt_MemberCardSelectPaymentFragment<MemberCardSelectPaymentViewModel>(R.layout.fragment_member_card_select_payment) {

    /**
     * Scoped to this fragment, so createViewModel and every listener share one instance.
     */
    val viewModel: MemberCardSelectPaymentViewModel by viewModels()
    override fun createViewModel() = viewModel

    private val binding by viewBinding(SelectPaymentBinding::bind)

    /**
     * All four launchers are property initializers, so they are registered while the fragment is
     * being constructed, before it is started, as the Activity Result API requires.
     */
    private val creditCardListLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onCreditCardListResult(result)
        }

    private val addCreditCardLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAddCreditCardResult(result)
        }

    private val authorizationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAuthorizationResult(result)
        }

    private val paymentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPaymentResult(result)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // The click listeners are set before these two loads, so any state emitted in reply finds
        // a wired-up view.
        viewModel.loadClubCardDetail()
        viewModel.getDefaultCreditCard()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.state.observe(viewLifecycleOwner) { action ->
            when (action) {
                // Every branch of the when dispatches to a handler, and each one except NoOp
                // changes what is on screen.
                NoOp -> registerLifecycleObserver()
                ShowSplash -> showAddCardDialog()
                is ShowSelectError -> showSelectPaymentMessage(action.message)
                is ShowLoading -> registerLifecycleObserverSafely()
                is ShowError -> showErrorMessage(action.message.ifEmpty { getString(action.defaultMessage) })
                is OpenAuthorization -> launchAuthorization(action.url)
            }
        }
    }

    private fun setupViews() {
        binding.toolbar.setupToolbar(activity, getString(R.string.label_member_card_select_payment), true)

        binding.paymentSelection.rbSelectPaymentCreditCard.apply {
            // Setting isChecked in code does not fire the click listener, so no setPaymentMethod
            // call is made at setup.
            isChecked = true
            setOnClickListener {
                // Buy is enabled for card payment only when a card number is on show; with no card
                // on file it stays disabled.
                binding.buyButton.isEnabled =
                    binding.paymentSelection.tvSelectPaymentCardNumber.isVisible
                binding.paymentSelection.updateCreditCardRadioButton()
                viewModel.setPaymentMethod(PaymentMethod.CREDIT_CARD)
            }
        }
        binding.paymentSelection.rbSelectPaymentDorbeTorWallet.apply {
            setOnClickListener {
                // DorbeTor needs no card, so Buy is always enabled for it.
                binding.buyButton.isEnabled = true
                binding.paymentSelection.updateDorbeTorWalletRadioButton()
                viewModel.setPaymentMethod(PaymentMethod.DORBETOR)
            }
        }
        // The text label repeats the radio button's handler, so a tap on either one gives the same
        // state.
        binding.paymentSelection.tvSelectPaymentCreditCard.setOnClickListener {
            binding.buyButton.isEnabled = binding.paymentSelection.tvSelectPaymentCardNumber.isVisible
            binding.paymentSelection.updateCreditCardRadioButton()
            viewModel.setPaymentMethod(PaymentMethod.CREDIT_CARD)
        }
        binding.paymentSelection.tvSelectPaymentDorbeTor.setOnClickListener {
            binding.buyButton.isEnabled = true
            binding.paymentSelection.updateDorbeTorWalletRadioButton()
            viewModel.setPaymentMethod(PaymentMethod.DORBETOR)
        }
        binding.buyButton.setOnClickListener {
            // Each tap creates a new UUID, so two taps send two separate buy requests with
            // different ids.
            if (viewModel.paymentMethod == PaymentMethod.CREDIT_CARD.value) {
                viewModel.buyMemberCard(UUID.randomUUID().toString())
            } else {
                launchPayment()
            }
        }
    }

    private fun showSelectPaymentMessage(message: String) {
        // Buy is enabled here whatever method is selected, since a card is now present.
        binding.buyButton.isEnabled = true
        binding.paymentSelection.bindChangeCard(message) {
            launchCreditCardList()
        }
    }

    private fun showAddCardDialog() {
        binding.paymentSelection.bindAddNewCard {
            launchAddCreditCard()
        }
    }

    private fun onAddCreditCardResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.getDefaultCreditCard()
        }
    }

    private fun onCreditCardListResult(result: ActivityResult) {
        // A cancel also reloads the default card, because the user may have changed it on the list
        // screen before backing out.
        if (result.resultCode == Activity.RESULT_OK || result.resultCode == Activity.RESULT_CANCELED) {
            viewModel.getDefaultCreditCard()
        }
    }

    private fun onPaymentResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing extra leaves any id already held by the view model in place; navigation
            // then depends on that id.
            result.data?.getStringExtra("transactionId")
                ?.let { viewModel.updateTransactionId(it) }
            navigateToResult()
        }
    }

    private fun onAuthorizationResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val returnedUrl = result.data?.getStringExtra("AuthorizingPaymentURLVerifier.returnedURL")
            // Only whether the returned URL is present matters here; its value is never read.
            returnedUrl?.run { navigateToResult() }
        }
    }

    private fun launchAddCreditCard() {
        addCreditCardLauncher.launch(
            Intent(requireContext(), AddCreditCardActivity::class.java)
        )
        requireActivity().slideOut()
    }

    private fun launchCreditCardList() {
        creditCardListLauncher.launch(
            Intent(requireContext(), CreditCardListActivity::class.java).apply {
                // The extra's value is the boolean true, under the key given by
                // DeliveryAddressCallbacks.key().
                putExtra(DeliveryAddressCallbacks.key(), true)
            }
        )
        requireActivity().slideOut()
    }

    private fun launchPayment() {
        paymentLauncher.launch(
            Intent(requireContext(), PaymentActivity::class.java).apply {
                // The flow tag matches the one passed to the validation screen in
                // navigateToResult.
                putExtra("EXTRA_KEY_PAYMENT_FLOW", "BUY_CARD_FLOW")
                putExtra("EXTRA_KEY_NEW_ID", viewModel.clubCardNewId)
                putExtra("EXTRA_KEY_NEW_PRICE", viewModel.clubCardNewPrice)
                // A fresh UUID is made on each launch, separate from the one used for card buys.
                putExtra("EXTRA_KEY_UUID", UUID.randomUUID().toString())
            }
        )
        requireActivity().slideOut()
    }

    private fun launchAuthorization(url: String) {
        authorizationLauncher.launch(
            Intent(requireContext(), AuthorizingPaymentActivity::class.java).apply {
                putExtra("AuthorizingPaymentURLVerifier.authorizedURL", url)
                putExtra(
                    "AuthorizingPaymentURLVerifier.expectedReturnURLPatterns",
                    arrayOf("https://shop.example/checkout/verify-payment/")
                )
            }
        )
        requireActivity().slideOut()
    }

    private fun navigateToResult() {
        // With no transaction id this does nothing, so an OK result without an id leaves the user
        // on this screen.
        viewModel.transactionId?.let {
            findNavController().navigate(
                MemberCardSelectPaymentFragmentDirections.toMemberCardPaymentValidation(
                    it,
                    "BUY_CARD_FLOW"
                )
            )
        }
    }
}
