/*
 * Shows the ready-to-use coupon list with an Online/In-Store filter, pull-to-refresh, and
 * navigation to a coupon's details. Every load goes through viewModel.getCoupons. It is called
 * once when the view is created, then again on each refresh or tab click with the label of the
 * activated tab. Results come back through viewModel.state, which observeViewModel renders as an
 * empty label, a filled list, or a loading step. Back presses go through a callback whose
 * behaviour depends on the deeplinkFlow argument.
 */
package com.lanlenia.android.coupons.readytouse

import app.action.EmptySheet
import app.action.NoOp
import app.action.ShowLoading
import action.Success
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.minor.pizzacompany.R
import app.binding2.CouponsBinding3
import adapter.ItemListAdapter
import dagger.hilt.android.AndroidEntryPoint
import viewbinding.viewBinding
import app.ui.ext.hide
import app.ui.ext.show
import app.coupon.binding.attachFilterScrollBehavior
import app.coupon.binding.selectFilterTab
import app.ui.extensions.finish
import app.cart.toolbar.setupToolbar
import app.ui.util.getColorOrBlack

@AndroidEntryPoint
class ReadyToUseFragment :
    Hilt_ReadyToUseFragment(R.layout.fragment_ready_to_use) {
    val viewModel: ReadyToUseViewModel by viewModels()
    override fun createViewModel() = viewModel

    private val binding by viewBinding(CouponsBinding3::bind)
    private val args by navArgs<ReadyToUseFragmentArgs>()
    private val listAdapter by lazy { ItemListAdapter(::onItemClicked) }
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // When the screen was reached through the membercard_specialforyou flow, back calls
            // finish() instead of popping the navigation stack.
            if (args.deeplinkFlow == "membercard_specialforyou") {
                finish()
            } else {
                findNavController().navigateUp()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is passed as lifecycle owner, so the dispatcher enables the callback and
        // removes it along with the fragment's lifecycle.
        activity?.onBackPressedDispatcher?.addCallback(this, backCallback)
    }

    /**
     * The first tab is checked before the second, so it wins if both are activated. The result is
     * null when neither is, for example only filterSecond activated gives "In-Store".
     */
    private fun getChannelLabel(): String? {
        val channelFilter = binding.couponsFilter
        return when {
            channelFilter.filterFirst.isActivated -> "Online"
            channelFilter.filterSecond.isActivated -> "In-Store"
            else -> null
        }
    }

    private fun onItemClicked(couponId: Int?, position: Int) {
        // Items without an id are ignored, with no tracking and no navigation.
        couponId ?: return
        viewModel.trackCouponSelected(position)
        findNavController()
            .navigate(ReadyToUseFragmentDirections.actionToReadyToUseDetails(couponId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lToolbar.setupToolbar(activity, getString(R.string.title_ready_to_use_coupons))
        binding.refreshLayout.apply {
            setColorSchemeColors(activity.getColorOrBlack(R.attr.colorSecondary))
            setOnRefreshListener { viewModel.getCoupons(getChannelLabel()) }
        }

        binding.couponsFilter.apply {
            attachFilterScrollBehavior(binding.rvReadyToUse)

            // Each tab click first calls selectFilterTab with the clicked view's id. It then
            // reloads with the label read from the tabs' activated state after that call.
            filterSecond.setOnClickListener {
                selectFilterTab(it.id)
                viewModel.getCoupons(getChannelLabel())
            }
            filterFirst.setOnClickListener {
                selectFilterTab(it.id)
                viewModel.getCoupons(getChannelLabel())
            }
        }

        binding.rvReadyToUse.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = listAdapter
        }

        // The first load passes no channel argument, unlike refresh and tab clicks.
        viewModel.getCoupons()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observing with viewLifecycleOwner limits updates to the lifetime of the view, so binding
        // is only touched while the view exists.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                NoOp -> {
                    binding.refreshLayout.isRefreshing = false
                    registerLifecycleObserver()
                }
                EmptySheet -> {
                    binding.rvReadyToUse.hide()
                    binding.emptyListLabel.show()
                }
                is Success -> {
                    binding.emptyListLabel.hide()
                    binding.rvReadyToUse.show()
                    // toList() hands the adapter a new List instance rather than the object
                    // returned by get().
                    listAdapter.submitList(it.get().toList())
                }
                is ShowLoading -> registerLifecycleObserverSafely()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A screen view is tracked on every resume, named with the class's simple name.
        viewModel.trackScreenView(ReadyToUseFragment::class.java.simpleName)
    }
}
