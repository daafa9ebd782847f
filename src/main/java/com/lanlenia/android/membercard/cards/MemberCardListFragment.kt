/*
 * Shows the member card screen: a paged card carousel with tab indicators, the selected card's
 * number, expiry and status badge, and four benefit rows. It shares an activity-scoped view model.
 * onViewCreated sets up the views first, then asks the view model to load cards and benefits, and
 * the fragment redraws from the uiState events it observes. Tab changes go back to the view model
 * through selectCard and postSelectedPosition. Card number and expiry date are read from the view
 * model when a benefit or renew action navigates.
 */
package com.lanlenia.android.membercard.cards

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.MarginPageTransformer
import app.action.EmptyCart
import app.action.NoOp
import app.action.OpenCamera
import app.action.SetupTabs
import app.action.ShowCardInformation
import app.action.ShowLoading
import app.cart.toolbar.setupToolbar
import app.clubcard.CardItemState
import app.textutil.dpToPx
import app.textutil.ifNotEmpty
import viewbinding.viewBinding
import app.ui.ext.makeGone
import app.ui.ext.makeVisible
import app.ui.ext.setVisible
import app.ui.util.getColorOrBlack
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.minor.pizzacompany.R
import com.lanlenia.android.coupons.MyCouponsActivity
import app.binding2.BenefitItemBinding
import app.binding2.MemberCardListBinding
import dagger.hilt.android.AndroidEntryPoint
import ui.membercard.BannerPagerAdapter

