/*
 * Shows the live status of a pick-up order from an OrderStatusViewModel shared with the host
 * activity. The observers set up in observeViewModel copy the order and driver data into the
 * binding. A countdown value restarts a CountDownTimer whose finish reloads the driver, and survey
 * and rating results lead to dialogs and the in-app review flow. onResume reloads the driver and
 * onStop cancels both the view model's refresh and the timer. An order-detail bottom sheet starts
 * hidden and opens or closes from a toggle button and from back presses, while loading changes go
 * to a PizzaTracker progress dialog through ProgressDialogHost.
 */
package com.lanlenia.android.pizza.pizzatracking.orderstatus

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.review.ReviewInfo
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.OrderDriver
import com.lanlenia.android.pizza.pizzatracking.showonmap.ShowOnMapActivity
import com.lanlenia.android.rating.entity.SurveyForm
import keys.IntentKeys
import app.binding2.OrderStatusPickUpBinding
import dialog.DismissableDialog as InfoDialogFragment
import extensions.ActivityChecks
import app.ui.extensions.slideIn
import app.ui.extensions.showDialogSafely
import app.utils.showDialog
import java.util.Date
import java.util.Locale
import app.ui.extensions.finish
import datetime.ProgressDialogHost
import `in`.RatingDialogFragment
import `in`.RatingSubmitListener
import app.extensions.startCountDownTimer
import progress.PizzaTracker

