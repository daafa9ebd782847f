/*
 * Shows the signed-in user's member cards as a swipeable list with a row of indicator dots and a
 * position label. When the user is signed out or has no cards, it shows an empty state with
 * add-card or sign-in and call-center actions instead. onResume calls refreshBenefits, which asks
 * the view model to load cards, and the memberCardsLiveData observer then runs bindMemberCards to
 * rebuild the dots and restore the selected card from cardIndex. The scroll callback and
 * bindMemberCards both read and write the shared view model's cardIndex. Coupon emissions from a
 * card tap open the QR screen.
 */
package com.lanlenia.android.benefits

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import com.minor.pizzacompany.R
import com.lanlenia.PizzaImageView
import com.lanlenia.android.addmembercard.AddMemberCardActivity
import com.lanlenia.android.authentication.AuthenticationActivity
import app.binding2.BenefitsBinding
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.qrcodepoint.QRcodePointActivity
import com.lanlenia.android.qrcodepoint.entity.Coupon
import com.lanlenia.models.benefit.MemberCard
import constants.AuthenticationExtras
import shared.BenefitType as BenefitsType
import constants.CouponExtras
import app.membercard.MemberCardAdapter
import phone.callPhoneNumber
import progress.PizzaTracker
import app.locale.ScrollTrackingLayoutManager
import app.ui.extensions.slideIn as SlideIn
import app.ui.extensions.slideInUp as SlideInUp
import extensions.isValid as isAvailable
import app.ui.extensions.showDialogSafely
import viewbinding.viewBinding
import app.ui.ext.hide
import app.ui.ext.setVisible
import app.ui.ext.show
import app.ui.ext.updateMargins

class BenefitFragment : Hilt_BenefitFragment<BenefitViewModel>(R.layout.fragment_benefits) {

    /**
     * The view model is scoped to this fragment's own viewModelStore, so every createViewModel()
     * call below returns the same instance and shares one cardIndex.
     */
    private val viewModelLazy = createViewModelLazy(BenefitViewModel::class, { viewModelStore }, { defaultViewModelCreationExtras }, { defaultViewModelProviderFactory })

    override fun createViewModel(): BenefitViewModel {
        // The first read creates the view model, and later reads return the cached one.
        return viewModelLazy.value
    }

    private val binding by viewBinding(BenefitsBinding::bind)

    private val fragmentManagerLazy = lazy { childFragmentManager }

    /**
     * childFragmentManager is fetched on first access and reused after that.
     */
    override val dialogFragmentManager: FragmentManager get() = fragmentManagerLazy.value

