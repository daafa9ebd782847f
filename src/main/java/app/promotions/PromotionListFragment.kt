/*
 * Shows one category's promotions in a list and sends taps to the promotion set screen. The
 * category comes in the fragment arguments, is handed to the view model in onCreate and is tracked
 * as viewed on every resume. observeViewModel binds view-model LiveData to the view lifecycle: new
 * promotions redraw the whole adapter, loading toggles the progress bar, and cart changes push the
 * count to a hosting CategoryActivity. An activity-scoped CategoryViewModel reports the selected
 * category, which drives promotion-view tracking.
 */
package app.promotions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.PromotionListBinding
import constants.Params
import app.textutil.toIntOrUnset
import app.ui.ext.setGoneOrVisible
import app.ui.extensions.slideIn
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.menucategory.CategoryActivity
import com.lanlenia.android.menucategory.CategoryViewModel
import com.lanlenia.android.promotionlist.PromotionListViewModel
import com.lanlenia.android.promotionset.PromotionSetActivity
import app.base.BaseFragment

class PromotionListFragment : BaseFragment<PromotionListViewModel>() {
    /**
     * Scoped to this fragment, yet created with the hosting activity's default factory.
     */
    override val viewModel: PromotionListViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    /**
     * Activity-scoped, so it is the same instance that other fragments in this activity get.
     */
    private val categoryViewModel: CategoryViewModel by activityViewModels()
    private lateinit var binding: PromotionListBinding
    /**
     * Kept as a single instance so the selected-index observer can remove exactly this observer
     * before adding it again, keeping at most one attached.
     */
    private val trackPromotions = Observer<List<Promotion>> { viewModel.trackPromotionsViewed(it) }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            loading.observe(viewLifecycleOwner) { setLoadingVisible(it) }
            // Null lists are ignored; any non-null list redraws every row instead of updating
            // single items.
            getPromotions().observe(viewLifecycleOwner) { if (it != null) refreshAdapter() }
            getCartItemList().observe(viewLifecycleOwner) {
                // Only while the fragment is visible; hidden instances skip the count update.
                if (isVisible && it != null) {
                    openCategory(getCartItemCount())
                }
            }
        }
        // Track the promotions once this fragment's category becomes the selected one
        categoryViewModel.getSelectedIndex().observe(viewLifecycleOwner) {
            // Each time the selected index matches this fragment's category, the one tracking
            // observer is attached afresh, so it tracks the current promotions once more.
            if (it == viewModel.getCategory()?.id) {
                viewModel.getPromotions().removeObserver(trackPromotions)
                viewModel.getPromotions().observe(viewLifecycleOwner, trackPromotions)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no category in them, the view model gets no category here.
        arguments?.getParcelable<Category>(Params.category)?.let { viewModel.selectCategory(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PromotionListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the detail screen records another category
        // view.
        arguments?.getParcelable<Category>(Params.category)?.let { viewModel.trackCategoryView(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.run {
            adapter = PromotionListAdapter(viewModel)
            layoutManager = LinearLayoutManager(context)
            (adapter as PromotionListAdapter).setOnItemClickListener(::navigateToPromotionDetail)
            // This half-spacing dimension is applied above and below each row, so neighbouring
            // rows end up twice this value apart.
            addItemDecoration(PromotionItemSpacingDecoration(context, R.dimen.promotion_list_item_spacing_half))
        }
    }

    private fun refreshAdapter() {
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun openCategory(count: Int) {
        (activity as? CategoryActivity)?.run {
            updateCartCount(count)
        }
    }

    private fun navigateToPromotionDetail(position: Int) {
        activity?.also {
            // The promotion may be null; both ids then pass through toIntOrUnset on a null
            // receiver and the screen still launches.
            val promotion = viewModel.getPromotion(position)
            PromotionSetActivity.launch(
                requireActivity(),
                promotion?.categoryId.toIntOrUnset(),
                promotion?.itemId.toIntOrUnset(),
                position = position
            )
            // The transition is applied to the current activity after the next one has been
            // started.
            it.slideIn()
        }
    }

    fun setLoadingVisible(visible: Boolean) {
        binding.progressBar.setGoneOrVisible(!visible)
    }

    companion object {
        /**
         * A null category gives a fragment with no arguments, so onCreate selects nothing and
         * onResume tracks nothing.
         */
        fun create(category: Category?): PromotionListFragment =
            PromotionListFragment().apply {
                category?.let {
                    arguments = bundleOf(Params.category to it)
                }
            }
    }
}
