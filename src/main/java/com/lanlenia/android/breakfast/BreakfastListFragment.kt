/*
 * Shows a breakfast screen with two vertical lists, promotions and breakfast items, both fed by
 * one shared view model. Loading starts in onCreate, before any view exists. The observers then
 * redraw both lists when breakfast data arrives, reload on each location change, toggle a progress
 * bar, and push cart counts to a hosting CategoryActivity. Tapping a promotion opens
 * PromotionSetActivity. The binding is set in onCreateView, so any code touching it must run after
 * that.
 */
package com.lanlenia.android.breakfast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.promotions.PromotionItemSpacingDecoration
import app.textutil.toIntOrUnset
import app.ui.ext.setVisible
import app.ui.extensions.slideIn
import breakfast.BreakfastBaseFragment
import breakfast.BreakfastListAdapter
import breakfast.BreakfastPromotionAdapter
import com.lanlenia.android.menucategory.CategoryActivity
import com.lanlenia.android.promotionset.PromotionSetActivity
import app.binding2.TeamChickenFragmentBinding
import datetime.ProgressDialogHost
import progress.LoadingDialog

class BreakfastListFragment : BreakfastBaseFragment<BreakfastListViewModel>(), ProgressDialogHost {

    /**
     * Lateinit, so reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: TeamChickenFragmentBinding

    override val viewModel: BreakfastListViewModel by viewModels()

    override val progressDialog: LoadingDialog by lazy { LoadingDialog() }

    override val dialogFragmentManager: FragmentManager by lazy { childFragmentManager }

    fun setLoading(loading: Boolean) {
        binding.loadingProgressBar.setVisible(loading)
    }

    override fun observeData() {
        super.observeData()
        val vm = viewModel

        vm.loading.observe(
            viewLifecycleOwner
        ) { isLoading: Boolean -> setLoading(isLoading) }

        vm.breakfastLiveData.observe(viewLifecycleOwner) {
            // A null emission leaves the lists as they are; a non-null one redraws both, since
            // each adapter reads straight from the view model.
            if (it != null) refreshAdapters()
        }

        vm.getCartItemList().observe(viewLifecycleOwner) { items ->
            if (isVisible && items != null) {
                onItemsLoaded(viewModel.getCartItemCount())
            }
        }

        vm.locationLiveData.observe(viewLifecycleOwner) {
            // LiveData delivers its current value when the observer becomes active, so an
            // already-set location can trigger a second load after the one in onCreate.
            vm.loadBreakfast()
        }
    }

    private fun refreshAdapters() {
        binding.membersRecyclerView?.adapter?.notifyDataSetChanged()
        binding.teamListRecyclerView?.adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadBreakfast()
        viewModel.loadCategories()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TeamChickenFragmentBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.membersRecyclerView.apply {
            adapter = BreakfastPromotionAdapter(viewModel)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            (adapter as BreakfastPromotionAdapter).onItemClickListener = ::navigateToPromotionDetail

            addItemDecoration(
                PromotionItemSpacingDecoration(
                    context,
                    com.minor.pizzacompany.R.dimen.promotion_list_item_spacing_half
                )
            )
        }

        binding.teamListRecyclerView.apply {
            adapter = BreakfastListAdapter(viewModel)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun navigateToPromotionDetail(view: View, position: Int) {
        val activity = activity
        // A tap that arrives while the fragment is detached is ignored.
        if (activity != null) {
            val promotion = viewModel.getPromotion(position)
            // If getPromotion returns null, both ids come from calling toIntOrUnset on null, and
            // the activity still launches.
            val promotionCategoryId = promotion?.categoryId.toIntOrUnset()
            val promotionItemId = promotion?.itemId.toIntOrUnset()

            PromotionSetActivity.launch(
                requireActivity(),
                promotionCategoryId, promotionItemId, position = position
            )

            // Runs on the current activity right after the launch call.
            activity.slideIn()
        }
    }

    private fun onItemsLoaded(cartCount: Int) {
        (activity as? CategoryActivity)?.updateCartCount(cartCount)
    }

    companion object {
        fun newInstance() = BreakfastListFragment()
    }
}