@AndroidEntryPoint
class MemberCardListFragment :
    Hilt_MemberCardListFragment(R.layout.fragment_member_card_list) {

    /**
     * Scoped to the activity, so its state outlives this fragment's view; that is why
     * onViewCreated resets the card position only when the isFromResult argument is set.
     */
    val viewModel: MemberCardListViewModel by activityViewModels()
    override fun createViewModel() = viewModel

    private val binding by viewBinding(MemberCardListBinding::bind)

    /**
     * Enabled from construction. onCreate registers it with this fragment as lifecycle owner, so
     * it only intercepts back presses while the fragment is started and is removed when the
     * fragment is destroyed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().navigateUp()
        }
    }

    /**
     * Replaced with a new adapter on every SetupTabs event.
     */
    private var benefitAdapter: BannerPagerAdapter? = null

    private fun hideCardInfo() {
        binding.cvMemberCardList.makeGone()
        binding.clMemberCardListPrivilege.makeGone()
    }

    /**
     * The position is one of the benefit index constants 0 to 3. The expiry date and card number
     * are read at click time, so they belong to whichever card the view model currently holds.
     */
    private fun openBenefitDetail(position: Int) {
        val actionNavigation = MemberCardListFragmentDirections.toPrivilegeDetail(
            position,
            viewModel.getCurrentExpireDate(),
            viewModel.getCurrentCardNumber()
        )
        findNavController().navigate(actionNavigation)
    }

    private fun openMyCoupons() {
        activity?.let { MyCouponsActivity.start(SOURCE_EXCLUSIVE_MEMBER_CARD, it) }
    }

    private fun bindBenefit(binding: BenefitItemBinding, position: Int) {
        val title = viewModel.getBenefitTitle(position)

        // The benefit is hidden when there is no title or no context to load the icon
        title?.let {
            binding.clMemberCardBenefit.makeVisible()
            binding.title.text = title
            binding.subtitle.text = viewModel.getBenefitSubTitle(position)

            // Index mapping: 1, 2 and 3 pick their own icons, and every other position keeps the
            // BOGO icon. For example, position 2 gives the exclusive coupon icon.
            var icon = R.drawable.ic_bogo_active
            if (position == 1) icon = R.drawable.ic_discount_active
            if (position == 2) icon = R.drawable.ic_exclusive_coupon_active
            if (position == 3) icon = R.drawable.ic_calendar_deals_active

            // Without a context the title and subtitle are still set, but the icon is left
            // unchanged.
            context?.let { binding.icon.setImageDrawable(ContextCompat.getDrawable(it, icon)) }
        } ?: binding.clMemberCardBenefit.makeGone()
    }

    private fun setupViews() {
        binding.lToolbar.setupToolbar(
            activity,
            getString(R.string.title_pizza_club_card),
            true,
        )

        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        // The pager padding on each side is half of this leftover width, which centres a page of
        // PAGER_WIDTH. For example, if PAGER_WIDTH.dpToPx() is 1005 on a 1080-pixel-wide screen,
        // width is 75 and each side gets 37 pixels after integer division.
        val width = metrics.widthPixels - PAGER_WIDTH.dpToPx()

        binding.vpMemberCardList.apply {
            // With clipping off, the neighbouring pages draw into the padding and peek in at the
            // edges. offscreenPageLimit 1 keeps those neighbours laid out.
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 1
            setPadding(width / 2, 0, width / 2, 0)
            setPageTransformer(MarginPageTransformer(PAGER_DISTANCE.dpToPx()))
        }

        // The message is shown once because the arguments are then cleared. This clear runs inside
        // setupViews, before onViewCreated reads KEY_IS_FROM_RESULT, so that flag is also gone
        // when both keys arrive together.
        if(arguments?.getString(BUNDLE_PARAM_DEEPLINK_FLOW) != null) {
            showMessage(
                getString(R.string.error_message_card_reached_limit),
                R.string.label_close
            )

            arguments?.clear()
        }

        // All four buttons follow the same rule: a benefit the view model reports as ready to use
        // opens the coupons screen; otherwise the benefit detail opens for that index.
        binding.lMemberCardBenefitBogo.button.setOnClickListener {
            if (viewModel.isReadyToUse(BOGO)) openMyCoupons()
            else openBenefitDetail(BOGO)
        }

        binding.lMemberCardBenefitDiscount.button.setOnClickListener {
            if (viewModel.isReadyToUse(BENEFIT_DISCOUNT)) openMyCoupons()
            else openBenefitDetail(BENEFIT_DISCOUNT)
        }

        binding.lMemberCardBenefitExclusive.button.setOnClickListener {
            if (viewModel.isReadyToUse(BENEFIT_EXCLUSIVE_COUPON)) openMyCoupons()
            else openBenefitDetail(BENEFIT_EXCLUSIVE_COUPON)
        }

        binding.lMemberCardBenefitDeals.button.setOnClickListener {
            if (viewModel.isReadyToUse(BENEFIT_DEALS_CALENDER)) openMyCoupons()
            else openBenefitDetail(BENEFIT_DEALS_CALENDER)
        }

        // This is the first bind. The OpenCamera event calls it again for the same four rows.
        bindBenefit(binding.lMemberCardBenefitBogo, BOGO)
        bindBenefit(binding.lMemberCardBenefitDiscount, BENEFIT_DISCOUNT)
        bindBenefit(binding.lMemberCardBenefitExclusive, BENEFIT_EXCLUSIVE_COUPON)
        bindBenefit(binding.lMemberCardBenefitDeals, BENEFIT_DEALS_CALENDER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the loads below, so listeners and the pager exist when the first uiState
        // events arrive.
        setupViews()

        // A one-shot flag: clearing the arguments stops the card position from being reset again
        // when the view is recreated.
        val isFromResult = arguments?.getBoolean(KEY_IS_FROM_RESULT, false) ?: false
        if(isFromResult) {
            viewModel.resetCardPosition()
            arguments?.clear()
        }

        viewModel.getMemberCards()

        viewModel.loadMemberCardBenefits()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Observing with viewLifecycleOwner ties delivery to the view's lifetime, so the binding
        // is only touched while the view exists.
        viewModel.uiState.observe(viewLifecycleOwner) { uiModel ->
            when (uiModel) {
                is ShowLoading -> registerLifecycleObserverSafely()
                is SetupTabs -> setupTabs(uiModel.items)
                is ShowCardInformation -> showCardInformation(
                    uiModel.cardNumber ?: "",
                    uiModel.expireDate ?: "",
                    uiModel.cardType ?: "",
                    uiModel.isExpired,
                    uiModel.isNearlyExpire
                )
                OpenCamera -> {
                    /* BenefitState updated do refresh */
                    bindBenefit(binding.lMemberCardBenefitBogo, BOGO)
                    bindBenefit(binding.lMemberCardBenefitDiscount, BENEFIT_DISCOUNT)
                    bindBenefit(binding.lMemberCardBenefitExclusive, BENEFIT_EXCLUSIVE_COUPON)
                    bindBenefit(binding.lMemberCardBenefitDeals, BENEFIT_DEALS_CALENDER)
                }
                // This hides the card and privilege sections, and showCardInformation makes both
                // visible again.
                EmptyCart -> hideCardInfo()
                is NoOp -> registerLifecycleObserver()
            }
        }
    }

    private fun navigateToRenew() {
        viewModel.getCurrentCardNumber().ifNotEmpty {
            findNavController().navigate(MemberCardListFragmentDirections.toRenew(it))
        }
    }

    private fun showCardInformation(
        cardNumber: String,
        expireDate: String,
        cardType: String,
        isExpired: Boolean,
        isNearlyExpire: Boolean,
    ) = with(binding) {
        // The renew link is hidden first on every call, so nothing is left over from the previous
        // card. It reappears only for expired or nearly expired cards whose type is not
        // "Physical".
        cvMemberCardList.makeVisible()
        clMemberCardListPrivilege.makeVisible()

        tvMemberCardListCardNumber.text = cardNumber
        tvMemberCardListExpireDate.text = expireDate
        tvMemberCardListRenew.makeGone()
        tvMemberCardListRenew.setOnClickListener { navigateToRenew() }

        // Example: isExpired true with cardType "Digital" gives a visible renew link and the
        // expired badge in the error style. isExpired and isNearlyExpire both false hide the badge
        // and leave renew gone.
        if (isExpired) {
            tvMemberCardListRenew.setVisible(cardType != "Physical")
            tvMemberCardListStatusBadge.apply {
                background = ContextCompat.getDrawable(
                    root.context,
                    R.drawable.bg_rounded_corner_4dp_error_alpha15
                )
                text = getString(R.string.label_member_card_expired)
                setTextColor(
                    root.context.getColorOrBlack(
                        com.google.android.material.R.attr.colorError
                    )
                )
                makeVisible()
            }
        } else {
            tvMemberCardListStatusBadge.setVisible(isNearlyExpire)
            if (isNearlyExpire) {
                tvMemberCardListRenew.setVisible(cardType != "Physical")
                tvMemberCardListStatusBadge.apply {
                    background = ContextCompat.getDrawable(
                        root.context,
                        R.drawable.bg_rounded_corner_4dp_primary_alpha15
                    )
                    text = getString(R.string.label_member_card_near_expire)
                    setTextColor(
                        root.context.getColorOrBlack(
                            com.google.android.material.R.attr.colorPrimary
                        )
                    )
                }
            }
        }
    }

    /**
     * The adapter's page count is the number of cards. The mediator's empty configuration lambda
     * leaves the tabs without labels.
     */
    private fun setupTabs(cards: List<CardItemState>) {
        activity?.let { activity ->
            benefitAdapter = BannerPagerAdapter(cards.size, activity)
            binding.vpMemberCardList.adapter = benefitAdapter

            TabLayoutMediator(binding.tlMemberCardList, binding.vpMemberCardList) { tab, _ -> }
                .attach()

            binding.tlMemberCardList.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    // The pager is moved to the tab's page, and the view model is told which card
                    // is now selected.
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        binding.vpMemberCardList.currentItem = tab.position
                        viewModel.selectCard(tab.position)
                    }

                    // This receives the position of the tab being left, not the newly selected
                    // one.
                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        viewModel.postSelectedPosition(tab.position)
                    }

                    // Reselecting the current tab does nothing.
                    override fun onTabReselected(tab: TabLayout.Tab) {
                        return
                    }
                }
            )
        }
    }

    companion object {
        /**
         * Both values are in dp and are converted with dpToPx in setupViews.
         */
        private const val PAGER_WIDTH = 335
        private const val PAGER_DISTANCE = 20

        /**
         * These benefit indices are passed to the view model and navigation, and they match the
         * icon mapping in bindBenefit.
         */
        private const val BOGO = 0
        private const val BENEFIT_DISCOUNT = 1
        private const val BENEFIT_EXCLUSIVE_COUPON = 2
        private const val BENEFIT_DEALS_CALENDER = 3

        /**
         * This is the source value passed to MyCouponsActivity.start.
         */
        private const val SOURCE_EXCLUSIVE_MEMBER_CARD = "membercard_specialforyou"

        /**
         * These argument keys are public so callers can set them; this fragment reads each one
         * once and then clears its arguments.
         */
        const val BUNDLE_PARAM_DEEPLINK_FLOW = "deeplinkFlow"
        const val KEY_IS_FROM_RESULT = "isFromResult"
    }
}
