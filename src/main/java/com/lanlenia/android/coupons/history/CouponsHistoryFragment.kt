/*
 * Shows a list of coupons that can be switched between two filter tabs, sending the chosen tab to
 * the view model as index 1 or 0. Loading starts in onViewCreated and runs again on each tab tap
 * or pull-to-refresh. Results come back as actions on the view model's coupons stream, and
 * observeViewModel uses them to fill the list, stop the refresh spinner or navigate. Tapping an
 * item with a non-null id asks the view model for that coupon's details, and a
 * NavigateToCouponsCode action carries the fields passed to the code screen. The activated state
 * of the two filter buttons is the only record of the chosen tab.
 */
package com.lanlenia.android.coupons.history

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.CouponsLoaded
import app.action.NavigateToCouponsCode
import app.action.NoOp
import app.action.ShowLoading
import cartadapter.CartAdapter
import app.ui.util.getColorOrBlack
import com.minor.pizzacompany.R
import app.coupon.binding.attachFilterScrollBehavior
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.CouponsBinding
import app.binding2.CouponsFilterBinding
import viewbinding.viewBinding
import app.textutil.dpToPx
import app.cart.toolbar.setupToolbar
import app.ui.ext.setInvisible
import app.ui.ext.updateMargins
import app.ui.ext.setTextColorFromRes
import app.ui.ext.setVisible

@AndroidEntryPoint
class CouponsHistoryFragment : Hilt_CouponsHistoryFragment<CouponsHistoryViewModel>(R.layout.fragment_coupons_history) {
    val viewModel: CouponsHistoryViewModel by viewModels()
    override fun createViewModel() = viewModel
    private val binding: CouponsBinding by viewBinding(CouponsBinding::bind)
    private val adapter by lazy { CartAdapter(::handleSelection) }

    override fun observeViewModel() {
        super.observeViewModel()

        // Observed with viewLifecycleOwner, so actions are only delivered while the view and its
        // binding exist.
        viewModel.coupons.observe(viewLifecycleOwner) { action ->
            when (action) {
                NoOp -> {
                    // Stops the pull-to-refresh spinner that setOnRefreshListener started.
                    binding.refreshLayout.isRefreshing = false
                    registerLifecycleObserver()
                }

                is NavigateToCouponsCode -> {
                    openCouponDetail(
                        action.couponTitle,
                        action.couponDescription,
                        action.couponCode,
                        action.image,
                        action.serverTime,
                        action.qrcodeExpiryDate
                    )
                }

                is CouponsLoaded -> {
                    // The empty label is shown only when the loaded list has no items, so an empty
                    // result still clears the old rows below.
                    binding.emptyListLabel.setVisible(action.coupons.isEmpty())
                    // toList hands the adapter a new list instance rather than the action's own
                    // collection.
                    adapter.submitList(action.coupons.toList())
                }

                is ShowLoading -> registerLifecycleObserverSafely()

                else -> {
                    // no op
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the coupon code screen, reporting the name
        // "CouponsHistoryFragment".
        viewModel.trackScreen(CouponsHistoryFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        // Index 1 matches filterFirst being activated in setupView, so the first load and the
        // selected tab agree.
        viewModel.loadCoupons(1)
    }

    private fun openCouponDetail(
        couponTitle: String,
        couponDescription: String,
        couponCode : String,
        image: String,
        serverTime: String,
        qrcodeExpiryDate: String
    ) {
        findNavController().navigate(
            CouponsHistoryFragmentDirections.actionToCouponsCode(
                couponTitle,
                couponDescription,
                couponCode,
                image,
                serverTime,
                qrcodeExpiryDate
            )
        )
    }

    private fun handleSelection(id: Int?) {
        // A null id is ignored; otherwise the detail request goes to the view model, and any
        // resulting navigation arrives through the coupons observer.
        id?.run { viewModel.loadCouponDetails(this) }
    }

    // 1 loads the used coupons, 0 the expired ones
    private fun getFilterIndex(): Int {
        // Reads the button state set by the click handlers. After an expired tap filterSecond is
        // activated, so this returns 0 and a refresh reloads the same tab.
        return if (!binding.couponsFilter.filterSecond.isActivated) {
            1
        } else {
            0
        }
    }

    private fun setupView() {
        with(binding) {

            toolbar.setupToolbar(
                activity,
                title = getString(R.string.label_coupons_history_title)
            )

            refreshLayout.run {
                setColorSchemeColors(activity.getColorOrBlack(R.attr.colorSecondary))
                setOnRefreshListener {
                    viewModel.loadCoupons(getFilterIndex())
                }
            }

            couponsFilter.run {
                attachFilterScrollBehavior(couponsHistoryList)
                filterTitle.setInvisible()
                // Marks the first tab as selected before any tap, so getFilterIndex returns 1
                // until the other tab is chosen.
                filterFirst.isActivated = true
                filterLayout.updateMargins(0, 15.dpToPx(), 0, 15.dpToPx())
                filterFirst.run {
                    height = 30.dpToPx()
                    text = getString(R.string.label_used_coupon)
                    setTextColorFromRes(R.attr.textAppearanceSmallMedium)
                    setTextColor(context.getColorOrBlack(com.facebook.login.R.attr.colorPrimary))
                    setOnClickListener {
                        onUsedFilterClicked(couponsFilter)
                    }
                }

                filterSecond.run {
                    height = 30.dpToPx()
                    text = getString(R.string.label_expired_coupon)
                    setTextColorFromRes(R.attr.textAppearanceSmallMedium)
                    setTextColor(context.getColorOrBlack(com.facebook.login.R.attr.colorPrimary))
                    setOnClickListener {
                        onExpiredFilterClicked(couponsFilter)
                    }
                }
            }

            couponsHistoryList.run {
                // Uses the root view's context because the fragment's own context is not
                // referenced here.
                layoutManager = LinearLayoutManager(binding.root.context)
                adapter = this@CouponsHistoryFragment.adapter
                setHasFixedSize(true)
            }
        }
    }

    private fun onUsedFilterClicked(filter: CouponsFilterBinding) {
        filter.run {
            filterFirst.isActivated = true
            // Derived from filterFirst, so the two buttons are never activated together.
            filterSecond.isActivated = !filterFirst.isActivated
            // Passes the index directly instead of calling getFilterIndex, with the same value 1.
            viewModel.loadCoupons(1)
        }
    }

    private fun onExpiredFilterClicked(filter: CouponsFilterBinding) {
        filter.run {
            filterSecond.isActivated = true
            // Mirror of the used handler: exactly one button stays activated, and 0 matches what
            // getFilterIndex now returns.
            filterFirst.isActivated = !filterSecond.isActivated
            viewModel.loadCoupons(0)
        }
    }
}
