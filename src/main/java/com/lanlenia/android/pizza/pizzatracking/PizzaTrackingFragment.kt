/*
 * Shows the user's tracked orders in a list, backed by a view model shared with the host activity.
 * The view model's loading flag and order LiveData drive the progress bar, the status panel and
 * list refreshes. On each resume the fragment may clear the old orders, depending on a repository
 * preference, and then always reloads them. The view model's onPageSelected callback is set to
 * open the order status screen while this view exists. The toolbar help item starts a live chat
 * session.
 */
package com.lanlenia.android.pizza.pizzatracking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.FragmentPizzaTrackingBinding
import app.base.BaseFragment
import app.tracking.TrackingListAdapter
import app.ui.ext.setGoneOrVisible
import app.ui.ext.setVisible
import app.ui.extensions.slideIn
import com.minor.pizzacompany.R
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusActivity
import datetime.ProgressDialogHost
import progress.PizzaTracker

class PizzaTrackingFragment : BaseFragment<PizzaTrackingViewModel>(), ProgressDialogHost {
    // Shared with the host activity
    override val viewModel: PizzaTrackingViewModel by activityViewModels()
    private lateinit var binding: FragmentPizzaTrackingBinding

    override val progressDialog: PizzaTracker by lazy {
        PizzaTracker()
    }

    override val dialogFragmentManager: FragmentManager by lazy {
        childFragmentManager
    }

    companion object {
        fun newInstance() = PizzaTrackingFragment()
    }

    /**
     * The observers use binding, so this must run only after onCreateView has assigned it.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.let { model ->
            model.loading.observe(viewLifecycleOwner) { setLoading(it) }
            model.ordersLiveData.observe(viewLifecycleOwner) {
                // The count comes from the view model, not from the emitted list, so a null list
                // counts as zero orders and gives the same result as an empty one.
                binding.trackingStatus.root.setGoneOrVisible(viewModel.orderCount > 0)
                // The adapter is built from the view model rather than from a list, so any new
                // list only reaches the screen through a full data-set refresh.
                binding.trackingList.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the framework never calls onCreateOptionsMenu or onOptionsItemSelected for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_toolbar_call_center, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and set only here, so onViewCreated, onResume, the observers and
        // setLoading all depend on this having run first.
        binding = FragmentPizzaTrackingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.help_menu) {
            activity?.let {
                // A chat client is created on every tap, and the session starts only when the
                // asynchronous result arrives.
                viewModel.getChatUi(it).createClient(it).onResult { _, chatUIClient ->
                    chatUIClient.startChatSession(it)
                }
            }
            // The help item counts as handled even if the fragment has no activity; other items
            // return false, so other handlers can take them.
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // The list is cleared in place and the adapter is told at once, so stale rows disappear
        // before the reload. The flag is then reset so the next resume does not clear again.
        if (viewModel.isRefreshNeeded()) {
            viewModel.clearOrders()
            binding.trackingList.adapter?.notifyDataSetChanged()
            viewModel.setRefreshing(false)
        }
        viewModel.loadOrders()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).setSupportActionBar(binding.toolbar)
        binding.trackingList.layoutManager = LinearLayoutManager(binding.trackingList.context)
        binding.trackingList.adapter = TrackingListAdapter(viewModel)
        // The bound reference is compared in onDestroyView, so each view installs its own callback
        // here.
        viewModel.onPageSelected = this::navigateToOrderStatus
        binding.trackingStatus.actionButton.setOnClickListener { activity?.onBackPressed() }
    }

    override fun onDestroyView() {
        // Drop this view's callback unless a newer view has already replaced it.
        if (viewModel.onPageSelected == this::navigateToOrderStatus) {
            viewModel.onPageSelected = { }
        }
        super.onDestroyView()
    }

    private fun navigateToOrderStatus(orderPosition: Int) {
        val order = viewModel.getOrder(orderPosition)
        val deliveryMethod = order?.deliveryMethod
        // An out-of-range position, or an order with no delivery method, is silently ignored.
        if (order == null || deliveryMethod == null) {
            return
        }
        OrderStatusActivity.start(requireActivity(), order = order, deliveryMethod = deliveryMethod)
        activity?.slideIn()
    }

    fun setLoading(loading: Boolean) {
        binding.progressBar.setVisible(loading)
    }
}
