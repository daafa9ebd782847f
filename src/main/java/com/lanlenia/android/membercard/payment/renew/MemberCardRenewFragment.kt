/*
 * Runs the member card renewal screen: the user picks a credit card or DorbeTor wallet payment,
 * and the Buy button either calls the view model's renewCard or opens PaymentActivity. The view
 * model holds the chosen payment method and the transaction id, and the view state it emits drives
 * card display, authorization and errors. The four result launchers are created as properties
 * because the Activity Result API requires registration before the fragment is started. Each
 * launcher hands its result back through the view model or navigateToResult, which moves to
 * payment validation only once a transaction id is stored.
 */
package com.lanlenia.android.membercard.payment.renew

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.action.HideLoading
import app.action.ShowAuthorizing
import app.action.ShowError
import app.action.ShowLoading
import app.action.ShowSelectedCard
import app.action.ShowSplash
import app.binding2.MemberCardRenewBinding
import app.cart.toolbar.setupToolbar
import app.payment.bindAddNewCard
import app.payment.bindChangeCard
import app.payment.updateCreditCardRadioButton
import app.payment.updateDorbeTorWalletRadioButton
import co.solvilix.android.ui.AuthorizingPaymentActivity
import com.minor.pizzacompany.R
import com.lanlenia.android.addcreditcard.AddCreditCardActivity
import com.lanlenia.android.creditcard.CreditCardListActivity
import com.lanlenia.android.payment.PaymentActivity
import common.DeliveryAddressCallbacks
import dagger.hilt.android.AndroidEntryPoint
import io.PaymentMethod
import viewbinding.viewBinding
import java.util.UUID

