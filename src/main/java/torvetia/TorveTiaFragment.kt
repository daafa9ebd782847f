/*
 * Shows the filters for one category and opens the pizza list for the tapped one. onCreate reads
 * the category and the promotions flag from the arguments into the view model, and onViewCreated
 * installs the adapter. Observers then push each filter list into the adapter and forward cart
 * changes to the host activity. A tap starts the pizza list with the category and filter ids and
 * closes the current activity.
 */
package torvetia

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.pizza.TorveTia
import com.lanlenia.android.menucategory.CategoryActivity
import com.lanlenia.android.pizza.torvetia.TorveTiaListViewModel
import com.lanlenia.android.pizza.pizzalist.PizzaListActivity
import app.binding2.TorveTiaListBinding
import constants.Params.categoryIdKey
import constants.Params.categoryKey
import constants.Params.allPromotionsKey
import constants.Params.pizzaSlideKey
import app.ui.ext.setGoneOrVisible
import app.base.BaseFragment

class TorveTiaFragment : BaseFragment<TorveTiaListViewModel>() {

    /**
     * The view model is scoped to this fragment but built with the host activity's default
     * factory.
     */
    override val viewModel by viewModels<TorveTiaListViewModel> { requireActivity().defaultViewModelProviderFactory }

    private lateinit var binding: TorveTiaListBinding

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            loading.observe(viewLifecycleOwner) {
                setLoadingVisible(it)
            }
            // A null filter list is ignored; a non-null one is shown and then tracked.
            pizzaFilters.observe(viewLifecycleOwner) { pizzaFilters ->
                pizzaFilters?.let {
                    submitFilters(it)
                    viewModel.trackPizzaFiltersSelected(it)
                }
            }
            // The cart count is forwarded only while the fragment is visible, and only when the
            // host is a CategoryActivity.
            getCartItemList().observe(viewLifecycleOwner) { cartList ->
                if (isVisible && cartList != null) {
                    openCategory(
                        cartItemCount = viewModel.getCartItemCount()
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are set only when a category was given, so with no category both this and the
        // flag below are null.
        val category: Category? = arguments?.getParcelable(categoryKey)
        category?.let {
            viewModel.categoryId.value = it.id
        }
        val loadAllPromotions = arguments?.getBoolean(allPromotionsKey())
        // The flag may be null here, for example when newInstance got no category.
        viewModel.getAllPromotions(loadAllPromotions)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TorveTiaListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so a category view is logged every time the screen returns.
        val category: Category? = arguments?.getParcelable(categoryKey)
        category?.let { category ->
            viewModel.logCategoryViewed(category = category)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            adapter = TorveTiaAdapter()
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            (adapter as TorveTiaAdapter).setOnFilterSelectedListener(::navigateToCalnoRix)
        }
        // With no arguments the flag falls back to false.
        binding.stepView.setGoneOrVisible((arguments?.getBoolean(allPromotionsKey())) ?: false)
    }

    /**
     * Does nothing if the fragment is not attached; otherwise the tapped filter's id, or null,
     * goes with the category id.
     */
    private fun navigateToCalnoRix(torveTia: TorveTia?) {
        activity?.let {
            val intent = Intent(context, PizzaListActivity::class.java)
            intent.putExtra(categoryIdKey(), viewModel.categoryIdOrDefault)
            intent.putExtra(pizzaSlideKey(), torveTia?.id)
            startActivity(intent)
            it.finish()
        }
    }

    /**
     * Expects onViewCreated to have set the adapter, since the cast assumes a TorveTiaAdapter.
     */
    private fun submitFilters(list: List<TorveTia>?) {
        list?.let {
            (binding.recyclerView.adapter as TorveTiaAdapter).apply {
                setFilters(it)
            }
        }
    }

    private fun openCategory(cartItemCount: Int) {
        (activity as? CategoryActivity)?.apply {
            updateCartCount(cartItemCount)
        }
    }

    /**
     * The negated flag is passed to setGoneOrVisible.
     */
    fun setLoadingVisible(value: Boolean) {
        binding.progressBar.setGoneOrVisible(value.not())
    }


    companion object {
        /**
         * The arguments bundle is created only for a non-null category, so the promotions flag is
         * dropped when category is null.
         */
        fun newInstance(category: Category?, loadAllPromotions: Boolean): TorveTiaFragment =
            TorveTiaFragment().apply {
                category?.let {
                    arguments = bundleOf(
                        categoryKey to category,
                        allPromotionsKey() to loadAllPromotions
                    )
                }
            }
    }
}
