/*
 * Shows the screen for users without a member card: a toolbar, options to buy a virtual card or
 * link a physical or virtual one, and a tab strip of benefits. onViewCreated asks the
 * activity-scoped MemberCardViewModel to start four loads, then sets up the toolbar and the
 * visibility of each option. observeViewModel maps each value posted to the view model's state to
 * one UI step, such as restyling the link or buy option or building the click handlers and benefit
 * tabs. Because the view model comes from activityViewModels, the other fragments of
 * MemberCardActivity share it, and createViewModel hands that same instance to the base class.
 */
package com.lanlenia.android.membercard

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.action.HideKeyboard
import app.action.LogoutAction
import app.action.NoOp
import app.action.PullToRefresh
import app.action.ShowLoading
import app.cart.toolbar.setupToolbar
import app.ui.ext.setVisible
import app.ui.util.getColorOrBlack
import viewbinding.viewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator
import com.minor.pizzacompany.R
import app.binding2.NoMemberCardBinding3
import app.binding2.MemberCardBenefitTabBinding
import com.lanlenia.android.membercard.MemberCardActivity.Companion.CARD_TYPE_PHYSICAL
import com.lanlenia.android.membercard.MemberCardActivity.Companion.CARD_TYPE_VIRTUAL
import dagger.hilt.android.AndroidEntryPoint
import tabs.HomeTabsAdapter

@AndroidEntryPoint
class MemberCardFragment : Hilt_MemberCardFragment<MemberCardViewModel>(R.layout.fragment_member_card) {
    /**
     * Scoped to MemberCardActivity, so the data survives navigation between that activity's
     * fragments.
     */
    private val viewModel by activityViewModels<MemberCardViewModel>()
    private val binding: NoMemberCardBinding3 by viewBinding(NoMemberCardBinding3::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // These run every time the view is created, so coming back to this screen asks for the
        // data again.
        viewModel.loadPizzaClubButton()
        viewModel.getMemberCards()
        viewModel.loadPizzaClubCardDetail()
        viewModel.loadBenefits()

        setupToolbar()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.state.observe(viewLifecycleOwner) {
            // A statement-form when, so any state value not listed here is silently ignored.
            when (it) {
                HideKeyboard -> applyPrimaryButtonStyle()
                LogoutAction -> applySecondaryButtonStyle()
                NoOp -> registerLifecycleObserver()
                PullToRefresh -> setupTabs()
                is ShowLoading -> registerLifecycleObserverSafely()
            }
        }
    }

    /**
     * Disables the physical-card link button and recolours that option with itemTextColor. The
     * button text uses colorPrimaryDark, and the option gets a stroked rounded background.
     */
    private fun applyPrimaryButtonStyle() {
        val iconPrimaryColor = binding.root.context.getColorOrBlack(R.attr.itemTextColor)
        binding.emptyCard.apply {
            bindButton.apply {
                isEnabled = false
                setTextColor(root.context.getColorOrBlack(com.facebook.login.R.attr.colorPrimaryDark))
                backgroundTintList = ColorStateList.valueOf(iconPrimaryColor)
            }
            bindTitle.setTextColor(iconPrimaryColor)
            bindDesc.setTextColor(iconPrimaryColor)
            bindLayout.background = ContextCompat.getDrawable(
                root.context,
                R.drawable.bg_stroke_rounded_8dp_item_text_color,
            )
        }
    }

    /**
     * Same treatment as applyPrimaryButtonStyle, applied to the buy option instead of the link
     * option.
     */
    private fun applySecondaryButtonStyle() {
        val iconPrimaryColor = binding.root.context.getColorOrBlack(R.attr.itemTextColor)
        binding.emptyCard.apply {
            buyButton.apply {
                isEnabled = false
                setTextColor(root.context.getColorOrBlack(com.facebook.login.R.attr.colorPrimaryDark))
                backgroundTintList = ColorStateList.valueOf(iconPrimaryColor)
            }
            buyTitle.setTextColor(iconPrimaryColor)
            buyDesc.setTextColor(iconPrimaryColor)
            buyLayout.background = ContextCompat.getDrawable(root.context, R.drawable.bg_stroke_rounded_8dp_item_text_color)
        }
    }

