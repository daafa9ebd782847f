/*
 * Runs the wallet payment screen: the user types a phone number, and the Send OTP button is
 * enabled only while the view model accepts that number. A tap reads the fragment arguments to
 * choose a renew-card or buy-card request on the view model. The view model's wallet actions are
 * observed here, and a ShowWebView action opens a web view activity for a result. That result sets
 * the host activity's result and always finishes it.
 */
package com.lanlenia.android.payment.dorbetor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.action.NoOp
import app.action.ShowError
import app.action.ShowLoading
import app.action.ShowWebView
import app.ui.extensions.slideIn
import viewbinding.viewBinding
import app.cart.toolbar.setupToolbar
import app.ui.extensions.finish
import app.ui.extensions.setResult
import app.ui.ext.addTextChangeListener
import app.webview.webViewTitleKey
import app.webview.webViewUrlKey
import com.minor.pizzacompany.R
import com.lanlenia.android.common.webview.WebViewActivity
import app.binding2.DorbeTorWalletBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DorbeTorWalletFragment : Hilt_DorbeTorWalletFragment<DorbeTorWalletViewModel>(R.layout.fragment_true_money_wallet) {
  private val binding by viewBinding(DorbeTorWalletBinding::bind)
  private val viewModel: DorbeTorWalletViewModel by viewModels()

  /**
   * Registered as a property initializer so that registration happens before the fragment is
   * started, as the Activity Result API requires. Results from the web view come back to
   * onPaymentResult.
   */
  private val walletResultLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      onPaymentResult(result)
    }

  override fun createViewModel(): DorbeTorWalletViewModel = viewModel

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
  }

  override fun observeViewModel() {
    super.observeViewModel()
    // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so
    // actions are not delivered to a dead binding.
    viewModel.wallet.observe(viewLifecycleOwner) { action ->
      when (action) {
        NoOp -> registerLifecycleObserver()
        is ShowWebView -> openWebView(action.url)
        is ShowLoading -> registerLifecycleObserverSafely()
        is ShowError -> showErrorMessage(getString(action.defaultMessage))
      }
    }
  }

  private fun setupViews() {
    with(binding) {
      toolbar.setupToolbar(
        activity,
        title = getString(R.string.title_activity_dorbetor),
        showHomeAsUp = true,
      )

      // Null text is passed as an empty string, so each edit re-checks validity.
      etDorbeTorWalletPhoneNumber.addTextChangeListener { updateSendButton(it ?: "") }

      btSendOtp.apply {
        // Starts disabled until a text change produces a number that isValidPhoneNumber accepts.
        isEnabled = false
        text = getString(R.string.label_send_otp_button)

        setOnClickListener {
          onSendOtpClicked(this@with, it)
        }
      }
    }
  }

  private fun onSendOtpClicked(
    walletBinding: DorbeTorWalletBinding,
    @Suppress("UNUSED_PARAMETER") view: View,
  ) {
    // With no arguments, or a flow string that matches neither case, the tap does nothing.
    val bundle = arguments
    if (bundle != null) {
      val uuid = bundle.getString("EXTRA_KEY_UUID")
      val paymentFlow = bundle.getString("EXTRA_KEY_PAYMENT_FLOW")
      when (paymentFlow) {
        "RENEW_CARD_FLOW" -> {
          // The renew flow forwards its extras as raw strings, possibly null.
          val cardNumber = bundle.getString("EXTRA_KEY_CARD_NUMBER")
          val renewId = bundle.getString("EXTRA_KEY_RENEW_ID")
          val renewPrice = bundle.getString("EXTRA_KEY_RENEW_PRICE")
          viewModel.renewMemberCard(cardNumber, uuid, renewId, renewPrice, walletBinding.etDorbeTorWalletPhoneNumber.text.toString())
        }
        "BUY_CARD_FLOW" -> {
          // The buy flow converts id and price to Int, and a missing extra becomes 0. For example,
          // "150" becomes 150.
          val newId = bundle.getString("EXTRA_KEY_NEW_ID")?.toInt() ?: 0
          val newPrice = bundle.getString("EXTRA_KEY_NEW_PRICE")?.toInt() ?: 0
          viewModel.buyMemberCard(uuid, newPrice, newId, walletBinding.etDorbeTorWalletPhoneNumber.text.toString())
        }
      }
    }
  }

  private fun onPaymentResult(result: ActivityResult) {
    when (result.resultCode) {
      Activity.RESULT_OK -> {
        val data = result.data
        // A success result is set only when the verify flag is true. An OK without it sets no
        // result here, and other result codes set nothing.
        if (data != null && data.getBooleanExtra("EXTRA_KEY_VERIFY_PAYMENT_SUCCESS", false)) {
          // Payment verification succeeded, hand the transaction id back
          val resultIntent = Intent().putExtra("transactionId", viewModel.uuid)
          setResult(Activity.RESULT_OK, resultIntent)
        }
      }
      Activity.RESULT_CANCELED -> setResult(Activity.RESULT_CANCELED)
    }
    // Runs after every result code, so the screen always closes once the web view returns.
    finish()
  }

  private fun updateSendButton(
    phone: String,
  ) {
    binding.btSendOtp.isEnabled = viewModel.isValidPhoneNumber(phone)
  }

  private fun openWebView(url: String) {
    val intent = Intent(activity, WebViewActivity::class.java).apply {
      putExtra(webViewUrlKey, url)
      putExtra(webViewTitleKey, getString(R.string.title_activity_dorbetor))
    }
    walletResultLauncher.launch(intent)
    requireActivity().slideIn()
  }
}
