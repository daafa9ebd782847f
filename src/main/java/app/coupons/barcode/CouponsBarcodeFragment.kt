/*
 * Shows a coupon code as a CODE_128 barcode next to a live expiry countdown, both read from a view
 * model scoped to the hosting activity. Once the view exists, it subscribes to the countdown and
 * then draws the barcode.
 */
package app.coupons.barcode

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding2.CouponsBarcodeBinding
import viewbinding.viewBinding
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.minor.pizzacompany.R
import com.lanlenia.android.coupons.code.CouponsCodeViewModel
import androidx.fragment.app.Fragment

class CouponsBarcodeFragment : Fragment(R.layout.fragment_coupons_barcode) {

    private val binding: CouponsBarcodeBinding by viewBinding(CouponsBarcodeBinding::bind)
    private val activityViewModel: CouponsCodeViewModel by activityViewModels()
    /**
     * Activity scope gives this fragment the same couponCode and countdown as every other user of
     * that view model.
     */
    private val viewModel: CouponsCodeViewModel by activityViewModels()

    private inline fun generateBarcode() {
        binding.run {
            // Encoding failures are ignored and leave the image empty
            runCatching {
                // The two numbers are the bitmap's width and height in pixels.
                val bitmap =
                    BarcodeEncoder().encodeBitmap(viewModel.couponCode, BarcodeFormat.CODE_128, 239, 74)
                barcodeImage.setImageBitmap(bitmap)
            }
        }
    }

    //region Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        generateBarcode()
    }
    //endregion Lifecycle
    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and never write
        // to a stale binding.
        viewModel.countdown.observe(
            viewLifecycleOwner,
            { binding.expiresText.text = it }
        )
    }

    companion object {
        fun newInstance() = CouponsBarcodeFragment()
    }
}
