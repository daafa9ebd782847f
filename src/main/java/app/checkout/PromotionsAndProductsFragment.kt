/*
 * Shows one category's promotions and products in two vertical lists backed by a fragment-scoped
 * view model. The category travels in the arguments bundle from newInstance and is copied into the
 * view model in onCreate, which also starts the delivery-or-store load. A new location or store
 * value triggers loading promotions and products, and their arrival refreshes both lists. The
 * activity-scoped category view model decides which fragment tracks promotions, and cart list
 * changes update the host's cart count, while clicking a promotion opens the promotion-set screen.
 */
package app.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.CategoryAndProductsFragmentBinding
import app.callback.Callback
import app.extensions.setRecyclerPadding
import constants.Params
import app.promotions.PromotionItemSpacingDecoration
import app.textutil.toIntOrUnset
import app.ui.ext.setGoneOrVisible
import app.ui.extensions.slideIn
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.menucategory.CategoryActivity
import com.lanlenia.android.menucategory.CategoryViewModel
import com.lanlenia.android.promotionandproduct.PromotionsAndProductsViewModel
import com.lanlenia.android.promotionset.PromotionSetActivity
import app.base.BaseFragment

class PromotionsAndProductsFragment :
    BaseFragment<PromotionsAndProductsViewModel>(),
    Callback {

    /**
     * Scoped to this fragment but built with the host activity's default factory.
     */
    override val viewModel: PromotionsAndProductsViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    /**
     * Shared by every fragment of the same activity, so all of them see one selected index.
     */
    private val categoryViewModel: CategoryViewModel by activityViewModels()

    /**
     * Built once and reused, so the removeObserver call can find the same instance; a fresh lambda
     * on each selection could not be removed and would add another tracker.
     */
    private val trackPromotionObserver by lazy { Observer(viewModel::trackFirebaseEvent) }

    companion object {

        fun newInstance(category: Category?) =
            PromotionsAndProductsFragment()
                .apply {
                    this.arguments = Bundle().apply {
                        // With a null category no key is written, so the view model's category
                        // stays null.
                        category?.also { putParcelable(Params.categoryKey(), it) }
                    }
                }
    }

    /**
     * Handler when clicking the promotion list item.
     * @param view - clicked item view
     * @param position - position of the promotion list item
     */
    private fun navigateToPromotionDetail(view: View, position: Int) {
        (activity ?: return).apply {
            PromotionSetActivity.launch(
                activity = requireActivity(),
                categoryId = viewModel.category?.id.toIntOrUnset(),
                promotionId = viewModel.getPromotion(position)?.itemId.toIntOrUnset(),
                position = position
            )
            slideIn()
        }
    }

    private fun refreshAdapters() {
        binding.productsList.adapter?.notifyDataSetChanged()
        binding.categoriesList.adapter?.notifyDataSetChanged()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loading.observe(viewLifecycleOwner) { updateLoadingVisibility(it) }
        viewModel.promotionLiveData.observe(viewLifecycleOwner) { it?.run { refreshAdapters() } }
        viewModel.getCartItemList().observe(viewLifecycleOwner) {
            // Skips hidden fragments, so only the visible category pushes the cart count to the
            // host.
            if (isVisible && it != null) {
                updateCartCount(viewModel.getCartItemCount())
            }
        }
        // Location and store both trigger a load, so a change to both runs it twice.
        viewModel.locationLiveData.observe(viewLifecycleOwner) {
            viewModel.loadPromotionsAndProducts()
        }
        viewModel.storeLiveData.observe(viewLifecycleOwner) {
            viewModel.loadPromotionsAndProducts()
        }
        categoryViewModel.getSelectedIndex().observe(viewLifecycleOwner) {
            if (it == viewModel.category?.id) {
                // Only the fragment whose category id equals the selected index attaches the one
                // tracking observer, afresh, so each selection tracks the current promotions once.
                viewModel.promotionLiveData.removeObserver(trackPromotionObserver)
                viewModel.promotionLiveData.observe(viewLifecycleOwner, trackPromotionObserver)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.category = arguments?.getParcelable(Params.categoryKey())
        // Runs before any view exists; LiveData hands the latest value to the observers once they
        // are registered.
        viewModel.loadDeliveryOrStore()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CategoryAndProductsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logs on every resume, and only when the category argument is present.
        arguments?.getParcelable<Category>(Params.categoryKey())
            ?.also(viewModel::logCategoryView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData expressions in the layout follow the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.productsList.apply {
            adapter = PromotionAdapter(viewModel)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            (adapter as PromotionAdapter).clickListener = ::navigateToPromotionDetail
            addItemDecoration(
                PromotionItemSpacingDecoration(
                    context,
                    R.dimen.promotion_list_item_spacing_half
                )
            )
        }
        binding.categoriesList.apply {
            adapter = ProductAdapter(viewModel)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setRecyclerPadding(right = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin))
        }
    }

    /**
     * Updates the host only when it is a CategoryActivity; any other host is left untouched.
     */
    private fun updateCartCount(position: Int) {
        (activity as? CategoryActivity)?.updateCartCount(position)
    }

    /**
     * Rebinds only the products list on categoriesList; the promotions list is left as it is.
     */
    override fun onComplete() {
        binding.categoriesList.adapter?.notifyDataSetChanged()
    }

    fun updateLoadingVisibility(isLoading: Boolean) {
        binding.progressBar.setGoneOrVisible(!isLoading)
    }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CategoryAndProductsFragmentBinding
}
