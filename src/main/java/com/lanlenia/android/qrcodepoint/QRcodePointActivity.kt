/*
 * Shows a coupon's code as a barcode with its condition title and description, taking the coupon
 * and an optional detail string from the launching intent's extras. onCreate secures the window,
 * inflates the binding and writes those extras into the view model's LiveData. observeViewModel
 * renders whatever that LiveData holds, and onResume re-applies the code to the barcode view. The
 * help menu item opens a chat session through the view model.
 */
package com.lanlenia.android.qrcodepoint

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.minor.pizzacompany.R
import com.lanlenia.android.qrcodepoint.entity.Coupon
import app.binding2.BarCodeBinding
import app.ui.extensions.slideOut
import shared.BenefitType
import shared.CouponType
import shared.IntentExtras
import app.ui.ext.setHtmlText

class QRcodePointActivity : Hilt_QRcodePointActivity() {
    override val viewModel: QRcodePointViewModel by viewModels()

    private lateinit var binding: BarCodeBinding

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {

            // LiveData delivers to these observers only once the activity is started, after
            // onCreate has assigned binding. This observer and the coupon observer both write
            // shortDescriptionTextView, so whichever is delivered later is what stays shown.
            detailLiveData.observe(this@QRcodePointActivity) {
                binding.shortDescriptionTextView.text = it
            }

            couponLiveData.observe(this@QRcodePointActivity) { coupon ->

                coupon?.let {

                    // Only QR_CODE coupons with a non-null code are drawn; any other type or a
                    // null code leaves the layout's default views.
                    if (it.couponType == CouponType.QR_CODE) {
                        it.couponCode?.let { code ->

                            binding.apply {
                                this.barCodeView.setBarCode(code)
                                this.titleText.text = code
                                this.barCodeView.requestLayout()
                                this.secondLabel.text = it.conditionTitle
                                this.shortDescriptionTextView.setHtmlText(it.conditionDescription)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        slideOut()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing FLAG_SECURE as both value and mask changes only that bit, which blocks
        // screenshots and blanks the window in the recent-apps view.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        binding =
            DataBindingUtil.setContentView<BarCodeBinding>(
                this,
                R.layout.activity_qrcode_benefit
            )


        setupStatusBar()
        setupToolbar()

        supportActionBar?.apply {

            setHomeAsUpIndicator(
                R.drawable.ic_close_primary_inverse
            )
            title = getString(R.string.label_qr_code_title)
        }


        BenefitType.fromValue(intent.extras?.getString("benefit_type", ""))
        intent?.extras?.let {
            // A missing key or null coupon leaves couponLiveData unset, so no barcode is drawn.
            val coupon = it.getParcelable<Coupon>(IntentExtras.couponKey)
            if (coupon != null) {
                viewModel.couponLiveData.value = coupon
            }
        }

        intent?.extras?.let {
            // Without "benefit_detail" detailLiveData stays empty and its observer never fires.
            it.getString("benefit_detail")?.let { detail ->
                viewModel.detailLiveData.value = detail
            }
        }

        // The result is set up front, so the caller receives RESULT_OK even when the user leaves
        // with back or the close icon.
        setResult(Activity.RESULT_OK)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_toolbar_call_center, menu)
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.help_menu) {

            // The chat session starts only in the callback, once the client has been created.
            viewModel.createChatUI(this).createClient(this)
                .onResult { task, chatUI ->
                    chatUI.startChatSession(this)
                }
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Reads the current value directly and redraws only the barcode and title, with the same
        // type and null checks as the observer.
        viewModel.couponLiveData.value?.let {
            if (it.couponType == CouponType.QR_CODE) {
                it.couponCode?.let { code ->

                    binding.apply {
                        barCodeView.setBarCode(code)
                        titleText.text = code
                    }
                }
            }
        }
    }
}
