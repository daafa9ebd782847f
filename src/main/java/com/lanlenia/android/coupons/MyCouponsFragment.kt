/*
 * Shows the user's coupons as one mixed list under five category shortcuts, with a history menu
 * item and pull-to-refresh. After the menu and views are set up, the fragment asks the
 * activity-scoped view model to load coupons. Clicks on shortcuts, headers and coupons go to that
 * view model as selections and tracking calls. Its replies come back as events in
 * observeViewModel, which fill the adapter, show or activate shortcuts, scroll the list or
 * navigate. A "deeplinkFlow" argument is handed to the view model once, after the first loaded
 * list, and is then cleared so it is not handled again.
 */
package com.lanlenia.android.coupons

import app.action.CouponsLoaded
import app.action.DismissDialog
import app.action.NavigateToFlashDealsDetail
import app.action.NavigateToReadyToUseDetail
import app.action.NavigateToSpecialForYouDetail
import app.action.NavigateToUsePointsDetail
import app.action.NoOp
import app.action.OpenSettings
import app.action.ScrollToCouponHeader
import app.action.TagDeeplink
import app.action.ScrollToTop
import app.action.ReloadPage
import app.action.ShowHome
import app.action.ShowLoading
import app.action.RefreshAction
import app.action.RetryLoading
import app.action.SkipOnboarding
import app.action.ClearErrors
import app.action.UpdateFlashDealShortcut
import app.action.UpdatePartnerCouponShortcut
import app.action.UpdateReadyToUseShortcut
import app.action.UpdateSpecialForYouShortcut
import app.action.UpdateUsePointShortcut
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.android.common.ui.CouponShortcutView
import app.binding2.MyCouponsFragmentBinding
import app.coupons.MixedCouponAdapter
import app.extensions.scrollToItem
import app.extensions.whenAllNonNull3
import app.cart.toolbar.setupToolbar
import app.ui.util.getColorOrBlack
import viewbinding.viewBinding
import app.ui.ext.setVisible
import app.ui.kit.activate
import app.ui.kit.deactivate

