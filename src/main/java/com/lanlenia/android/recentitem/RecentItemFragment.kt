/*
 * Shows a vertical list of recently ordered items and a cart counter in the toolbar. The adapter
 * reads each row by position directly from RecentItemViewModel. onViewCreated attaches the adapter
 * and starts loadRecentItems. observeViewModel then shows or hides the progress bar as loading
 * changes, and on each list update it sets the section layout from the item count and redraws the
 * list. binding is only usable after onCreateView has run.
 */
package com.lanlenia.android.recentitem

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.slideIn
import app.binding2.RecentItemBinding
import app.base.BaseFragment
import app.recentitem.ui.RecentItemAdapter
import app.recentitem.ui.RecentItemSpacingDecoration
import progress.PizzaTracker
import app.ui.ext.setGoneOrVisible
import app.ui.ext.setVisible
import com.minor.pizzacompany.R
import com.lanlenia.PizzaCounterFab
import com.lanlenia.android.cart.CartActivity
import datetime.ProgressDialogHost

/**
 * This is the UI for the Recent Item Screen. It shows the list of most recent item
 * based on the recent order.
 *
 */
class RecentItemFragment : BaseFragment<RecentItemViewModel>(), ProgressDialogHost {

    /**
     * The instance is kept in this fragment's ViewModel store but is built by the activity's
     * default factory.
     */
    override val viewModel: RecentItemViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    override val dialogFragmentManager: FragmentManager by lazy { childFragmentManager }
    override val progressDialog: PizzaTracker by lazy { PizzaTracker() }
    private lateinit var binding: RecentItemBinding
    private var cartFab: PizzaCounterFab? = null

    /**
     * Observe the data for a valid changes and act on user about it
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loading.observe(viewLifecycleOwner) { showLoading(it) }
        viewModel.recentItemsLiveData.observe(viewLifecycleOwner) {
            // getItemCount treats a null list as 0, so a null list and an empty list give the same
            // section layout state.
            binding.sectionLayout.root.setGoneOrVisible(viewModel.getItemCount() <= 0)
            binding.recentItemList.adapter?.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Inflate the shopping bag menu and bind the cart fab to it
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_toolbar_shopping_bag, menu)

        // If the menu item has no action view, or the action view has no pcfShoppingBag, cartFab
        // stays null and later count updates are skipped.
        cartFab = menu.findItem(R.id.shopping_bag_menu).actionView?.run {
            findViewById<PizzaCounterFab>(R.id.pcfShoppingBag)?.apply { setOnClickListener { openCart() } }
        }
        // This reads viewLifecycleOwner, which throws if the menu is created while the fragment
        // has no view. Each time the menu is recreated, another observer is added.
        observeCartCount()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecentItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clear the list when a refresh is required and redraw it
     */
    override fun onResume() {
        super.onResume()
        viewModel.apply {
            // The repository's isSignedIn answers this check. Clearing the list in place does not
            // notify LiveData observers, so the notifyDataSetChanged below is what redraws the
            // emptied list.
            if(isRefreshRequired()) {
                clearItems()
                setRefreshing(false)
            }
        }
        binding.recentItemList.adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recentItemList.apply {
            adapter = RecentItemAdapter(viewModel)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(RecentItemSpacingDecoration(context, R.dimen.recent_item_spacing_half))
        }

        // This runs every time the view is created, so returning to the fragment with a new view
        // fetches the list again.
        viewModel.loadRecentItems()
        binding.sectionLayout.sectionButton.setOnClickListener { activity?.onBackPressed() }
    }

    /**
     * Open the cart screen
     */
    private fun openCart(){
        startActivity(Intent(context, CartActivity::class.java))
        activity?.slideIn()
    }

    private fun observeCartCount() {
        viewModel.getCartItemList().observe(viewLifecycleOwner) {
            // The isVisible check skips updates while the fragment is hidden. The count comes from
            // the repository, not from the emitted list.
            if(isVisible && it != null) cartFab?.count = viewModel.getCartItemCount()
        }
    }

    fun showLoading(loading: Boolean){
        binding.progressBar.setVisible(loading)
    }

    companion object {
        fun newInstance() = RecentItemFragment()
    }
}