    /**
     * Only forwards to super and does not branch on the ON_REQUEST_* codes; fresh data comes from
     * refreshBenefits in onResume when this fragment comes back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).setSupportActionBar(binding.toolbar)

        binding.lBenefitsMemberCard.addCardButton.setOnClickListener { onAddCardClicked(it) }
        // list member card
        binding.lBenefitsMemberCard.memberCardRecyclerView.run {
            // The adapter gets this fragment's view model. Code taps ask to confirm deleting that
            // card number, and card taps call requestCoupon, whose result comes back through
            // couponLiveData and opens the QR screen.
            adapter = MemberCardAdapter(createViewModel()).also { adapter ->
                adapter.onCodeSelected = this@BenefitFragment::showConfirmDeleteCardDialog
                adapter.onCardSelected = adapter.viewModel::requestCoupon
            }
        }

        // CREATE scroll listener for RecyclerView
        ScrollTrackingLayoutManager().apply {
            // Receives the index of the card now in view. Work happens only when the index changed
            // and there are at least two cards. Example: with three cards and cardIndex 0,
            // settling on position 2 sets cardIndex to 2, the label gets 3 and 3 as its arguments,
            // and dot 2 becomes circle_edit_text.
            onScrollListener = { position ->
                // position is index card in recycle view
                val viewModel = createViewModel()
                val list = viewModel.memberCardsLiveData.value
                val isShouldUpdate = viewModel.cardIndex != position && (list?.size ?: 0) > 1
                if (isShouldUpdate) {
                    // cardIndex is written before loadCardDetail, so the detail load runs after
                    // the new position is stored.
                    viewModel.cardIndex = position
                    val memberCards = viewModel.memberCardsLiveData.value
                    if (memberCards != null) {
                        createViewModel().loadCardDetail(forceFromServer = false)
                        binding.lBenefitsMemberCard.cardIndicatorText.text =
                                context?.getString(R.string.label_card_indicator, position + 1, memberCards.size)

                        // update card indicator
                        for (i in 0 until binding.lBenefitsMemberCard.cardIndicatorLayout.childCount) {
                            val imageView = binding.lBenefitsMemberCard.cardIndicatorLayout.getChildAt(i) as PizzaImageView
                            imageView.setImageResource(
                                if (i == position) R.drawable.circle_edit_text else R.drawable.circle_on_surface
                            )
                        }

                        // update scroll view card indicator
                        if (binding.lBenefitsMemberCard.cardIndicatorLayout.childCount > 0) {
                            binding.lBenefitsMemberCard.cardScrollView.scrollTo(
                                binding.lBenefitsMemberCard.cardIndicatorLayout.getChildAt(position).right, 0)
                        }
                    }
                }
            }
            attachToRecyclerView(binding.lBenefitsMemberCard.memberCardRecyclerView)
        }

        // Tapping the empty-state title opens add card when signed in, otherwise sign-in.
        binding.noMemberCard.titleText.setOnClickListener { onAddOrAuthenticateClicked(it) }
        binding.noMemberCard.callCenterButton.setOnClickListener { onCallCenterClicked(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The help item starts a chat session once createClient reports its result. Returning true
        // marks the item handled, and any other item returns false so other handlers can take it.
        if (item.itemId == R.id.help_menu) {
            getActivity()?.let { activity ->
                createViewModel().getChatUi(activity).createClient(activity)
                    .onResult { _, chatUIClient -> chatUIClient.startChatSession(activity) }
            }
            return true
        }
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // This menu is used because onCreate calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.menu_toolbar_call_center, menu)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when returning from the add-card, sign-in and QR screens
        // started below.
        refreshBenefits()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val viewModel = createViewModel()
        viewModel.run {
            // loading and listLoading both drive the shared progress dialog, with listLoading
            // passing true as the extra argument. detailLoading only toggles the inline
            // progressBar.
            loading.observe(viewLifecycleOwner, Observer(::refreshLoading))
            listLoading.observe(viewLifecycleOwner, Observer(::updateLoadingOverlay))
            memberCardsLiveData.observe(viewLifecycleOwner, Observer { cards ->
                bindMemberCards(memberCards = cards)
            })
            // Null coupon emissions are ignored.
            couponLiveData.observe(viewLifecycleOwner, Observer { it?.let(::openQrCodeScreen) })
            detailLoading.observe(viewLifecycleOwner) { showProgress(it) }
        }
    }

    override val progressDialog: PizzaTracker get() = helperLazy.value

    private val helperLazy = lazy { PizzaTracker() }

    fun refreshLoading(loading: Boolean) {
        showDialogWithLifecycle(lifecycle, loading)
    }

    @Synchronized
    fun showProgress(loading: Boolean) {
        binding.lBenefitsMemberCard.progressBar.setVisible(loading)
    }

    fun updateLoadingOverlay(loading: Boolean) {
        showDialogWithLifecycle(lifecycle, loading, true)
    }

    private fun onAddCardClicked(v: View) {
        val viewModel = createViewModel()
        // When signed out, this button does nothing; only the empty-state title offers sign-in.
        if (viewModel.hasSignedIn()) openAddCardScreen()
    }

    private fun onAddOrAuthenticateClicked(v: View) {
        val viewModel = createViewModel()
        if (viewModel.hasSignedIn()) {
            openAddCardScreen()
        } else {
            openAuthentication()
        }
    }

    private fun onCallCenterClicked(v: View) {
        callPhoneNumber(createViewModel().callCenterNumber)
    }

    private fun refreshBenefits() {
        val viewModel = createViewModel()
        // Signed-out users never trigger a load and always see the empty state.
        if (viewModel.hasSignedIn()) {
            viewModel.loadMemberCards()
        } else {
            showEmptyState()
        }
    }

    private fun showMemberCards() {
        binding.lBenefitsMemberCard.memberCardLayout.show()
        binding.noMemberCard.scrollView.hide()
    }

    private fun showEmptyState() {
        binding.noMemberCard.scrollView.show()
        binding.lBenefitsMemberCard.memberCardLayout.hide()
    }

    /**
     * A null or empty list shows the empty state. One card hides the indicator and adds a bottom
     * margin to the list. With n > 1 cards, removeAllViews runs first so that each new emission
     * rebuilds exactly n dots instead of stacking them.
     */
    private fun bindMemberCards(memberCards: List<MemberCard>?) {
        if ((memberCards?.size ?: 0) > 0) {
            memberCards?.let { cards ->
                showMemberCards()

                updateCardLayout()
                context?.also { context ->

                    // clear card indicator
                    binding.lBenefitsMemberCard.cardIndicatorLayout.removeAllViews()
                    // card indicator
                    binding.lBenefitsMemberCard.cardIndicatorLayout.setVisible(cards.size > 1)
                    // if only have 1 member card so set bottom margin for memberCardRecyclerView
                    if (cards.size > 1) {
                        repeat(cards.size) {
                            binding.lBenefitsMemberCard.cardIndicatorLayout.addView(
                                PizzaImageView(context).apply {
                                    setImageResource(R.drawable.circle_on_surface)
                                    // Each dot is a square whose width and height are both
                                    // activity_horizontal_margin_divided, with
                                    // activity_vertical_margin_divided as the gap to its right.
                                    val width =
                                        context.resources.getDimension(R.dimen.activity_horizontal_margin_divided).toInt()
                                    val height =
                                        context.resources.getDimension(R.dimen.activity_horizontal_margin_divided).toInt()
                                    val layoutParams = LinearLayout.LayoutParams(width, height)
                                    layoutParams.rightMargin =
                                        context.resources.getDimension(R.dimen.activity_vertical_margin_divided).toInt()
                                    this.layoutParams = layoutParams
                                }
                            )
                        }
                    } else {
                        binding.lBenefitsMemberCard.memberCardRecyclerView.updateMargins(
                            0, 0, 0, context.resources.getDimension(R.dimen.activity_vertical_margin).toInt())
                    }
                }

                // getOrNull skips restoring when cardIndex is out of range. For example, if the
                // list shrinks from 3 cards to 2 while cardIndex is 2, there is no detail load, no
                // scroll, no highlight and no label update.
                cards.getOrNull(createViewModel().cardIndex)?.also {
                    createViewModel().apply {
                        loadCardDetail(forceFromServer = false)
                        // Scrolling to the stored index keeps the selected card in view after the
                        // adapter is rebuilt.
                        binding.lBenefitsMemberCard.memberCardRecyclerView.scrollToPosition(cardIndex)
                        for (index in 0 until binding.lBenefitsMemberCard.cardIndicatorLayout.childCount) {
                            (binding.lBenefitsMemberCard.cardIndicatorLayout.getChildAt(index) as PizzaImageView).setImageResource(
                                if (index == cardIndex) R.drawable.circle_edit_text else R.drawable.circle_on_surface
                            )
                        }
                        // update card indicator label
                        binding.lBenefitsMemberCard.cardIndicatorText.text = this@BenefitFragment.context?.getString(R.string.label_card_indicator, cardIndex + 1, cards.size)
                    }
                }
            }
        } else {
            this.showEmptyState()
        }
    }

