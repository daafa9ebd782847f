/*
 * Shows the live status of a delivery order, driven by a view model shared with the host activity
 * whose LiveData streams (loading, order, driver, survey, rating, countdown) are written into the
 * bound views by observeViewModel. loadDriver is called on every resume and cancelRefresh on every
 * stop. Each driver update restarts the animation, fills the texts and the bottom-sheet web view,
 * resizes the sheet's peek height once its sections are laid out, and may trigger a survey load. A
 * submitted rating goes back through onRatingSubmitted, which shows a confirm dialog whose action
 * leaves the screen.
 */
package com.lanlenia.android.pizza.pizzatracking.orderstatus

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.OrderDriver
import com.lanlenia.android.common.webview.WebViewActivity
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.rating.entity.SurveyForm
import app.binding2.OrderStatusDeliveryBinding
import datetime.ProgressDialogHost
import dialog.ConfirmDialog
import dialog.DismissableDialog
import app.textutil.dpToPx
import app.ui.extensions.slideIn
import extensions.isValid
import app.ui.extensions.showDialogSafely
import app.ui.extensions.finish
import progress.PizzaTracker as ProgressDialogV2
import `in`.RatingDialogFragment
import `in`.RatingSubmitListener
import app.ui.ext.setVisible
import app.webview.webViewTitleKey as titleKey
import app.webview.webViewUrlKey as urlKey
import java.util.Locale

/**
 * Implements RatingSubmitListener so the rating dialog can report back. It implements
 * ProgressDialogHost by supplying progressDialog and dialogFragmentManager below, which setLoading
 * relies on.
 */