class OrderStatusPickUpFragment :
    OrderStatusPickUpHiltFragment<OrderStatusViewModel>(),
    ProgressDialogHost,
    RatingSubmitListener {

    /**
     * Scoped to the activity, so this fragment shares state with the activity and its other
     * fragments, and the state survives when the fragment is recreated.
     */
    override val viewModel: OrderStatusViewModel by activityViewModels()

    /**
     * Holds the running timer so that a new countdown value, or onStop, can cancel it first; at
     * most one timer then updates countdownText.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Created lazily and handed to ProgressDialogHost as progressDialog.
     */
    private val stateHolder: PizzaTracker by lazy { PizzaTracker() }
    private val childFragmentManagerProvider by lazy { childFragmentManager }
    lateinit var binding: OrderStatusPickUpBinding

    companion object {
        /**
         * The bundle keys must match the strings read back from arguments; onViewCreated reads
         * should_show_store_rating.
         */
        fun newInstance(
            shouldShowStoreRating: Boolean,
            shouldBackToMain: Boolean
        ): OrderStatusPickUpFragment {
            return OrderStatusPickUpFragment().apply {
                arguments = bundleOf(
                    "should_show_store_rating" to shouldShowStoreRating,
                    "should_back_to_main" to shouldBackToMain,
                )
            }
        }
    }

    /**
     * Fills the header, step view, status texts and order-detail sheet from one driver snapshot,
     * and restarts the Lottie animation on each update.
     */
    private fun showDriver(driver: OrderDriver) {
        startAnimation()
        binding.orderNumberText.text = driver.id.toString()
        binding.pickUpTimeText.text = getString(
            R.string.label_you_can_pick_up_on,
            viewModel.formatDate(driver.promiseTime)
        )

        val step = viewModel.driverStatusCode
        binding.stepView.step = step
        // Only status step 2 starts a live countdown measured from the current time; every other
        // step shows the promise time as static formatted text.
        when (step) {
            2 -> {
                viewModel.updateCountdown(driver, Date().time)
            }
            else -> binding.countdownText.text = viewModel.formatTime(driver.promiseTime)
        }
        // A null status leaves both status texts empty instead of failing.
        binding.statusNameText.text = driver.status?.name?.capitalize(Locale.getDefault())
        binding.statusDescriptionText.text = driver.status?.description
        binding.orderDriver = driver

        binding.orderDetail.orderingTimeText.text = viewModel.formatPromiseTime(
            getString(R.string.label_today),
            driver.orderingTime
        )
        // Null item HTML becomes an empty string before the view model wraps it, and the base URL
        // is empty.
        binding.orderDetail.orderItemsWebView.loadDataWithBaseURL(
            "",
            viewModel.getOrderDetailHtml(driver.orderItemsHtmlText ?: ""),
            "text/html",
            "UTF-8",
            ""
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loading.observe(viewLifecycleOwner) {
            updateState(it)
        }
        viewModel.order.observe(viewLifecycleOwner) {
            // Null emissions are skipped, so the last order number and time stay on screen.
            if (it !== null) {
                binding.orderNumberText.text = it.reference
                binding.countdownText.text = viewModel.formatTime(it.scheduleTime)
            }
        }
        viewModel.driverData.observe(viewLifecycleOwner) {
            if (it !== null) {
                showDriver(it)
            }
        }
        viewModel.surveyFormData.observe(viewLifecycleOwner) {
            showSurvey(it)
        }
        viewModel.ratingData.observe(viewLifecycleOwner) {
            Toast.makeText(context, "Thank you for your comment.", Toast.LENGTH_SHORT).show()

            // Only ratings of 5 or more open the Play in-app review prompt; every rating shows the
            // thank-you toast.
            if (it >= 5) {
                requestReview()
            }
        }
        viewModel.countdownMillis.observe(viewLifecycleOwner) {
            // Pads single digits with a zero, so 7 becomes "07" and 12 stays "12", giving text
            // such as 01:05:09.
            fun Int.format() = if (this < 10) "0$this" else this.toString()

            // Cancelling before starting stops two timers from writing to countdownText at once;
            // when the timer finishes it reloads the driver to pick up the next status.
            countDownTimer?.cancel()
            countDownTimer = startCountDownTimer(it,
                onTick = { _, hour, minute, second -> binding.countdownText.text = "${hour.format()}:${minute.format()}:${second.format()}" },
                onFinish = { viewModel.loadDriver() }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required so that onCreateOptionsMenu is called to add the call-center toolbar menu.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_toolbar_call_center, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.help_menu) {
            activity?.let {
                // The chat client is created asynchronously, and the session starts in the result
                // callback with the activity captured here.
                viewModel.getChatUi(it).createClient(it).onResult { _, chatUIClient ->
                    chatUIClient.startChatSession(it)
                }
            }
            // Consumes the help item even when no activity is attached, so nothing else handles
            // it.
            return true
        } else {
            return false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OrderStatusPickUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the status after the user returns, and it may start
        // a new countdown.
        viewModel.loadDriver()
    }

    override fun onStop() {
        // Stops background refresh and the countdown while the fragment is not visible; onResume
        // starts them again through loadDriver.
        viewModel.cancelRefresh()
        countDownTimer?.cancel()
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the sheet before any listener is attached, so the screen opens with only the
        // status visible.
        collapseBottomSheet()

        binding.orderDetailToggle.setOnClickListener { v: View? ->
            toggleBottomSheet()
        }
        binding.orderDetail.storeMapButton.setOnClickListener { openStoreMap() }
        binding.orderDetail.storeAddressText.setOnClickListener { openStoreMap() }

        // The store-rating flag also decides whether the info dialog appears, and that dialog
        // shows only when live chat is enabled.
        if (arguments?.getBoolean("should_show_store_rating", false) == true) {
            requestReview()
            if (viewModel.isLiveChatEnabled) showInfoDialog()
        }
    }

    private fun toggleBottomSheet() {
        val bottomSheet = BottomSheetBehavior.from(binding.bottomSheetLayout)
        // Switches only between expanded and hidden; collapsed, dragging and settling states are
        // left unchanged.
        when (bottomSheet.state) {
            BottomSheetBehavior.STATE_EXPANDED -> bottomSheet.setState(
                BottomSheetBehavior.STATE_HIDDEN
            )
            BottomSheetBehavior.STATE_HIDDEN -> bottomSheet.setState(
                BottomSheetBehavior.STATE_EXPANDED
            )
            else -> {}
        }
    }

    private fun openStoreMap() {
        activity?.let {
            // Reads the store from the latest driver snapshot; without one no map activity is
            // started.
            val storeId = viewModel.driverData.value?.storeId?.toInt()
            if (storeId != null) {
                val intent = Intent(activity, ShowOnMapActivity::class.java)
                intent.putExtra(IntentKeys.storeIdKey, storeId)
                startActivity(intent)
            }
            it.slideIn()
        }
    }

    private fun collapseBottomSheet() {
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        // A peek height of zero means no strip of the sheet shows when it is not expanded.
        bottomSheetBehavior.setPeekHeight(0, false)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
    }

    private fun showInfoDialog() {
        if (activity?.let { ActivityChecks.isAlive(it) } != true) return
        // Shown under the tag "javaClass", which showSurvey checks so that the survey dialog is
        // never stacked on this one.
        InfoDialogFragment.newInstance { dialogFragment: DialogFragment -> dialogFragment.dismiss() }.showDialogSafely(
            childFragmentManager,
            "javaClass"
        )
    }

    /**
     * Finishes the screen when the sheet is hidden or collapsed, and hides it when expanded; a
     * back press during drag or settle does nothing.
     */
    fun handleBackPress() {
        val bottomSheet = BottomSheetBehavior.from(binding.bottomSheetLayout)
        if (bottomSheet.state == BottomSheetBehavior.STATE_HIDDEN || bottomSheet.state == BottomSheetBehavior.STATE_COLLAPSED) {
            finish()
        } else if (bottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN)
        }
    }

    private fun requestReview() {
        val reviewManager = viewModel.reviewManager
        val request = reviewManager.requestReviewFlow()
        // A failed review request is silently ignored, and the flow launches only if an activity
        // is still attached when the result arrives.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo: ReviewInfo = task.result
                activity?.let { reviewManager.launchReviewFlow(it, reviewInfo) }
            }
        }
    }

    private fun showSurvey(form: SurveyForm) {
        // Drops the survey while the info dialog is showing or the activity is no longer alive.
        if (childFragmentManager.findFragmentByTag("javaClass") != null) return
        if (activity?.let { ActivityChecks.isAlive(it) } != true) return
        childFragmentManager.showDialog(
            RatingDialogFragment.newInstance(form)
        )
    }

    private fun startAnimation() {
        binding.animationView.apply {
            setAnimation(viewModel.pickupAnimationFile)
            // Plays in a loop until the view goes away.
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    /**
     * Called back by RatingDialogFragment; the dialog is dismissed right after the rating and
     * comment are passed to the view model.
     */
    override fun onRatingSubmitted(
        dialogFragment: DialogFragment,
        rating: Int,
        comment: String
    ) {
        viewModel.submitSurvey(rating, comment)
        dialogFragment.dismiss()
    }

    override val dialogFragmentManager get() = childFragmentManagerProvider

    override val progressDialog: PizzaTracker get() = stateHolder

    /**
     * Passes the fragment lifecycle along with the loading flag so the progress dialog is shown or
     * hidden according to that lifecycle.
     */
    fun updateState(isLoading: Boolean) {
        showDialogWithLifecycle(lifecycle, isLoading)
    }
}