    /**
     * Reads the LiveData value rather than the list passed to bindMemberCards, and a null value
     * counts as one card. One card gets WRAP_CONTENT width so Gravity.CENTER can center it, while
     * more cards fill the width. notifyDataSetChanged then makes the adapter rebind.
     */
    fun updateCardLayout() {
        val cards = createViewModel().memberCardsLiveData.value
        val gravity = Gravity.CENTER
        // If have only 1 member card so display card on center
        val isCenter = (cards?.size ?: 1) == 1
        binding.lBenefitsMemberCard.memberCardRecyclerView.layoutParams = LinearLayout.LayoutParams(
            if (isCenter) ViewGroup.LayoutParams.WRAP_CONTENT
            else
                ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).also { layoutParams ->
            layoutParams.gravity = gravity
        }
        binding.lBenefitsMemberCard.memberCardRecyclerView.adapter?.notifyDataSetChanged()
    }

    fun showConfirmDeleteCardDialog(cardNumber: String) {
        // The dialog gets the card number that the adapter reported through onCodeSelected.
        val fragmentDialog = DeleteCardDialogFragment.newInstance(cardNumber)
        activity?.let { activity ->
            if (activity.isAvailable()) {
                // Shown on the activity's supportFragmentManager rather than
                // dialogFragmentManager, and only when the activity passes isAvailable. The
                // class's toString serves as the tag.
                fragmentDialog.showDialogSafely(requireActivity().supportFragmentManager, DeleteCardDialogFragment::class.java.toString())
            }
        }
    }

    /**
     * Forwards the chosen number to the view model unchanged.
     */
    fun selectCardNumber(cardNumber: String) = createViewModel().onCardNumberChanged(cardNumber)

    fun openQrCodeScreen(coupon: Coupon) {
        // QRcodePointActivity gets the QR_CODE benefit type under the literal key "benefit_type"
        // and the coupon under EXTRA_COUPON.
        val intent = Intent(requireContext(), QRcodePointActivity::class.java).apply {
            putExtra("benefit_type", BenefitsType.QR_CODE)
            putExtra(CouponExtras.EXTRA_COUPON, coupon)
        }
        startActivityForResult(intent, ON_REQUEST_QR_CODE_POINT_ACTIVITY)
        // The transition runs on the host activity after the start request.
        activity?.SlideInUp()
    }

    fun openAddCardScreen() {
        // With no attached activity, nothing is started.
        activity?.let { activity ->
            val intent = Intent(activity, AddMemberCardActivity::class.java)
            startActivityForResult(intent, ON_REQUEST_ADD_MEMBER_CARD)
            activity.SlideIn()
        }
    }

    fun openAuthentication() {
        activity?.let { activity ->
            val intent = Intent(activity, AuthenticationActivity::class.java)
            // The sign-in screen is told to show points through EXTRA_IS_SHOW_POINT.
            intent.putExtra(AuthenticationExtras.EXTRA_IS_SHOW_POINT, true)
            startActivityForResult(intent, ON_REQUEST_AUTHEN)
            activity.SlideInUp()
        }
    }

    /**
     * Request codes are passed to startActivityForResult, and onActivityResult does not read them.
     */
    companion object {
        private const val ON_REQUEST_ADD_MEMBER_CARD = 5003
        private const val ON_REQUEST_QR_CODE_POINT_ACTIVITY = 5001
        private const val ON_REQUEST_AUTHEN = 1001
    }
}
