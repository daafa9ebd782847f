/*
 * Shows one page of a member card pager. The page position from the arguments picks a card from
 * the activity-scoped list view model. The page then shows one of three things: an add-card tile,
 * an active card that flips over to a timed QR code, or an expired card that offers removal. Taps
 * call the page view model, and its state LiveData drives displayQrCode, the deletion message and
 * the list reload; a second LiveData supplies the countdown text. isFlipped and isShowingFront
 * hold the flip state, and countDownTimer is cancelled before any new timer starts, on flipping
 * back and on destroy.
 */
package com.lanlenia.android.membercard.cards.banner

import android.animation.Animator
import android.animation.AnimatorInflater
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.minor.pizzacompany.R
import app.binding2.MemberCardBinding2
import app.binding2.TpcDialogBinding
import com.lanlenia.android.membercard.cards.MemberCardListViewModel
import app.action.EmptyReward
import app.action.NoOp
import app.action.QrCodeReady
import app.action.ShowLoading
import viewbinding.viewBinding
import app.clubcard.CardItem
import app.clubcard.NoCard
import app.extensions.startCountDownTimer
import app.textutil.dpToPx
import app.ui.ext.loadResource
import app.ui.ext.makeGone
import app.ui.ext.makeVisible
import app.ui.kit.TpcDialogFragment
import app.ui.util.getColorOrBlack

class MemberCardBannerFragment : Hilt_MemberCardBannerFragment(R.layout.fragment_member_card_banner) {

    companion object {

        private const val EXTRA_KEY_PAGE_POSITION = "EXTRA_KEY_PAGE_POSITION"

        /**
         * Stores the pager position in the arguments so bindCardState can read it back when the
         * view is created; if the key is missing, getInt yields 0.
         */
        fun newInstance(position: Int): MemberCardBannerFragment {
            val fragment = MemberCardBannerFragment()
            fragment.arguments = bundleOf(
                EXTRA_KEY_PAGE_POSITION to position
            )
            return fragment
        }
    }

    private val binding by viewBinding(MemberCardBinding2::bind)

    private val viewModel: MemberCardBannerViewModel by viewModels()
    /**
     * Scoped to the activity, so every banner page reads the same card list and the same selected
     * position.
     */
    private val listViewModel: MemberCardListViewModel by activityViewModels()

    /**
     * Only one timer is kept: every path that requests a QR code or starts a countdown cancels the
     * current one first.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Changed only together with isShowingFront, in flipToQrCode and flipToCard, so the two flags
     * always agree in this class.
     */
    private var isFlipped = false
    private var isShowingFront = true
    /**
     * Holds the card number captured when the show-QR button is tapped; the refresh icon and the
     * countdown's finish reuse it, so before the first tap it is an empty string.
     */
    private var qrCodeContent = ""

    override fun createViewModel(): MemberCardBannerViewModel = viewModel

    override fun observeViewModel() {
        super.observeViewModel()
        // States not listed here fall through to the empty else branch.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                NoOp -> {
                    registerLifecycleObserver()
                }

                // Shows the deletion message and reloads the shared card list so the pager
                // reflects the removed card.
                EmptyReward -> {
                    showMessage(
                        getString(R.string.label_member_card_delete_card_success)
                    )
                    listViewModel.getMemberCards()
                }

                is ShowLoading -> {
                    registerLifecycleObserverSafely()
                }

                is QrCodeReady -> {
                    displayQrCode(
                        it.qrCode,
                        it.startDate,
                        it.expireDate
                    )
                }

