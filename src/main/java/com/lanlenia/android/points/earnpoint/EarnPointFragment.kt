/*
 * Shows an expiring points QR code with a countdown until it expires and a reload button. Creating
 * the view requests a code from the view model, and each DataLoaded result draws the QR bitmap,
 * fills in the code and reference-code text, and starts a countdown from the server time to the
 * expiry time. Each tick sends hours and minutes to the view model, which formats the text that
 * this fragment observes and shows. When the countdown ends or reload is tapped, the current timer
 * is cancelled and a new code is requested. The single countDownTimer field is shared by all these
 * paths.
 */
package com.lanlenia.android.points.earnpoint

import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.viewModels
import app.action.DataLoaded
import app.action.NoOp
import app.action.ShowLoading
import app.cart.toolbar.setupToolbar
import app.coupon3.QrCodeData
import app.textutil.dpToPx
import app.extensions.startCountDownTimer
import app.extensions.toQrCodeBitmap
import viewbinding.viewBinding
import com.minor.pizzacompany.R
import app.binding2.EarnPointBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EarnPointFragment : Hilt_EarnPointFragment(R.layout.fragment_earn_point) {
    val viewModel: EarnPointViewModel by viewModels()
    override fun createViewModel() = viewModel
    private val binding by viewBinding(EarnPointBinding::bind)
    /**
     * Holds at most one timer. It is cancelled before being replaced, on reload and in onDestroy,
     * so a stale timer cannot keep ticking or request another code.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        viewModel.getQrEarnPoint()
    }

    private fun setupViews() {
        binding.lToolbar.setupToolbar(activity, getString(R.string.title_my_qr_code), true)
        binding.ivEarnPointReload.setOnClickListener { onRetryClick(it) }
    }

    private fun onRetryClick(view: View?) {
        // Cancelling first stops the old timer's onFinish from sending a second request while this
        // one is loading.
        countDownTimer?.cancel()
        viewModel.getQrEarnPoint()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.qrCodeLiveData.observe(viewLifecycleOwner) { action ->
            when (action) {
                is DataLoaded -> bindEarnPointData(action.value)
                // NoOp comes from the view model's onCompletion, so it arrives after the data or
                // after an error.
                NoOp -> registerLifecycleObserver()
                is ShowLoading -> registerLifecycleObserverSafely()
            }
        }
        viewModel.timerTextLiveData.observe(viewLifecycleOwner) { timerText ->
            binding.tvEarnPointCountDownTime.text = timerText
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreen(EarnPointFragment::class.java.simpleName)
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    private fun bindEarnPointData(data: QrCodeData) {
        showQrCode(data.qrcode)
        startCountdown(data.serverTime.orEmpty(), data.qrcodeExpiryDate.orEmpty())
        binding.tvEarnPointCode.text = data.qrcode.orEmpty()
        binding.tvEarnPointReferenceCode.text = data.refCode.orEmpty()
    }

    private fun startCountdown(
        serverTimeString: String,
        expiryTimeString: String
    ) {
        val serverTimeInMillis = viewModel.parseDateTimeMillis(serverTimeString)
        val expiryTimeInMillis = viewModel.parseDateTimeMillis(expiryTimeString)
        // For example, a server time of 10:00:00 and an expiry of 10:05:00 on the same day give
        // 300000 ms.
        val timeDiff = expiryTimeInMillis - serverTimeInMillis
        // A new DataLoaded can arrive while a timer is running, so the previous one is cancelled
        // before it is overwritten.
        countDownTimer?.cancel()
        countDownTimer = startCountDownTimer(
            timeDiff,
            onTick = { _, _, hours, minutes ->
                viewModel.updateCountdown(hours, minutes)
            },
            // When the QR code expires, a new one is requested
            onFinish = {
                countDownTimer?.cancel()
                viewModel.getQrEarnPoint()
            }
        ).also { it.start() }
    }

    private fun showQrCode(qrCode: String?) {
        // Any exception while measuring the screen or drawing the bitmap is swallowed, so the
        // screen keeps its previous image instead of crashing.
        runCatching {
            val displayMetrics = DisplayMetrics()
            // If the activity is null, the metrics stay at their default of zero and the computed
            // size becomes 0.
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            val displayWidth = displayMetrics.widthPixels
            val displayHeight = displayMetrics.heightPixels
            // The QR code is sized to the smaller screen dimension
            val smallerSize = displayWidth.coerceAtMost(displayHeight)
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_pizza_reward)
                ?.toBitmap(85.dpToPx(), 85.dpToPx())
            val ecominLightGray300Color = ContextCompat.getColor(requireContext(), R.color.light_gray_300)
            // A null qrCode skips drawing, so the image view is left unchanged.
            qrCode?.toQrCodeBitmap(
                size = smallerSize,
                logoBitmap = drawable,
                qrCodeForegroundColor = ecominLightGray300Color
            )?.let { bitmap -> binding.rivEarnPointQrCode.setImageBitmap(bitmap) }
        }
    }
}
