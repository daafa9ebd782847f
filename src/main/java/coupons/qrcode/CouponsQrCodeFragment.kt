/*
 * Shows a coupon code as a QR image, with a live expiry countdown below it. Both values come from
 * a view model shared with the host activity. When the view is created, the fragment first
 * subscribes to the countdown and then encodes the code once into a bitmap.
 */
package coupons.qrcode

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.minor.pizzacompany.R
import com.lanlenia.android.coupons.code.CouponsCodeViewModel
import app.binding2.CouponsQrCodeBinding
import viewbinding.viewBinding
import androidx.fragment.app.Fragment

class CouponsQrCodeFragment :
    Fragment(R.layout.fragment_coupons_qr_code) {

    companion object {
        fun newInstance(): CouponsQrCodeFragment {
            return CouponsQrCodeFragment()
        }
    }

    private val binding: CouponsQrCodeBinding by viewBinding(CouponsQrCodeBinding::bind)

    /**
     * The view model is scoped to the activity, so this fragment reads the same coupon code and
     * countdown as other screens of that activity.
     */
    private val viewModel: CouponsCodeViewModel by activityViewModels()

    private fun generateQrCode() {
        with(binding) {
            // Encoding failures are ignored and leave the image empty.
            runCatching {
                val barcodeEncoder = BarcodeEncoder()
                val bitmap = barcodeEncoder.encodeBitmap(
                    viewModel.couponCode,
                    BarcodeFormat.QR_CODE,
                    138,
                    138
                )
                ivCouponsQrCode.setImageBitmap(bitmap)
            }
        }
    }

    private fun observeViewModel() = with(viewModel) {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is never written after that.
        countdown.observe(viewLifecycleOwner) { time ->
            binding.tvCouponsQrCodeExpires.text = time
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        generateQrCode()
    }
}
