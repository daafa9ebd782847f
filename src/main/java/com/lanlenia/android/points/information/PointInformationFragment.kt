/*
 * Shows point information as a two-tab pager under a toolbar, driven by the activity-scoped
 * PointInformationViewModel. On view creation it sets up the toolbar and asks the view model to
 * load point history. The view model's state events then decide when the pager and tabs are built
 * and which lifecycle observers are registered. Each resume reports a screen view.
 */
package com.lanlenia.android.points.information

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.action.NavigateBack
import app.action.NoOp
import app.action.ShowLoading
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.minor.pizzacompany.R
import app.binding2.PointInformationBinding
import dagger.hilt.android.AndroidEntryPoint
import pager.PointPagerAdapter
import app.cart.toolbar.setupToolbar
import viewbinding.viewBinding

@AndroidEntryPoint
class PointInformationFragment : Hilt_PointInformationFragment<PointInformationViewModel>(R.layout.fragment_point_information) {

    private val binding by viewBinding(PointInformationBinding::bind)
    /**
     * Scoped to the activity, so other fragments in the same activity that use activityViewModels
     * share this instance and its loaded pointHistory.
     */
    private val viewModel: PointInformationViewModel by activityViewModels()

    override fun createViewModel(): PointInformationViewModel {
        return viewModel
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                NoOp -> registerLifecycleObserver()
                // The view model emits NavigateBack after history loads, so the pager is built
                // only once data exists; each such event builds a new adapter and attaches a new
                // mediator.
                NavigateBack -> setupViewPager()
                is ShowLoading -> registerLifecycleObserverSafely()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreen(PointInformationFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        viewModel.loadPointHistory()
    }

    private fun setupViewPager() {
        with(binding) {
            activity?.let { pointPager.adapter = PointPagerAdapter(it) }
            TabLayoutMediator(pointTabs, pointPager) { tab, position ->
                configureTab(tab, position)
            }.attach()
        }
    }

    /**
     * Only positions 0 and 1 get labels; any other tab is left without text.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> tab.text = getString(R.string.label_point_information_details)
            1 -> tab.text = getString(R.string.label_point_information_history)
        }
    }

    private fun setupToolbar() {
        binding.toolbarBinding.setupToolbar(activity, getString(R.string.title_point_information), showHomeAsUp = false)
    }
}