@AndroidEntryPoint
class MemberCardRenewFragment :
    Hilt_MemberCardRenewFragment<MemberCardRenewViewModel>(R.layout.fragment_member_card_renew) {
    /**
     * Handed to the base class through createViewModel, so the base and this fragment share one
     * instance.
     */
    val viewModel: MemberCardRenewViewModel by viewModels()
    override fun createViewModel() = viewModel
    private val binding by viewBinding<MemberCardRenewBinding>(MemberCardRenewBinding::bind)
    /**
     * cardNumber from the navigation arguments is sent to renewCard as the card id and passed as
     * an extra to PaymentActivity.
     */
    private val args: MemberCardRenewFragmentArgs by navArgs()

    // The default card is reloaded whether a card was picked or the list was just closed
    private val creditCardListLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK || result.resultCode == Activity.RESULT_CANCELED) {
                viewModel.getDefaultCreditCard()
            }
        }

    /**
     * Only RESULT_OK reloads, so backing out of adding a card leaves the card already shown.
     */
    private val addCreditCardLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.getDefaultCreditCard()
            }
        }

    private val authorizingPaymentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The returned URL's value is never read; its presence alone triggers
                // navigateToResult, which still needs a transaction id stored earlier.
                result.data?.getStringExtra("AuthorizingPaymentURLVerifier.returnedURL")
                    ?.let { navigateToResult() }
            }
        }

    private val paymentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The id is stored before navigateToResult runs, so that call can read it; if the
                // extra is absent, the id stored before is used, and with none stored nothing
                // navigates.
                result.data?.getStringExtra("transactionId")?.let { transactionId ->
                    viewModel.setTransactionId(transactionId)
                }
                navigateToResult()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViews reads renewPrice and renewPeriod from the view model into the title and
        // description strings.
        viewModel.loadPizzaConfig()
        setupViews()
        viewModel.getDefaultCreditCard()
    }

    private fun setupViews() = with(binding) {
        toolbarLayout.setupToolbar(activity, getString(R.string.title_member_card_renew), true)
        renewTitleTextView.text = getString(R.string.label_member_card_renew_title, viewModel.renewPrice)
        renewDescTextView.text = getString(R.string.label_member_card_renew_desc, viewModel.renewPeriod)

        selectPaymentLayout.apply {
            rbSelectPaymentCreditCard.apply {
                // Credit card starts checked, but Buy stays as the layout sets it until a card is
                // shown or a choice is tapped.
                isChecked = true
                setOnClickListener {
                    // Buy follows the card number label: with no saved card the label is hidden
                    // and Buy is disabled, and once showSelectedPaymentCard binds a card the label
                    // shows and Buy is enabled.
                    renewBuyButton.isEnabled = tvSelectPaymentCardNumber.isVisible
                    updateCreditCardRadioButton()
                    viewModel.setPaymentMethod(PaymentMethod.CREDIT_CARD)
                }
            }
            rbSelectPaymentDorbeTorWallet.apply {
                setOnClickListener {
                    // DorbeTor needs no stored card, so Buy is always enabled here.
                    renewBuyButton.isEnabled = true
                    updateDorbeTorWalletRadioButton()
                    viewModel.setPaymentMethod(PaymentMethod.DORBETOR)
                }
            }
            // The text labels repeat the radio buttons' handlers, so tapping the label or the
            // button gives the same state.
            tvSelectPaymentCreditCard.setOnClickListener {
                renewBuyButton.isEnabled = tvSelectPaymentCardNumber.isVisible
                viewModel.setPaymentMethod(PaymentMethod.CREDIT_CARD)
                updateCreditCardRadioButton()
            }
            tvSelectPaymentDorbeTor.setOnClickListener {
                renewBuyButton.isEnabled = true
                viewModel.setPaymentMethod(PaymentMethod.DORBETOR)
                updateDorbeTorWalletRadioButton()
            }
        }

        renewBuyButton.setOnClickListener {
            // getPaymentMethod is compared with the raw CREDIT_CARD value. Any other value,
            // DorbeTor included, goes through PaymentActivity.
            when (viewModel.getPaymentMethod()) {
                PaymentMethod.CREDIT_CARD.value -> {
                    val cardId = args.cardNumber
                    // A new UUID is made on every tap, so two taps send two different keys.
                    val idempotencyKey = UUID.randomUUID().toString()

                    viewModel.renewCard(cardId, idempotencyKey)
                }

                else -> openPayment()
            }
        }
    }

    private fun setupAddCardOption() {
        // Reached only from the ShowSplash state, which swaps the selector to its add-card form.
        binding.selectPaymentLayout.bindAddNewCard {
            openAddCreditCard()
        }
    }

    private fun showSelectedPaymentCard(cardId: String) {
        // Enables Buy whichever payment method is selected; bindChangeCard's callback opens the
        // card list for switching.
        binding.renewBuyButton.isEnabled = true
        binding.selectPaymentLayout.bindChangeCard(cardId) {
            openCreditCardList()
        }
    }

    private fun openAddCreditCard() {
        addCreditCardLauncher.launch(Intent(requireContext(), AddCreditCardActivity::class.java))
    }

    private fun openCreditCardList() {
        val intent = Intent(requireContext(), CreditCardListActivity::class.java).apply {
            // The flag is stored under the key from DeliveryAddressCallbacks.key() with the value
            // true.
            putExtra(DeliveryAddressCallbacks.key(), true)
        }
        creditCardListLauncher.launch(intent)
    }

    private fun openPayment() {
        val intent = Intent(requireContext(), PaymentActivity::class.java).apply {
            // The flow name here matches the one sent to the validation screen in
            // navigateToResult.
            putExtra("EXTRA_KEY_PAYMENT_FLOW", "RENEW_CARD_FLOW")
            putExtra("EXTRA_KEY_CARD_NUMBER", args.cardNumber)
            putExtra("EXTRA_KEY_RENEW_ID", viewModel.renewId)
            putExtra("EXTRA_KEY_RENEW_PRICE", viewModel.renewPrice)
            // Like the direct path, each launch gets a fresh UUID.
            putExtra("EXTRA_KEY_UUID", UUID.randomUUID().toString())
        }
        paymentLauncher.launch(intent)
    }

    private fun openAuthorizingPayment(url: String) {
        val intent = Intent(requireContext(), AuthorizingPaymentActivity::class.java).apply {
            // The authorized URL comes from the ShowAuthorizing state, and the array lists return
            // URL prefixes for the authorizing activity.
            putExtra("AuthorizingPaymentURLVerifier.authorizedURL", url)
            putExtra(
                "AuthorizingPaymentURLVerifier.expectedReturnURLPatterns",
                arrayOf("https://shop.example/checkout/verify-payment/")
            )
        }
        authorizingPaymentLauncher.launch(intent)
    }

    private fun navigateToResult() {
        // With no stored transaction id this does nothing, and the user stays on this screen.
        viewModel.getTransactionId()?.let { transactionId ->
            findNavController().navigate(
                MemberCardRenewFragmentDirections.actionToMemberCardPaymentValidation(
                    transactionId,
                    "RENEW_CARD_FLOW"
                )
            )
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and resume
        // for a new view.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ShowLoading -> registerLifecycleObserverSafely()
                ShowSplash -> setupAddCardOption()
                is ShowAuthorizing -> openAuthorizingPayment(state.url)
                is ShowSelectedCard -> showSelectedPaymentCard(state.cardId)
                HideLoading -> registerLifecycleObserver()
                is ShowError -> {
                    // An empty message falls back to the string resource: a ShowError with "" and
                    // defaultMessage R.string.x shows the text of R.string.x.
                    val message =
                        state.message.takeIf { it.isNotEmpty() } ?: getString(state.defaultMessage)
                    showErrorMessage(message)
                }
            }
        }
    }
}