                else -> {}
            }
        }
        viewModel.timer.observe(viewLifecycleOwner) {
            binding.memberCardBanner.tvMemberCardQrCodeExpire.text = it
        }
        // viewModel.countdown holds this page's position, set in bindCardState. For example, page
        // 2 flips back when the selected index becomes 2, while a null index is ignored;
        // flipToCard does nothing unless the card is currently flipped.
        listViewModel.selectedPosition.observe(viewLifecycleOwner) { index ->
            val position = viewModel.countdown
            // Another page became selected: turn this card back to its front
            if (index != null && position == index) {
                flipToCard()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the finish callback from requesting a new QR code after the fragment is
        // destroyed.
        countDownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindCardState()
    }

    private fun flipToQrCode() {
        with(binding.memberCardBanner) {
            // Without a context no animator can be loaded, so both the flip and the flag changes
            // are skipped.
            context?.let {
                clMemberCardBannerQrCodeContainer.makeVisible()
                val frontAnimator =
                    AnimatorInflater.loadAnimator(it, R.animator.flip_card_front_animator)
                val backAnimator =
                    AnimatorInflater.loadAnimator(it, R.animator.flip_card_back_animator)
                btMemberCardBanner.makeGone()
                // The front image gets the front animator and the back image the back animator;
                // flipToCard swaps these targets to turn the card the other way.
                frontAnimator.setTarget(ivMemberCardBannerFront)
                backAnimator.setTarget(ivMemberCardBannerBack)
                frontAnimator.start()
                backAnimator.start()
                isFlipped = true
                isShowingFront = false
            }
        }
    }

    private fun bindCardState() {
        with(binding) {
            arguments?.let { arguments ->
                val position = arguments.getInt(EXTRA_KEY_PAGE_POSITION)
                viewModel.countdown = position
                val item = listViewModel.getCardItem(position)
                // NoCard marks the slot that shows the add-card tile; an item that is neither
                // NoCard nor CardItem leaves both views untouched.
                if (item == NoCard) {
                    memberCardBanner.cardBannerRoot.makeGone()
                    memberCardBannerAdd.root.makeVisible()
                    memberCardBannerAdd.clMemberCardBannerAdd.setOnClickListener {
                        findNavController().navigate(R.id.action_memberCardListFragment_to_memberCardFragment)
                    }
                } else if (item is CardItem) {
                    memberCardBannerAdd.root.makeGone()
                    with(memberCardBanner) {
                        cardBannerRoot.makeVisible()

                        // Any card type other than "Physical", including a null card, gets the
                        // digital artwork.
                        if (item.card?.cardType == "Physical") {
                            ivMemberCardBannerFront.loadResource(R.drawable.bg_ta_physical_member_card_front)
                            ivMemberCardBannerBack.loadResource(R.drawable.bg_ta_physical_member_card_back)
                        } else {
                            ivMemberCardBannerFront.loadResource(R.drawable.bg_ta_digital_member_card_front)
                            ivMemberCardBannerBack.loadResource(R.drawable.bg_ta_digital_member_card_back)
                        }

                        // Active cards get full-colour artwork and the QR interactions; expired
                        // cards get a greyscale front and a remove action instead.
                        if (!listViewModel.isExpired(position)) {
                            ColorMatrix().apply {
                                setSaturation(1f)
                                ivMemberCardBannerFront.colorFilter = ColorMatrixColorFilter(this)
                            }

                            context?.let {
                                // Larger camera distance keeps the flip animation from clipping
                                resources.displayMetrics?.density?.let { density ->
                                    val scale = density * 8000F
                                    // For a density of 3, the distance is 3 × 8000 = 24000.
                                    ivMemberCardBannerFront.cameraDistance = scale
                                    ivMemberCardBannerBack.cameraDistance = scale
                                }

                                // Refresh reuses the stored qrCodeContent and cancels the running
                                // timer so two countdowns never overlap.
                                ivMemberCardQrCodeRefresh.setOnClickListener {
                                    countDownTimer?.cancel()
                                    viewModel.getQrCode(qrCodeContent)
                                }

                                btMemberCardBanner.setOnClickListener {
                                    val cardNumber = item.card?.cardNumber
                                    // A null card number becomes an empty string, which is still
                                    // passed to getQrCode.
                                    qrCodeContent = cardNumber ?: ""

                                    countDownTimer?.cancel()

                                    viewModel.getQrCode(qrCodeContent)
                                }

                                ivMemberCardBannerBack.setOnClickListener {
                                    flipToCard()
                                }
                            }
                        } else {
                            // Expired virtual cards lose the button, so their remove action is
                            // hidden; physical ones keep it as a remove button.
                            if (item.card?.cardType == "Virtual") {
                                btMemberCardBanner.makeGone()
                            }

                            ColorMatrix().apply {
                                setSaturation(0F)
                                ivMemberCardBannerFront.colorFilter = ColorMatrixColorFilter(this)
                            }
                            btMemberCardBanner.text =
                                getString(R.string.label_member_card_remove_card)
                            btMemberCardBanner.setTextColor(
                                root.context.getColorOrBlack(R.attr.colorError)
                            )
                            // The card number may be null; it is passed unchanged to deleteCard
                            // once the user confirms.
                            btMemberCardBanner.setOnClickListener {
                                showDeleteDialog(item.card?.cardNumber)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showDeleteDialog(cardNumber: String?) {
        val layoutTpcDialogFragment = TpcDialogBinding.inflate(LayoutInflater.from(requireContext()))

        // The dialog wraps the inflated layout root, so the buttons wired below belong to the
        // dialog.
        val tpcDialogFragment = TpcDialogFragment.newInstance(layoutTpcDialogFragment.root)
        layoutTpcDialogFragment.apply {
            titleText.text = getString(R.string.label_member_card_delete_card_dialog_title)
            descText.text = getString(R.string.label_member_card_delete_card_dialog_desc)
            positiveButton.text = getString(R.string.label_confirm)
            negativeButton.text = getString(R.string.label_cancel)
            // Dismisses the dialog before deleting; the outcome arrives later through
            // viewModel.state.
            positiveButton.setOnClickListener {
                tpcDialogFragment.dismiss()
                viewModel.deleteCard(cardNumber)
            }
            negativeButton.setOnClickListener {
                tpcDialogFragment.dismiss()
            }
        }
        tpcDialogFragment.show(childFragmentManager, MemberCardBannerFragment::class.simpleName)
    }

    /**
     * Runs for each QrCodeReady state. The flip happens only while the front is showing, so a
     * refreshed code just replaces the image and restarts the countdown.
     */
    private fun displayQrCode(qrCode: String, startDate: String, expireDate: String) {
        if (!isFlipped && isShowingFront) {
            flipToQrCode()
        }

        binding.memberCardBanner.apply {
            tvMemberBannerCardQrCode.text = qrCode

            // If encoding throws, runCatching swallows the error: the text still shows the code,
            // but the image keeps its earlier content and no countdown starts.
            runCatching {
                val bitmap = BarcodeEncoder().encodeBitmap(
                    qrCode,
                    BarcodeFormat.QR_CODE,
                    200.dpToPx(),
                    200.dpToPx()
                )
                ivMemberCardBannerQrCode.setImageBitmap(bitmap)
                startCountdown(startDate, expireDate)
            }
        }
    }

    private fun startCountdown(
        startDate: String,
        expireDate: String
    ) {
        countDownTimer?.cancel()
        // The duration is the difference between the two parsed times, in whatever unit
        // parseDateTime returns; each tick passes its last two values, m and s, to showCountdown.
        countDownTimer = startCountDownTimer(
            viewModel.parseDateTime(expireDate) - viewModel.parseDateTime(startDate),
            { _, _, m, s ->
                viewModel.showCountdown(m, s)
            },
            {
                // QR code expired: reset the countdown and request a new one
                viewModel.showCountdown(0, 0)
                // If this request yields another QrCodeReady, displayQrCode starts a new
                // countdown, so the code keeps renewing while the card stays flipped.
                viewModel.getQrCode(qrCodeContent)
            }
        ).start()
    }

    private fun flipToCard() {
        with(binding.memberCardBanner) {
            // The guard makes repeated calls, such as those from the selected-position observer,
            // no-ops when the front is already showing.
            if (!isShowingFront && isFlipped) {
                countDownTimer?.cancel()
                clMemberCardBannerQrCodeContainer.makeGone()
                val animatorSet =
                    AnimatorInflater.loadAnimator(
                        context,
                        R.animator.flip_card_front_animator
                    )
                val flipAnimationBack =
                    AnimatorInflater.loadAnimator(
                        context,
                        R.animator.flip_card_back_animator
                    )
                // The targets are swapped compared with flipToQrCode, so the same two animators
                // turn the card back.
                animatorSet.setTarget(ivMemberCardBannerBack)
                flipAnimationBack.setTarget(ivMemberCardBannerFront)
                animatorSet.start()
                flipAnimationBack.start()
                // The show-QR button reappears only when the front image's animation ends, not
                // when it starts.
                flipAnimationBack.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) {
                        btMemberCardBanner.makeVisible()
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                })
                // The flags reset at once, while the animation is still running.
                isFlipped = false
                isShowingFront = true
            }
        }
    }
}