class MyCouponsFragment :
    Hilt_MyCouponsFragment<MyCouponsViewModel>(R.layout.fragment_my_coupons) {
    /**
     * Scoped to the hosting activity, so this fragment shares one instance with the activity's
     * other fragments, and the instance outlives this fragment's view; createViewModel reads it
     * from here.
     */
    private val viewModelDelegate: Lazy<MyCouponsViewModel> = activityViewModels()
    private val binding by viewBinding(MyCouponsFragmentBinding::bind)
    /**
     * Built lazily on first use; the three callbacks send adapter clicks to this fragment's
     * handlers, which forward them to the view model.
     */
    private val adapterDelegate =
        lazy {
            MixedCouponAdapter(
                onSeeAllClicked = { type -> onSeeAllClicked(type) },
                onCouponItemClick = { couponId, tags, type -> onCouponItemClicked(couponId, tags, type) },
                onPartnerCouponItemClick = { id -> onPartnerCouponItemClick(id) },
            )
        }
    private val adapter: MixedCouponAdapter by adapterDelegate
    /**
     * Ties the provider to viewLifecycleOwner at RESUMED, so the history item is shown only while
     * the view is resumed and is removed with the view.
     */
    private fun setupMenu() {
        val menuHost: MenuHost = requireActivity()
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(
                menu: Menu,
                inflater: MenuInflater,
            ) {
                inflater.inflate(R.menu.menu_toolbar_history, menu)
            }

            // Only the history item is consumed; returning false for any other item leaves it to
            // other menu handlers.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                when (menuItem.itemId) {
                    R.id.history_menu -> {
                        navigateToHistory()
                        true
                    }

                    else -> false
                }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun setupViews() {
        binding.toolbarInclude.setupToolbar(
            activity,
            getString(R.string.title_my_coupons),
        )

        binding.refreshLayout.apply {
            setColorSchemeColors(activity.getColorOrBlack(R.attr.colorSecondary))
            // The spinner started here is stopped only when a NoOp event arrives.
            setOnRefreshListener {
                onRefresh()
            }
        }
        // Each shortcut sends a fixed index from 0 to 4 to selectShortcut, in the same order that
        // onSeeAllClicked uses for header types.
        binding.flashDealsShortcut.setOnClickListener {
            onFlashDealsClick()
        }
        binding.specialForYouShortcut.setOnClickListener {
            onSpecialForYouClick()
        }
        binding.readyToUseShortcut.setOnClickListener {
            onReadyToUseClick()
        }
        binding.usePointShortcut.setOnClickListener {
            onUsePointsClick()
        }
        binding.partnerShortcut.setOnClickListener {
            onPartnerClick()
        }
        binding.couponsList.apply {
            // The RecyclerView's own size does not depend on its content, so adapter updates do
            // not trigger a full relayout.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@MyCouponsFragment.adapter

            // While the user scrolls, reports the first visible position,
            // or the last one once the list cannot scroll further down
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    // True from a drag until the list comes to rest, so scrolls started by code,
                    // such as scrollToItem, never report positions.
                    private var userScrolling = false

                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int,
                    ) {
                        // SETTLING keeps the previous value, so a fling that follows a drag keeps
                        // reporting until the list is idle.
                        userScrolling =
                            when (newState) {
                                RecyclerView.SCROLL_STATE_DRAGGING -> true
                                RecyclerView.SCROLL_STATE_IDLE -> false
                                else -> userScrolling
                            }
                    }

                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int,
                    ) {
                        super.onScrolled(recyclerView, dx, dy)
                        if (!userScrolling) return

                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val first = layoutManager.findFirstVisibleItemPosition()
                        // One less than the last visible position; for example, with items 3 to 9
                        // on screen at the bottom of the list, the reported position is 8.
                        val last = layoutManager.findLastVisibleItemPosition() - 1

                        val firstOrLastVisibleItemPosition =
                            when {
                                // canScrollVertically(1) is false only once the list has reached
                                // its bottom edge.
                                !canScrollVertically(1) -> last
                                else -> first
                            }

                        createViewModel().updateVisiblePosition(firstOrLastVisibleItemPosition)
                    }
                },
            )
        }
    }

    private fun onRefresh() {
        createViewModel().loadCoupons()
    }

    /**
     * Menu and views are set up before the load starts, so the adapter and refresh layout exist
     * when the results arrive.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupMenu()
        setupViews()
        createViewModel().loadCoupons()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from a detail screen is tracked again.
        createViewModel().trackScreenView(MyCouponsFragment::class.java.simpleName)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so the
        // handlers never touch a stale binding.
        createViewModel().events.observe(viewLifecycleOwner) { event ->
            when (event) {
                // Ends any pull-to-refresh spinner before calling the base registration.
                NoOp -> {
                    binding.refreshLayout.isRefreshing = false
                    registerLifecycleObserver()
                }

                OpenSettings ->
                    navigateToPartnerCoupons()

                DismissDialog ->
                    navigateToFlashDeal()

                ScrollToTop ->
                    navigateToSpecialForYou()

                ShowHome ->
                    navigateToUsePoints()

                // Each of these five events makes exactly one shortcut the active one through
                // updateShortcutVisibility.
                ReloadPage -> {
                    updateShortcutVisibility(binding.flashDealsShortcut)
                }

                SkipOnboarding -> {
                    updateShortcutVisibility(binding.specialForYouShortcut)
                }

                RetryLoading -> {
                    updateShortcutVisibility(binding.readyToUseShortcut)
                }

                ClearErrors -> {
                    updateShortcutVisibility(binding.usePointShortcut)
                }

                RefreshAction -> {
                    updateShortcutVisibility(binding.partnerShortcut)
                }

                is NavigateToFlashDealsDetail -> {
                    navigateToCouponsByRange(
                        from = event.shopProductId,
                        to = event.index,
                    )
                }

                is TagDeeplink -> {
                    navigateToCouponDetail(
                        flow = event.flow,
                    )
                }

                is NavigateToSpecialForYouDetail -> {
                    navigateToCouponById(
                        id = event.shopProductId,
                        codedId = event.index,
                    )
                }

                is NavigateToUsePointsDetail -> {
                    navigateToCouponsByPair(
                        from = event.shopProductId,
                        to = event.index,
                    )
                }

                is NavigateToReadyToUseDetail -> {
                    navigateToCouponByCode(event.shopCartId)
                }

                is ScrollToCouponHeader -> {
                    binding.couponsList.scrollToItem(event.position)
                }

                is UpdateFlashDealShortcut -> {
                    binding.flashDealsShortcut.setVisible(event.isVisible)
                }

                is UpdateSpecialForYouShortcut -> {
                    binding.specialForYouShortcut.setVisible(event.isVisible)
                }

                is UpdateReadyToUseShortcut -> {
                    binding.readyToUseShortcut.setVisible(event.isVisible)
                }

                is UpdateUsePointShortcut -> {
                    binding.usePointShortcut.setVisible(event.isVisible)
                }

                is UpdatePartnerCouponShortcut -> {
                    binding.partnerShortcut.setVisible(event.isVisible)
                }

                is CouponsLoaded -> {
                    // A copy is submitted, so later changes to event.list do not reach the
                    // adapter.
                    adapter.submitList(event.list.toList())

                    // Checked after each load, but clearing the arguments means a refresh will not
                    // replay the deeplink.
                    arguments?.getString("deeplinkFlow")?.let { flow ->
                        createViewModel().handleDeeplink(flow)
                        arguments?.clear()
                    }
                }

                is ShowLoading ->
                    registerLifecycleObserverSafely()
                else -> {}
            }
        }
    }

    /**
     * Clears all five shortcuts, then activates the one given, so at most one stays active even
     * after repeated calls.
     */
    private fun updateShortcutVisibility(shortcutViewBinding: CouponShortcutView) {
        with(binding) {
            flashDealsShortcut.deactivate()
            specialForYouShortcut.deactivate()
            readyToUseShortcut.deactivate()
            usePointShortcut.deactivate()
            partnerShortcut.deactivate()
        }
        shortcutViewBinding.activate()
    }

    /**
     * Sends both values as the special-for-you detail's shopProductId and index arguments.
     */
    private fun navigateToCouponById(
        id: Int,
        codedId: Int,
    ) {
        findNavController()
            .navigate(
                MyCouponsFragmentDirections.actionToSpecialForYouDetailsFragment(
                    shopProductId = id,
                    index = codedId,
                ),
            )
    }

    /**
     * The id travels as the partner detail's itemIndex argument.
     */
    private fun navigateToCouponByIdOnly(
        id: Int,
    ) {
        findNavController()
            .navigate(
                MyCouponsFragmentDirections.actionToPartnerDetailFragment(
                    itemIndex = id,
                ),
            )
    }

    private fun navigateToCouponByCode(id: Int) {
        findNavController()
            .navigate(
                MyCouponsFragmentDirections.actionToReadyToUseDetailsFragment(
                    shopCartId = id,
                ),
            )
    }

    /**
     * These parameterless helpers navigate by fixed action ids with no arguments.
     */
    private fun navigateToFlashDeal() {
        findNavController()
            .navigate(R.id.action_myCouponsFragment_to_flashDealFragment)
    }

    /**
     * The flow string goes to the ready-to-use screen through its generated direction.
     */
    private fun navigateToCouponDetail(flow: String) {
        MyCouponsFragmentDirections.actionToReadyToUseFragment(flow)
            .let { findNavController().navigate(it) }
    }

    private fun navigateToPartnerCoupons() {
        findNavController()
            .navigate(R.id.action_myCouponsFragment_to_partnerCouponsFragment)
    }

    /**
     * Finds the category index for the fixed tag "partner coupon" and records the click before
     * opening the partner detail.
     */
    private fun onPartnerCouponItemClick(id: Int) {
        val categoryId = createViewModel().findTagIndex(listOf("partner coupon"))
        createViewModel().trackCouponClicked(id, categoryId)
        navigateToCouponByIdOnly(id)
    }

    private fun navigateToSpecialForYou() {
        findNavController()
            .navigate(R.id.action_myCouponsFragment_to_specialForYouFragment)
    }

    private fun navigateToUsePoints() {
        findNavController()
            .navigate(R.id.action_myCouponsFragment_to_usePointsFragment)
    }

    /**
     * The two values map positionally onto the flash-deals detail direction's arguments.
     */
    private fun navigateToCouponsByRange(
        from: Int,
        to: Int,
    ) {
        findNavController()
            .navigate(MyCouponsFragmentDirections.actionToFlashDealsDetailsFragment(from, to))
    }

    /**
     * The two values map positionally onto the use-points detail direction's arguments.
     */
    private fun navigateToCouponsByPair(
        from: Int,
        to: Int,
    ) {
        findNavController()
            .navigate(MyCouponsFragmentDirections.actionToUsePointsDetailsFragment(from, to))
    }

    private fun navigateToHistory() {
        findNavController().navigate(R.id.action_myCouponsFragment_to_couponsHistoryFragment)
    }

    private fun onFlashDealsClick() {
        createViewModel().selectShortcut(0)
    }

    private fun onSpecialForYouClick() {
        createViewModel().selectShortcut(1)
    }

    private fun onReadyToUseClick() {
        createViewModel().selectShortcut(2)
    }

    private fun onUsePointsClick() {
        createViewModel().selectShortcut(3)
    }

    private fun onPartnerClick() {
        createViewModel().selectShortcut(4)
    }

    /**
     * Runs only when id, tags and type are all non-null; if any is null, nothing is tracked and
     * nothing is selected.
     */
    private fun onCouponItemClicked(
        couponId: Int?,
        tags: List<String>?,
        type: Int?,
    ) {
        // The category index comes from the coupon's tags; the selection itself is left to the
        // view model, whose answer arrives later as a navigation event.
        whenAllNonNull3(couponId, tags, type) { dId, dList, dType ->
            val categoryId = createViewModel().findTagIndex(dList)
            createViewModel().trackCouponClicked(dType, categoryId)
            createViewModel().selectCoupon(dId, dList, dType)
        }
    }

    /**
     * The header type is always tracked, but only types 0 to 4 navigate; any other value does
     * nothing further.
     */
    private fun onSeeAllClicked(type: Int) {
        createViewModel().trackHeaderSelected(type)
        when (type) {
            0 -> navigateToFlashDeal()
            1 -> navigateToSpecialForYou()
            // Type 2 opens the ready-to-use list by action id with no flow argument, unlike
            // navigateToCouponDetail.
            2 -> findNavController().navigate(R.id.action_myCouponsFragment_to_readyToUseFragment)
            3 -> navigateToUsePoints()
            4 -> navigateToPartnerCoupons()
        }
    }

    /**
     * Every call returns the same activity-scoped instance held by viewModelDelegate.
     */
    override fun createViewModel(): MyCouponsViewModel = viewModelDelegate.value
}
