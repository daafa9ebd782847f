/*
 * Shows the use-points coupon list. When the view is created it wires the toolbar,
 * pull-to-refresh, the two filter tabs and the list adapter, then asks the view model for coupons.
 * Results come back through uiState, which observeViewModel maps to the refresh spinner, the list
 * or the empty label. Tapping a coupon reports its index to the view model and navigates to the
 * details screen with the product id and index.
 */
package com.lanlenia.android.coupons.usepoints

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.ItemsLoaded
import app.action.NoOp
import app.action.OpenWebsite
import app.action.ShowLoading
import app.cart.toolbar.setupToolbar
import app.coupon.binding.attachFilterScrollBehavior
import app.coupon.binding.selectFilterTab
import app.itemlist.ItemListAdapter
import app.ui.ext.hide
import app.ui.ext.show
import app.ui.util.getColorOrBlack
import com.minor.pizzacompany.R
import app.binding2.UsePointsBinding
import viewbinding.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UsePointsFragment: Hilt_UsePointsFragment<UsePointsViewModel>(R.layout.fragment_use_points) {

    private val binding by viewBinding(UsePointsBinding::bind)

    val viewModel: UsePointsViewModel by viewModels()
    override fun createViewModel() = viewModel

    private val adapter: ItemListAdapter by lazy {
        ItemListAdapter(::onItemClicked)
    }

    /**
     * Items without a shop product id are ignored entirely: no click is reported and no navigation
     * happens.
     */
    private fun onItemClicked(shopProductId: Int?, index: Int) {
        if (shopProductId != null) {
            viewModel.onCouponClick(index)
            val action = UsePointsFragmentDirections.actionUsePointsFragmentToUsePointsDetailsFragment(shopProductId, index)
            findNavController().navigate(action)
        }
    }

    private fun setUpView(): Unit = with(binding) {
        toolbarBinding.setupToolbar(
            activity = activity,
            title = getString(R.string.title_use_point_coupons)
        )
        with(refreshLayout) {
            setColorSchemeColors(activity.getColorOrBlack(R.attr.colorSecondary))
            setOnRefreshListener {
                viewModel.getUsePointCoupons()
            }
        }
        filterBinding.apply {
            attachFilterScrollBehavior(pointsList)
            filterSecond.setOnClickListener {
                selectFilterTab(it.id)
                // Activation is read after selectFilterTab runs, so the request follows the state
                // that call leaves behind; an active second tab loads "In-Store" coupons,
                // otherwise the list is reloaded without a filter.
                if (this.filterSecond.isActivated)
                    viewModel.getUsePointCoupons("In-Store")
                else
                    viewModel.getUsePointCoupons()
            }
            filterFirst.setOnClickListener {
                selectFilterTab(it.id)
                if (this.filterFirst.isActivated)
                    viewModel.getUsePointCoupons("Online")
                else
                    viewModel.getUsePointCoupons()
            }
        }
        pointsList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@UsePointsFragment.adapter
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                // NoOp is the only branch that stops the pull-to-refresh spinner.
                NoOp -> {
                    binding.refreshLayout.isRefreshing = false
                    registerLifecycleObserver()
                }
                is ShowLoading -> registerLifecycleObserverSafely()
                is ItemsLoaded -> {
                    binding.emptyLabel.hide()
                    binding.pointsList.show()
                    adapter.submitList(state.items.toList())
                }
                is OpenWebsite -> {
                    binding.pointsList.hide()
                    binding.emptyLabel.show()
                }
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so returning from the details screen records the screen again.
        viewModel.trackScreen(UsePointsFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and listeners are set up before the first, unfiltered load so that its result has
        // an adapter to land in.
        setUpView()
        viewModel.getUsePointCoupons()
    }
}