    /**
     * Runs on PullToRefresh. It re-wires the option buttons and rebuilds the pager adapter and the
     * tab views on each call.
     */
    private fun setupTabs() {
        binding.emptyCard.apply {
            buyButton.setOnClickListener { navigateToSelectPayment() }
            // The two link buttons differ only in the card type they pass on: CARD_TYPE_PHYSICAL
            // here, CARD_TYPE_VIRTUAL for the at-store button.
            bindButton.setOnClickListener { navigateToCardInfo(CARD_TYPE_PHYSICAL) }
            bindAtStoreButton.setOnClickListener { navigateToCardInfo(CARD_TYPE_VIRTUAL) }

            // The price comes from viewModel.newPrice, read when this method runs.
            buyDesc.text = getString(R.string.label_buy_card_desc, viewModel.newPrice)

            // If the fragment has no activity, the pager and tabs are left unset.
            activity?.also { activity ->
                pager.adapter = HomeTabsAdapter(activity)

                // The mediator calls this once for each pager position. Each tab gets a newly
                // inflated custom view whose title comes from viewModel.getTitle(position).
                // Positions 0 to 3 also get their own icon selector, while any other position
                // keeps the layout's default text and icon.
                TabLayoutMediator(tabLayout, pager) { tab, position ->
                    with(MemberCardBenefitTabBinding.inflate(LayoutInflater.from(activity))) {
                        when (position) {
                            0 -> {
                                benefitTextView.text = viewModel.getTitle(position)
                                benefitImageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.selector_discount_tab))
                            }

                            1 -> {
                                benefitTextView.text = viewModel.getTitle(position)
                                benefitImageView.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        activity,
                                        R.drawable.selector_exclusive_tab,
                                    ),
                                )
                            }

                            2 -> {
                                benefitTextView.text = viewModel.getTitle(position)
                                benefitImageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.selector_bogo_tab))
                            }

                            3 -> {
                                benefitTextView.text = viewModel.getTitle(position)
                                benefitImageView.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        activity,
                                        R.drawable.selector_calendar_deals_tab,
                                    ),
                                )
                            }
                        }

                        // The custom view replaces the tab's default text and icon.
                        tab.customView = root
                    }
                }.attach()
            }

            tabLayout.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: Tab) {
                        // Keeps the pager on the chosen tab. setCurrentItem without a flag scrolls
                        // smoothly.
                        pager.setCurrentItem(tab.position)
                    }

                    // Unselect and reselect do nothing.
                    override fun onTabUnselected(tab: Tab) = Unit

                    override fun onTabReselected(tab: Tab) = Unit
                },
            )
        }
    }

    private fun setupToolbar() {
        // showHomeAsUp shows the back arrow, and the title is the pizza club card string.
        binding.toolbar.setupToolbar(
            activity = activity,
            title = getString(R.string.title_pizza_club_card),
            showHomeAsUp = true,
        )

        binding.emptyCard.apply {
            // Each option shows only when its view model flag is true, as read at this moment. For
            // example, isBuyVirtual=false hides the buy option.
            buyLayout.setVisible(viewModel.isBuyVirtual)
            bindLayout.setVisible(viewModel.isLinkPhysical)
            bindAtStoreLayout.setVisible(viewModel.isLinkVirtual)
        }
    }

    private fun navigateToSelectPayment() {
        findNavController().navigate(R.id.action_memberCardFragment_to_memberCardSelectPaymentFragment)
    }

    private fun navigateToCardInfo(category: String) {
        // The category goes into the generated navigation arguments as cardType, for example
        // "Physical" from the bind button.
        findNavController().navigate(MemberCardFragmentDirections.create(cardType = category))
    }

    /**
     * Returns the activity-scoped instance, so the base class works with the same view model this
     * fragment observes.
     */
    override fun createViewModel() = viewModel
}
