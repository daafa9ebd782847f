/*
 * Shows the coupon list loaded by the view model, with two filter tabs and pull-to-refresh that
 * both reload it. After the view is created, setUpView wires the toolbar, refresh, tabs and list,
 * and then an unfiltered load starts. observeViewModel turns each state the view model emits into
 * a change on screen: loading, load finished, a list of items, or the empty label. Tapping an item
 * with an id records the click by its position and navigates to the details screen with that id
 * and position.
 */
package com.lanlenia.android.coupons.specialforyou

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.SpecialForYouBinding
import app.ui.util.getColorOrBlack
import com.minor.pizzacompany.R
import dagger.hilt.android.AndroidEntryPoint
import viewbinding.viewBinding
import app.coupon.binding.attachFilterScrollBehavior
import app.coupon.binding.selectFilterTab
import itemlist.ItemListAdapter
import app.action.NoOp
import app.action.OpenHelp
import app.action.ShowLoading
import states.Success
import app.cart.toolbar.setupToolbar
import app.ui.ext.hide
import app.ui.ext.show

@AndroidEntryPoint
class SpecialForYouFragment : Hilt_SpecialForYouFragment<SpecialForYouViewModel>(R.layout.fragment_special_for_you) {

    private val viewModelDelegate: SpecialForYouViewModel by viewModels()
    private val bindingDelegate by viewBinding(SpecialForYouBinding::bind)
    private val binding get() = bindingDelegate
    private val couponAdapter by lazy { ItemListAdapter(::onItemClicked) }

    fun getViewModel(): SpecialForYouViewModel = viewModelDelegate
    override fun createViewModel() = viewModelDelegate

    /**
     * Reads the filter from the tabs' activated flags, and the first tab wins if both are set;
     * null means no order filter is sent.
     */
    private fun getOrderType(): String? {
        return when {
            binding.filterBinding.filterFirst.isActivated -> "Online"
            binding.filterBinding.filterSecond.isActivated -> "In-Store"
            else -> null
        }
    }

    /**
     * Items without an id do nothing, so there is no tracking and no navigation. The index must
     * match the position in the view model's last loaded list, because trackItemClick looks the
     * coupon up by it.
     */
    private fun onItemClicked(id: Int?, index: Int) {
        id?.let {
            getViewModel().trackItemClick(index)
            val action = SpecialForYouFragmentDirections.actionToDetails(it, index)
            findNavController().navigate(action)
        }
    }


    private fun setUpView() {
        binding.toolbarBinding.setupToolbar(
            activity,
            getString(R.string.title_special_for_you_coupons),
        )

        binding.swipeRefreshLayout.apply {
            setColorSchemeColors(activity.getColorOrBlack(R.attr.colorSecondary))
            // Refresh keeps the current tab filter.
            setOnRefreshListener {
                getViewModel().loadCoupons(orderType = getOrderType())
            }
        }

        binding.filterBinding.attachFilterScrollBehavior(binding.recyclerView)

        binding.filterBinding.filterSecond.setOnClickListener {
            // The tab is selected before getOrderType runs, so the new tab's activated state
            // decides the filter that is loaded.
            binding.filterBinding.selectFilterTab(it.id)
            getViewModel().loadCoupons(orderType = getOrderType())
        }

        binding.filterBinding.filterFirst.setOnClickListener {
            binding.filterBinding.selectFilterTab(it.id)
            getViewModel().loadCoupons(orderType = getOrderType())
        }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = couponAdapter
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Observing with viewLifecycleOwner ties updates to the view, so the observer stops when
        // the view is destroyed.
        getViewModel().state.observe(viewLifecycleOwner) {
            when (it) {
                is ShowLoading -> registerLifecycleObserverSafely()
                // NoOp is emitted when the load flow ends, after success or error, so the refresh
                // spinner always stops here.
                NoOp -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    registerLifecycleObserver()
                }
                is Success -> {
                    binding.emptyLabel.hide()
                    binding.recyclerView.show()
                    // toList hands the adapter a new list instance rather than the one the state
                    // holds.
                    couponAdapter.submitList(it.items.toList())
                }
                // OpenHelp marks a missing or empty result, so the list is swapped for the empty
                // label.
                OpenHelp -> {
                    binding.recyclerView.hide()
                    binding.emptyLabel.show()
                }
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getViewModel().trackScreen(SpecialForYouFragment::class.java.simpleName)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        // The first load sends no order type, whichever tab is shown.
        getViewModel().loadCoupons()
    }
}
