/*
 * Shows a list of flash deals with pull-to-refresh, an Online/In-Store filter bar and navigation
 * to a detail screen. onViewCreated first builds the views and then starts an initial load with no
 * channel. Filter taps and refreshes reload using the channel read from whichever filter tab is
 * activated. The view model's state stream drives the UI by stopping the refresh spinner,
 * submitting the list or showing the empty label. Item taps are tracked and then navigate with the
 * item id and its position.
 */
package com.lanlenia.android.coupons.flashdeal

import app.action.EmptyBanner
import app.action.FlashDealsLoaded
import app.action.HideLoading
import app.action.ShowLoading
import store.ui.StoreListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.util.getColorOrBlack
import com.minor.pizzacompany.R
import app.binding2.FlashDealsBinding2
import app.coupon.binding.attachFilterScrollBehavior
import app.coupon.binding.selectFilterTab
import dagger.hilt.android.AndroidEntryPoint
import app.cart.toolbar.setupToolbar
import viewbinding.viewBinding
import app.ui.ext.hide
import app.ui.ext.show

@AndroidEntryPoint
class FlashDealsFragment : Hilt_FlashDealsFragment(R.layout.fragment_flash_deals) {

    /**
     * Scoped to this fragment and handed to the superclass through the createViewModel() override.
     */
    val createViewModel: FlashDealsViewModel by viewModels()
    override fun createViewModel() = createViewModel

    private val binding by viewBinding(FlashDealsBinding2::bind)

    override fun observeViewModel() {
        super.observeViewModel()

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not touched afterwards.
        createViewModel.state.observe(viewLifecycleOwner) { result ->
            when (result) {
                HideLoading -> {
                    // Ends the pull-to-refresh spinner when loading finishes.
                    binding.refreshLayout.isRefreshing = false
                    registerLifecycleObserver()
                }
                is FlashDealsLoaded -> {
                    binding.apply {
                        emptyListLabel.hide()
                        rvFlashDeals.show()
                        // Passes a new list copy rather than the loaded collection itself.
                        adapter.submitList(result.flashDeals.toMutableList())
                    }
                }
                EmptyBanner -> {
                    binding.apply {
                        rvFlashDeals.hide()
                        emptyListLabel.show()
                    }
                }
                is ShowLoading -> registerLifecycleObserverSafely()
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Tracks the screen under the class's simple name, "FlashDealsFragment".
        val className: String = FlashDealsFragment::class.java.simpleName

        createViewModel.trackScreenView(className)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()

        with(createViewModel) {
            loadCoupons()
        }
    }

    private fun getChannel(): String? {
        // The first matching tab wins. An activated first tab gives "Online", an activated second
        // tab gives "In-Store", and neither gives null.
        return when {
            binding.filterLayout.filterFirst.isActivated -> "Online"
            binding.filterLayout.filterSecond.isActivated -> "In-Store"
            else -> null
        }
    }

    private fun onInStoreClick(view: View) {
        // The tab is selected before getChannel runs, so the reload uses the newly chosen channel.
        binding.filterLayout.selectFilterTab(view.id)

        with(createViewModel) {
            loadCoupons(getChannel())
        }
    }

    private fun onOnlineClick(view: View) {
        binding.filterLayout.selectFilterTab(view.id)

        with(createViewModel) {
            loadCoupons(getChannel())
        }
    }

    /**
     * A refresh keeps the currently selected channel filter.
     */
    private fun onRefresh() {
        with(createViewModel) {
            loadCoupons(getChannel())
        }
    }

    private fun setupView() {
        val sortFilter = binding.filterLayout
        val flashDealsList = binding.rvFlashDeals

        binding.lToolbar.setupToolbar(
            activity,
            getString(R.string.title_flash_coupons)
        )

        binding.refreshLayout.apply {
            // The spinner colour comes from the theme's colorSecondary attribute.
            setColorSchemeColors(activity.getColorOrBlack(R.attr.colorSecondary))

            setOnRefreshListener {
                onRefresh()
            }
        }

        sortFilter.apply {
            attachFilterScrollBehavior(flashDealsList)

            filterSecond.setOnClickListener {
                onInStoreClick(it)
            }

            filterFirst.setOnClickListener {
                onOnlineClick(it)
            }
        }

        flashDealsList.apply {
            // Lets the RecyclerView skip re-measuring itself when the contents change.
            setHasFixedSize(true)

            layoutManager = LinearLayoutManager(requireContext())

            adapter = this@FlashDealsFragment.adapter
        }
    }

    /**
     * Lazy, so the list and the observer share one adapter instance, created on first use in
     * setupView.
     */
    private val adapter: StoreListAdapter by lazy {
        StoreListAdapter { id, position ->
            onItemClicked(id, position)
        }
    }

    private fun onItemClicked(id: Int?, position: Int) {
        // Items with a null id are ignored, with no tracking and no navigation.
        id?.let {
            createViewModel.trackCouponClick(position)

            // Passes the product id and list position to the details destination.
            val action = FlashDealFragmentDirections.actionToFlashDealsDetails(shopProductId = id, index = position)

            findNavController().navigate(action)
        }
    }
}
