/*
 * Shows a member card's QR code with a countdown to its expiry, and loads a fresh code when the
 * countdown ends or the refresh image is tapped. The view model fetches the code for the card
 * number from the navigation arguments. This fragment draws the code and runs the timer, whose
 * ticks come back through the view model as text.
 */
package com.lanlenia.android.membercard.qrcode

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.action.NoOp
import app.action.ShowLoading
import app.action.ShowQrCode
import app.binding2.MemberCardQrCodeBinding
import app.cart.toolbar.setupToolbar
import app.extensions.startCountDownTimer
import app.textutil.dpToPx
import viewbinding.viewBinding
import com.minor.pizzacompany.R
import dagger.hilt.android.AndroidEntryPoint
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

@AndroidEntryPoint
class MemberCardQrCodeFragment : Hilt_MemberCardQrCodeFragment(R.layout.fragment_member_card_qr_code) {
  val viewModel: MemberCardQrCodeViewModel by viewModels()
  override fun createViewModel() = viewModel
  private val binding by viewBinding(MemberCardQrCodeBinding::bind)
  private val args: MemberCardQrCodeFragmentArgs by navArgs()

  override fun observeViewModel() {
    super.observeViewModel()
    viewModel.qrCodeState.observe(viewLifecycleOwner, Observer { state ->
      when (state) {
        NoOp -> registerLifecycleObserver()
        is ShowLoading -> registerLifecycleObserverSafely()
        is ShowQrCode -> showQrCode(state.qrCode, state.serverTime, state.expiryDate)
        else -> {
          // Do nothing
        }
      }
    })
    viewModel.timerText.observe(viewLifecycleOwner, Observer {
      binding.qrCodeExpireText.text = it
    })
  }

  private var countDownTimer: CountDownTimer? = null

  /**
   * Cancelling here stops a pending onFinish from starting another load after the fragment is
   * gone.
   */
  override fun onDestroy() {
    super.onDestroy()
    countDownTimer?.cancel()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupToolbar()
    // Shows "00:00" until the first code arrives and its countdown begins.
    viewModel.updateTimer(0, 0)
    viewModel.loadQrCode(args.cardNumber)
  }

  private fun setupToolbar() {
    binding.toolbar.setupToolbar(
      activity,
      getString(R.string.title_member_card_qr_code),
      true
    )
    binding.qrCodeRefreshImage.setOnClickListener {
      // Tapping refresh stops the current countdown and loads a new code for the same card.
      onCloseClick()
    }
  }

  private fun onCloseClick() {
    countDownTimer?.cancel()
    viewModel.loadQrCode(args.cardNumber)
  }

  private fun showQrCode(qrCode: String, serverTime: String, expiryDate: String): Unit = with(binding) {
    qrCodeText.text = qrCode
    // An encoding failure is swallowed, and the countdown is then not started.
    runCatching {
      val bitmap = BarcodeEncoder().encodeBitmap(
        qrCode,
        BarcodeFormat.QR_CODE,
        200.dpToPx(),
        200.dpToPx()
      )
      qrCodeImage.setImageBitmap(bitmap)
      startCountdown(serverTime, expiryDate)
    }
  }

  private fun startCountdown(serverTime: String, expiryDate: String) {
    // Cancelled first so that an older timer cannot keep ticking and fire its own reload.
    countDownTimer?.cancel()
    // Measured against the server's time rather than the device clock, so a wrong device clock
    // does not change the length; a server time of 12:00:00 and an expiry of 12:05:00 give a
    // five-minute span.
    countDownTimer = viewModel.run {
      // Time left until the QR code expires
      val duration = parseDateTime(expiryDate) - parseDateTime(serverTime)
      // On expiry the text resets and a new code loads, which starts the next countdown.
      startCountDownTimer(
        millisInFuture = duration,
        onTick = { _, _, minutes, seconds ->
          updateTimer(minutes, seconds)
        },
        onFinish = {
          viewModel.updateTimer(0, 0)
          viewModel.loadQrCode(args.cardNumber)
        }
      )
    }
    countDownTimer?.start()
  }
}