class OrderStatusDeliveryFragment : OrderStatusDeliveryHiltFragment<OrderStatusViewModel>(),
    RatingSubmitListener,
    ProgressDialogHost {

    companion object {
        private const val KEY_SHOULD_SHOW_STORE_RATING = "should_show_store_rating"
        private const val KEY_SHOULD_BACK_TO_MAIN = "should_back_to_main"

        /**
         * Both flags go into the arguments bundle so they survive fragment recreation.
         * onViewCreated reads the rating flag and exitFragment reads the back flag, and each
         * defaults to false when arguments are missing.
         */
        fun newInstance(shouldShowStoreRating: Boolean, shouldBackToMain: Boolean): OrderStatusDeliveryFragment {
            return OrderStatusDeliveryFragment().apply {
                arguments = bundleOf(
                    KEY_SHOULD_SHOW_STORE_RATING to shouldShowStoreRating,
                    KEY_SHOULD_BACK_TO_MAIN to shouldBackToMain
                )
            }
        }
    }

    /**
     * activityViewModels gives the instance scoped to the host activity, so it is shared with that
     * activity and outlives this fragment's view.
     */
    override val viewModel: OrderStatusViewModel by activityViewModels()

    /**
     * Assigned in onCreateView, so any access before that throws, because the property is
     * lateinit.
     */
    lateinit var binding: OrderStatusDeliveryBinding

    /**
     * Created lazily, so no progress dialog object exists until loading is first reported.
     */
    override val progressDialog: ProgressDialogV2 by lazy { ProgressDialogV2() }
    /**
     * Dialogs go to the child fragment manager, which ties them to this fragment rather than to
     * the activity.
     */
    override val dialogFragmentManager: FragmentManager by lazy { childFragmentManager }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not duplicated when it is recreated.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading: Boolean ->
            setLoading(
                isLoading
            )
        }
        // Only non-null orders are shown. The driver observer below writes the same two text
        // views, so whichever value arrives last is what stays on screen.
        viewModel.order.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.driverNameText.text = it.reference
                binding.driverPhoneText.text = viewModel.formatTime(it.scheduleTime)
            }
        }
        viewModel.driverData.observe(viewLifecycleOwner) {
            if (it != null) {
                // Called on every driver update, so the animation is set and restarted each time.
                playAnimation()

                binding.driverNameText.text = it.id.toString()
                binding.driverPhoneText.text = viewModel.formatTime(it.promiseTime)
                // Comparing with true treats a null flag like false. The text then uses the
                // "deliver in" string with the promise time formatted as a date, instead of the
                // "deliver by" time.
                binding.addressText.text = if (it.is30MinGuarantee == true) {
                    getString(
                        R.string.label_we_will_deliver_by,
                        viewModel.formatTime(it.promiseTime)
                    )
                } else {
                    getString(R.string.label_we_will_deliver_in, viewModel.formatDate(it.promiseTime))
                }
                binding.stepProgressBar.step = viewModel.driverStatusCode
                binding.priceText.text =
                    it.status?.name?.capitalize(Locale.getDefault())
                binding.statusText.text = it.status?.description
                binding.driver = it
                binding.bottomSheetInclude.orderDateText.text = viewModel.formatPromiseTime(
                    getString(R.string.label_today), it.orderingTime
                )

                // A null items HTML becomes an empty string before the view model builds the page
                // from it.
                val textHtml = viewModel.getOrderDetailHtml(
                    it.orderItemsHtmlText.orEmpty()
                )
                // The page is rendered straight from the string as UTF-8 HTML, with empty base and
                // history URLs.
                binding.bottomSheetInclude.itemsWebView.loadDataWithBaseURL(
                    "",
                    textHtml,
                    "text/html",
                    "UTF-8",
                    ""
                )

                // Runs on every driver update, after the sheet's contents are set.
                updateBottomSheetPeek(it)

                // The survey is fetched only when the view model allows it, keyed by this driver
                // record's id.
                if (viewModel.shouldLoadSurvey()) {
                    viewModel.loadSurvey(it.id)
                }
            }
        }

        // showSurvey returns early while a fragment tagged "javaClass" is attached.
        viewModel.surveyFormData.observe(viewLifecycleOwner) {
            showSurvey(it)
        }

        // The emitted value is not read; every emission shows the thank-you toast.
        viewModel.ratingData.observe(viewLifecycleOwner) {
            Toast.makeText(
                context,
                "Thank you for your comment.",
                Toast.LENGTH_SHORT
            ).show()
        }

        // Each countdown value rebinds the status and re-checks the ETA visibility. With no driver
        // data yet, the ETA text is hidden.
        viewModel.countdownText.observe(viewLifecycleOwner) {
            binding.status = it
            binding.etaText.setVisible(
                viewModel.driverData.value?.shouldShowGuaranteeCountDown() ?: false
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu is called and the call-center menu gets added.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_toolbar_call_center, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OrderStatusDeliveryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the help item is consumed; returning false leaves other items to other handlers.
        // The chat session starts in the client's onResult callback, and nothing happens when no
        // activity is attached.
        return if (item.itemId == R.id.help_menu) {
            activity?.let { activity ->
                viewModel.getChatUi(activity)
                    .createClient(activity)
                    .onResult { _, chatUIClient ->
                        chatUIClient.startChatSession(activity)
                    }
            }
            true
        } else {
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with cancelRefresh in onStop, so each return to the foreground reloads the
        // driver.
        viewModel.loadDriver()
    }

    override fun onStop() {
        viewModel.cancelRefresh()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both tracker buttons open the same tracker page, and the footer toggles the sheet.
        binding.bottomSheetInclude.trackerButton.setOnClickListener { openDriverTracker() }
        binding.footerText.setOnClickListener { toggleBottomSheet() }
        binding.bottomSheetInclude.driverTrackerButton.setOnClickListener { openDriverTracker() }
        binding.confirmButton.setOnClickListener { dialCustomerService() }

        // Missing arguments count as false, so neither the review nor the dialog appears.
        val showStoreRating = arguments?.getBoolean(KEY_SHOULD_SHOW_STORE_RATING) ?: false
        if (showStoreRating) {
            requestReview()

            // The dismissable dialog appears only when store rating was requested and live chat is
            // enabled.
            if (viewModel.isLiveChatEnabled) {
                showDismissableDialog()
            }
        }
    }

    /**
     * Opens a fixed number with ACTION_VIEW. If no installed app resolves the intent, nothing
     * happens and no error is shown.
     */
    private fun dialCustomerService() {
        activity?.let { activity ->
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("tel:5550100")
            )
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        }
    }

    /**
     * With the flag set, MainActivity is started with NEW_TASK and CLEAR_TOP, which clears
     * activities above an existing instance, and then this screen finishes. Without the flag it
     * only finishes.
     */
    private fun exitFragment() {
        val shouldBackToMain = arguments?.getBoolean(KEY_SHOULD_BACK_TO_MAIN) ?: false
        if (shouldBackToMain) {
            val intent = Intent(requireContext(), MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        } else {
            finish()
        }
    }

    /**
     * With no driver data no activity starts, but slideIn is still applied to the current
     * activity.
     */
    private fun openDriverTracker() {
        activity?.let { activity ->
            val driver = viewModel.driverData.value
            if (driver != null) {
                val trackerIntent = Intent(requireActivity(), WebViewActivity::class.java).apply {
                    putExtra(urlKey, driver.trackerUrl)
                    putExtra(titleKey, getString(R.string.label_driver_tracker))
                }
                startActivity(trackerIntent)
            }
            activity.slideIn()
        }
    }

    /**
     * The animation file comes from the view model and loops indefinitely until it is replaced.
     */
    private fun playAnimation() {
        binding.loadingAnimation.apply {
            setAnimation(viewModel.animationFile)
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }
    }

    private fun showDismissableDialog() {
        val activity = activity
        // The dialog is shown only when an activity is attached and passes isValid.
        if (activity != null && activity.isValid()) {
            DismissableDialog.create { dialogFragment -> dialogFragment.dismiss() }
                .showDialogSafely(childFragmentManager, "javaClass")
        }
    }

    /**
     * Confirming dismisses the dialog first and then leaves the screen through exitFragment.
     */
    private fun showConfirmDialog() {
        ConfirmDialog.create { fragment ->
            fragment.dismiss()
            exitFragment()
        }.show(childFragmentManager, "javaClass")
    }

    /**
     * Only a successful request launches the Play review flow, and only while an activity is
     * attached. A failed request is ignored without any message.
     */
    private fun requestReview() {
        val manager: ReviewManager = viewModel.reviewManager
        val flow = manager.requestReviewFlow()
        flow.addOnCompleteListener { requestResponse ->
            if (requestResponse.isSuccessful) {
                val reviewInfo: ReviewInfo = requestResponse.result
                activity?.let { manager.launchReviewFlow(it, reviewInfo) }
            }
        }
    }

    private fun showSurvey(surveyForm: SurveyForm) {
        // This is the same tag used for the dismissable and confirm dialogs, so the survey never
        // appears while either one is attached.
        if (childFragmentManager.findFragmentByTag("javaClass") != null) return
        val activity = activity
        if (activity != null && activity.isValid()) {
            val rating = RatingDialogFragment.newInstance(surveyForm)
            rating.showDialogSafely(childFragmentManager)
        }
    }

    // Syncs the sheet state with the order and sizes its peek height to the visible sections.
    private fun updateBottomSheetPeek(driver: OrderDriver) {
        val behavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        // The state is left alone while the user drags or the sheet settles, so a gesture in
        // progress is not overridden. Otherwise a cancelled order hides the sheet, a hidden sheet
        // for a live order is collapsed, and any other state is kept.
        if (behavior.state != BottomSheetBehavior.STATE_DRAGGING
            && behavior.state != BottomSheetBehavior.STATE_SETTLING
        ) {
            behavior.state = if (driver.isCancelledOrder) {
                BottomSheetBehavior.STATE_HIDDEN
            } else if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                behavior.state
            }
        }

        // With a driver, the peek covers the searching section, the driver section and 16dp. For
        // example, heights of 120px and 200px with 16dp converting to 48px give 368px. Each
        // listener removes itself on its first call, so it sets the height once.
        if (viewModel.isDriverAvailable) {
            val viewSearchingDriver: View = binding.bottomSheetInclude.findingDriverSection
            // A height is trusted only when the view is laid out with no layout pending; otherwise
            // it may be stale or zero, so the sum waits for the next layout pass.
            if (ViewCompat.isLaidOut(viewSearchingDriver) && !viewSearchingDriver.isLayoutRequested) {
                val viewDriver: View = binding.bottomSheetInclude.driverSection
                if (ViewCompat.isLaidOut(viewDriver) && !viewDriver.isLayoutRequested) {
                    behavior.setPeekHeight(
                        viewSearchingDriver.height + viewDriver.height + 16.dpToPx(),
                        true
                    )
                } else {
                    viewDriver.addOnLayoutChangeListener(object :
                        View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            view.removeOnLayoutChangeListener(this)
                            behavior.setPeekHeight(
                                viewSearchingDriver.height + view.height + 16.dpToPx(),
                                true
                            )
                        }
                    })
                }
            } else {
                // The searching section is waited for first and then, if needed, the driver
                // section, nesting the listeners so both heights are current when they are added.
                viewSearchingDriver.addOnLayoutChangeListener(object :
                    View.OnLayoutChangeListener {

                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)

                        val viewDriver: View = binding.bottomSheetInclude.driverSection
                        if (ViewCompat.isLaidOut(viewDriver) && !viewDriver.isLayoutRequested) {
                            behavior.setPeekHeight(
                                view.height + viewDriver.height + 16.dpToPx(),
                                true
                            )
                        } else {
                            viewDriver.addOnLayoutChangeListener(
                                (object : View.OnLayoutChangeListener {
                                    override fun onLayoutChange(
                                        driverView: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
                                        oldRight: Int, oldBottom: Int
                                    ) {
                                        driverView.removeOnLayoutChangeListener(this)
                                        behavior.setPeekHeight(
                                            view.height + driverView.height + 16.dpToPx(),
                                            true
                                        )
                                    }
                                })
                            )
                        }
                    }
                })
            }
        } else {
            // Without a driver, only the searching section plus 12dp is shown. For example, 120px
            // with 12dp converting to 36px gives 156px.
            val viewSearchingDriver: View = binding.bottomSheetInclude.findingDriverSection
            if (ViewCompat.isLaidOut(viewSearchingDriver) && !viewSearchingDriver.isLayoutRequested) {
                behavior.setPeekHeight(viewSearchingDriver.height + 12.dpToPx(), true)
            } else {
                viewSearchingDriver.addOnLayoutChangeListener(object :
                    View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int,
                        oldBottom: Int,
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        behavior.setPeekHeight(view.height + 12.dpToPx(), true)
                    }
                })
            }
        }
    }

    /**
     * Collapsed and hidden both expand the sheet. Expanded goes to hidden for a cancelled order
     * and to collapsed otherwise. Dragging and settling match no branch, so the state is left
     * unchanged.
     */
    private fun toggleBottomSheet() {
        val behavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        when (behavior.state) {
            BottomSheetBehavior.STATE_COLLAPSED -> behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            BottomSheetBehavior.STATE_HIDDEN -> behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            BottomSheetBehavior.STATE_EXPANDED -> {
                if (viewModel.driverData.value?.isCancelledOrder == true) {
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                } else {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                }
            }
        }
    }

    /**
     * Passes this fragment's lifecycle to the ProgressDialogHost helper; the loading observer
     * calls this on each change.
     */
    fun setLoading(isLoading: Boolean) {
        showDialogWithLifecycle(this.lifecycle, isLoading)
    }

    /**
     * Only an expanded sheet is handled in place, by collapsing it; every other state finishes the
     * screen.
     */
    fun handleBackPress() {
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(binding.bottomSheetLayout)
        when (behavior.state) {
            BottomSheetBehavior.STATE_EXPANDED -> behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            BottomSheetBehavior.STATE_COLLAPSED -> finish()
            else -> finish()
        }
    }

    /**
     * Submits the rating first, then dismisses the rating dialog, then shows the confirm dialog,
     * whose confirmation exits through exitFragment.
     */
    override fun onRatingSubmitted(dialogFragment: DialogFragment, rating: Int, comment: String) {
        viewModel.submitSurvey(rating, comment)
        dialogFragment.dismiss()
        showConfirmDialog()
    }
}
