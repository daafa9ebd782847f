/*
 * Shows one category's products in a recycler list, reading the Category from the fragment
 * arguments. That Category goes to the fragment's own view model at three points: on create to
 * select it, on each resume to track the click, and on a tap of the empty text to reload.
 * Observers on loading, products and cart items drive the progress bar, the adapter refresh and
 * the activity's cart count. Product-view tracking is attached only when the activity-scoped view
 * model's selected index equals this category's id. The binding is assigned in onCreateView, so
 * methods that touch it need the view to exist.
 */
package com.lanlenia.android.menucategory

import menu.category.ui.CategoryItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.callback.Callback
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Product
import app.binding2.ProductBinding
import app.ui.ext.setGoneOrVisible
import constants.Params

class CategoryFragment : HiltCategoryFragment<CategoryViewModel>(), Callback {

    companion object Factory {
        /**
         * Stores the category under Params.key(), the same key that onCreate, onResume and
         * loadCategory read back.
         */
        fun create(category: Category): CategoryFragment {
            val fragment = CategoryFragment()
            val args = Bundle()
            args.putParcelable(Params.key(), category)
            fragment.arguments = args
            return fragment
        }
    }

    override val viewModel: CategoryViewModel by viewModels()

    /**
     * Scoped to the activity, so every category fragment in it shares this instance and sees the
     * same selected index.
     */
    private val sharedViewModel: CategoryViewModel by activityViewModels()

    private lateinit var binding: ProductBinding

    /**
     * Kept in a field so the same instance can be removed before it is re-added, which leaves only
     * one tracking observer however often the index emits.
     */
    private val productsViewedObserver = Observer<List<Product>> { viewModel.trackProductsViewed(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getParcelable<Category>(Params.key())?.let { viewModel.onCategorySelected(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = ProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this fragment tracks the click again.
        arguments?.getParcelable<Category>(Params.key())?.let { viewModel.trackCategoryClick(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When context is null no adapter is set, and the notify call in onComplete then does
        // nothing.
        context?.let { binding.productRecyclerView.adapter = CategoryItemAdapter(it, viewModel) }
        binding.emptyText.setOnClickListener { loadCategory() }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loading.observe(viewLifecycleOwner) { updateEmptyState(it) }
        viewModel.getProducts().observe(viewLifecycleOwner) { list ->
            if (list != null) {
                onComplete()
            }
        }
        viewModel.cartItems.observe(viewLifecycleOwner) {
            // Only the visible fragment pushes the count, so fragments off screen do not overwrite
            // it. Outside CategoryActivity the safe cast yields null and nothing happens.
            if (isVisible && it != null) (activity as? CategoryActivity)?.updateCartCount(viewModel.cartItemCount)
        }
        // Once this fragment's category becomes the selected one, track its products
        sharedViewModel.getSelectedIndex().observe(viewLifecycleOwner) { index ->
            if (index == viewModel.getSelectedCategory()?.id) {
                // Removing first keeps the observer from being added twice on the same LiveData.
                viewModel.getProducts().removeObserver(productsViewedObserver)
                viewModel.getProducts().observe(viewLifecycleOwner, productsViewedObserver)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) { super.onActivityCreated(savedInstanceState) }

    fun hideProgress() {
        binding.emptyText.setGoneOrVisible(false)
    }

    override fun onComplete() {
        binding.productRecyclerView.adapter?.notifyDataSetChanged()
    }

    fun loadCategory() {
        binding.emptyText.setGoneOrVisible()
        arguments?.getParcelable<Category>(Params.key())?.let { viewModel.loadProducts(it) }
    }

    fun updateEmptyState(isEmpty: Boolean) = binding.progressBar.setGoneOrVisible(!isEmpty)
}
