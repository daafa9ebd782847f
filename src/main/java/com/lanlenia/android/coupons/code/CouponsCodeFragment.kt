/*
 * Shows a coupon's code screen. It fills the title, description and banner from the navigation
 * arguments, labels a two-tab pager "barcode" and "QR code", and stores the coupon code on the
 * activity-scoped view model. It also runs a countdown from serverTime to qrcodeExpiryDate, and
 * each tick pushes hours and minutes into the view model's countdown text. The close button and
 * the system back press both navigate with the same coupons-history action id. onViewCreated
 * populates the views and then starts the timer, and onDestroy cancels it.
 */
package com.lanlenia.android.coupons.code

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import viewbinding.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.minor.pizzacompany.R
import app.binding2.CouponsCodeBinding
import app.extensions.startCountDownTimer
import app.extensions.updateActivityUi
import app.ui.ext.loadImage
import app.tabs2.TabPagerAdapter

class CouponsCodeFragment : Hilt_CouponsCodeFragment(R.layout.fragment_coupons_code) {

    /**
     * Kept so a new countdown can cancel the running one and onDestroy can stop it; stays null
     * until startCountdown runs.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Enabled from creation, so back always goes forward to coupons history instead of popping the
     * back stack.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().navigate(CouponsCodeFragmentDirections.action())
        }
    }

    /**
     * Scoped to the activity, so couponCode and countdown outlive this fragment's view.
     */
    val viewModel: CouponsCodeViewModel by activityViewModels()
    override fun createViewModel() = viewModel
    private val binding: CouponsCodeBinding by viewBinding(CouponsCodeBinding::bind)
    private val args: CouponsCodeFragmentArgs by navArgs()

    private fun populateViews() {
        with(binding) {
            // Texts
            titleText.text = args.shopProductTitle
            descText.text = args.shopProductDescription

            // Images
            bannerImage.loadImage(
                args.image, // url
                root.context.getDrawable(R.drawable.place_holder) // placeHolder
            )

            // Buttons
            closeButton.setOnClickListener {
                findNavController().navigate(R.id.action_couponsCodeFragment_to_couponsHistoryFragment)
            }

            // Setup tab layout
            activity?.let {
                // Swiping is off, so the page changes only when a tab is selected.
                viewPager.isUserInputEnabled = false
                viewPager.adapter = TabPagerAdapter(it)
                // Only positions 0 and 1 get a label and background; any other position is left as
                // created.
                TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                    when (position) {
                        0 -> {
                            tab.text = getString(R.string.label_barcode)
                            tab.view.background = ContextCompat.getDrawable(
                                it,
                                R.drawable.selector_coupons_code_first_tab
                            )
                        }
                        1 -> {
                            tab.text = getString(R.string.label_qr_code)
                            tab.view.background = ContextCompat.getDrawable(
                                it,
                                R.drawable.selector_coupons_code_end_tab
                            )
                        }
                    }
                }.attach()
            }
        }
    }

    private fun startCountdown(start: String, end: String) {
        // The timer length is end minus start as parsed by the view model, so the server's time,
        // not the device clock, sets the starting point; an expiry before serverTime gives a
        // negative length.
        val diff = viewModel.parseDateTime(end) - viewModel.parseDateTime(start)
        countDownTimer?.cancel()
        // The tick callback ignores its first two values and forwards hours and minutes; the
        // finish callback forces zero.
        countDownTimer = startCountDownTimer(diff, {
            _, _, hr, min ->
            viewModel.updateCountdown(hr, min)
        }, {
            viewModel.updateCountdown(0, 0) // update with "00:00" when completed
        }).start()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun onStart() {
        super.onStart()

        activity?.let { updateActivityUi(it) }

        // Back button callback
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // set the ui with data from the arguments
        populateViews()

        // set code to view model
        viewModel.couponCode = args.code

        // start countDown timer
        startCountdown(args.serverTime, args.qrcodeExpiryDate)
    }
}
