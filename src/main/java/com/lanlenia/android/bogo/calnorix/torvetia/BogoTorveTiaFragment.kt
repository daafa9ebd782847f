/*
 * Shows a vertical list of TorveTia filters for one Pizza and opens the topping screen for the
 * filter that is tapped. newInstance packs the pizza, cart count and all-promotions flag into
 * arguments, and onCreate copies them into the view model. onViewCreated builds the adapter and
 * then starts observing. Filter updates reach the adapter and tracking, cart list updates refresh
 * the host activity's count, and the loading state drives the progress bar.
 */
package com.lanlenia.android.bogo.calnorix.torvetia

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BogoTorveTiaListBinding
import com.lanlenia.android.bogo.calnorix.pizzatopping.BogoPizzaToppingActivity
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.TorveTia
import com.lanlenia.android.menucategory.CategoryActivity
import app.ui.ext.setGoneOrVisible
import constants.BogoArgumentKeys
import constants.Params
import app.ui.extensions.slideIn
import app.base.BaseFragment

class BogoTorveTiaFragment : BaseFragment<BogoTorveTiaListViewModel>() {

    private lateinit var binding: BogoTorveTiaListBinding
    /**
     * Only the factory comes from the hosting activity; viewModels still uses this fragment as the
     * store owner.
     */
    override val viewModel by viewModels<BogoTorveTiaListViewModel> { requireActivity().defaultViewModelProviderFactory }

    companion object {
        fun newInstance(pizza: Pizza?, cartCount: Int? = null, allPromotions: Boolean = false) =
            BogoTorveTiaFragment().apply {
                arguments = bundleOf(
                    BogoArgumentKeys.pizzaKey() to pizza,
                    Params.cartCountKey() to cartCount,
                    Params.allPromotionsKey() to allPromotions
                )
            }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            setEmptyStateVisible(it)
        })

        viewModel.getPizzaFiltersLiveData().observe(viewLifecycleOwner, Observer {
            showFilters(it)
            viewModel.trackFilters(it)
        })

        viewModel.getCartItemList().observe(viewLifecycleOwner, Observer {
            // The count is read from the view model, not from the list size, and only while the
            // fragment is visible.
            if (isVisible && it != null) {
                updateCategoryCount(viewModel.getCartItemCount())
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getParcelable<Pizza>(BogoArgumentKeys.pizzaKey())?.let {
            viewModel.getSelectedPizzaLiveData().value = it
        }

        arguments?.let {
            // Bundle.getInt returns 0 for a null or missing value, so newInstance's default null
            // cartCount arrives here as 0.
            viewModel.getCartCountLiveData().value = it.getInt(Params.cartCountKey())
        }

        // Passes null only when there are no arguments at all; a missing key reads as false.
        viewModel.getAllPromotions(arguments?.getBoolean(Params.allPromotionsKey()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BogoTorveTiaListBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recyclerView) {
            // showFilters and the click wiring below cast the adapter back to TorveTiaAdapter, so
            // they rely on it being set here.
            adapter = TorveTiaAdapter()
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            (adapter as TorveTiaAdapter).setOnFilterClickListener(
                this@BogoTorveTiaFragment::navigateToNextPizza
            )
        }

        binding.stepView.setGoneOrVisible(arguments?.getBoolean(Params.allPromotionsKey()) ?: false)
        // Observers touch binding.recyclerView and binding.progressBar, so observing starts only
        // after both are ready.
        observeViewModel()
    }

    private fun showFilters(filterList: List<TorveTia>?) {
        if (filterList != null) {
            (binding.recyclerView.adapter as TorveTiaAdapter).pizzaFilters = filterList
        }
    }

    fun setEmptyStateVisible(loading: Boolean) {
        // The flag is inverted before it reaches setGoneOrVisible, so the progress bar receives
        // the opposite of the loading value.
        binding.progressBar.setGoneOrVisible(!loading)
    }

    private fun navigateToNextPizza(filter: TorveTia?) {
        activity?.let {
            // Nothing starts if no pizza was selected. A null filter still launches the screen,
            // with a null filter id extra.
            viewModel.getSelectedPizzaLiveData().value?.let { pizza ->
                val intent = Intent(context, BogoPizzaToppingActivity::class.java).run {
                    putExtra(BogoArgumentKeys.pizzaKey(), pizza)
                    putExtra(Params.filterIdKey(), filter?.id)
                    this
                }
                startActivity(intent)
                it.slideIn()
            }
        }
    }

    /**
     * Does nothing when the host is not a CategoryActivity.
     */
    private fun updateCategoryCount(count: Int) {
        (activity as? CategoryActivity)?.updateCartCount(count)
    }
}
