/*
 * Shows a pizza list that switches between full-pan and half-and-half pizzas, plus a product list,
 * both driven by a MiriVoViewModel. Data loads in a chain: onCreate asks the view model for the
 * location, each locationData value triggers fetchPizzaAndProduct, and a non-null
 * pizzaAndProductData refreshes the product list. Tapping a pizza opens BogoCalnoRixActivity when
 * the cart is empty and CalnoRixActivity otherwise. The binding is created in onCreateView, so
 * every method that touches it must run only while the view exists.
 */
package app.mirivo.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.PizzaAndProductBinding
import app.callback.Callback
import app.extensions.setRecyclerPadding
import app.ui.ext.animateAlphaTo
import app.ui.ext.setDrawablesFromRes
import app.ui.ext.setGoneOrVisible
import com.minor.pizzacompany.R
import com.lanlenia.android.bogo.calnorix.BogoCalnoRixActivity
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.menucategory.CategoryActivity
import com.lanlenia.android.pizza.calnorix.CalnoRixActivity
import com.lanlenia.android.pizza.pizzalist.GridSpacingDecoration
import com.lanlenia.android.pizzaandproduct.MiriVoViewModel
import constants.BogoArgumentKeys
import constants.Params
import constants.PanType
import constants.RequestCodes
import app.ui.extensions.slideIn
import app.base.BaseFragment

class PizzaFragment : BaseFragment<MiriVoViewModel>(), Callback {
    /**
     * Scoped to this fragment's own ViewModelStore; only the factory comes from the host activity,
     * so the instance is not shared with other fragments.
     */
    private val miriVoViewModel: MiriVoViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    override val viewModel: MiriVoViewModel
        get() = miriVoViewModel

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: PizzaAndProductBinding

    companion object {
        /**
         * A null category leaves the bundle empty, so selectedCategory becomes null and onResume
         * logs nothing.
         */
        fun newInstance(category: Category?) = PizzaFragment().apply {
            arguments =
                Bundle().apply { category?.let { putParcelable(Params.categoryKey, it) } }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            selectedCategory = arguments?.getParcelable(Params.categoryKey)
            // Starts the load chain; the result arrives through locationData, which
            // observeViewModel watches.
            fetchLocation()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PizzaAndProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back to this fragment logs the category again.
        arguments?.getParcelable<Category>(Params.categoryKey)?.let { category ->
            viewModel.logCategoryView(category)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the pizza adapter is attached, so the cast in updatePanStyle finds no
        // MiriVoAdapter and only the two headers are styled.
        updatePanStyle(PanType.FULL_PAN)
        with(binding) {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@PizzaFragment.viewModel)
            // Read once from the cart state when the view is created; later cart changes do not
            // update it here.
            actionLayout.setGoneOrVisible(this@PizzaFragment.viewModel.isCartEmpty())
            titleText.setOnClickListener {
                updatePanStyle(PanType.FULL_PAN)
            }
            subtitleText.setOnClickListener {
                updatePanStyle(PanType.HALF_N_HALF)
            }
            pizzaList.apply {
                adapter = MiriVoAdapter(this@PizzaFragment.viewModel).apply {
                    // The adapter reports a position and pan type; the view model maps them to the
                    // Pizza that openCalnoRix receives.
                    clickListener = { position, panType ->
                        openCalnoRix(this@PizzaFragment.viewModel.getPizza(panType, position), panType)
                    }
                }
                // Default item animations are off; refreshPizzaList redraws the whole list and
                // runs animateAlphaTo itself.
                itemAnimator = null
                addItemDecoration(
                    GridSpacingDecoration(
                        context,
                        R.dimen.pizza_list_grid_spacing_half
                    )
                )
            }
            productList.apply {
                adapter = DessertAndDrinkAdapter(this@PizzaFragment.viewModel)
                layoutManager = LinearLayoutManager(context)
                setRecyclerPadding(right = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin))
            }
        }
        observeViewModel()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            // The loading value goes to setCartVisible, which negates it before applying it to
            // loadingBar.
            loading.observe(viewLifecycleOwner) { setCartVisible(it) }
            pizzaAndProductData.observe(viewLifecycleOwner) { data ->
                if (data != null) {
                    onComplete()
                }
            }
            // A change in either pan list redraws the whole adapter, whichever pan is shown.
            fullPanPizzas.observe(viewLifecycleOwner) {
               refreshPizzaList()
           }
           halfNHalfPizzas.observe(viewLifecycleOwner){
               refreshPizzaList()
           }
            cartItemList.observe(viewLifecycleOwner) {
                // Skipped while isVisible is false or the list is null; the count reaches the host
                // only when it is a CategoryActivity.
                if (isVisible && it != null) {
                    selectCategory(cartItemCount)
                }
            }
            locationData.observe(viewLifecycleOwner) {
                // LiveData redelivers its last value to a new observer, so recreating the view
                // calls fetchPizzaAndProduct again.
                viewModel.fetchPizzaAndProduct()
            }
        }
    }

    override fun onComplete() {
        with(binding.productList) {
            // Only the product list is redrawn here; the pizza list refreshes through its own
            // observers.
            adapter?.notifyDataSetChanged()
        }
    }

    private fun openCalnoRix(pizza: Pizza?, panType: PanType) {
        // Without an attached activity, nothing is launched or animated.
        val fragmentActivity = activity ?: return
        pizza?.let {
            // An empty cart sends the pizza to BogoCalnoRixActivity; otherwise CalnoRixActivity
            // gets the pan type, the pizza and the is_new_york_pizza flag.
            if (viewModel.isCartEmpty()) {
                val intent = Intent(context, BogoCalnoRixActivity::class.java).apply {
                    putExtra(BogoArgumentKeys.pizzaKey, it)
                }
                startActivity(intent)
            } else {
                val intent = Intent(context, CalnoRixActivity::class.java).apply {
                    // Although RequestCodes.calnoRix is handed to putExtraTo, the activity is
                    // started with plain startActivity, so no result comes back to this fragment.
                    panType.putExtraTo(this, RequestCodes.calnoRix)
                    putExtra("pizza", it)
                    putExtra("is_new_york_pizza", true)
                }
                startActivity(intent)
            }
        }
        fragmentActivity.slideIn()
    }

    private fun updatePanStyle(panType: PanType) {
        // Both branches mirror each other: the chosen header is activated, coloured active, run
        // through animateAlphaTo and given the active icon, the other gets the inactive colour and
        // icon, and the pizza adapter's panType is switched.
        when (panType) {
            PanType.FULL_PAN -> {
                binding.titleText.isActivated = true
                binding.subtitleText.isActivated = false

                // Colours are applied only while a context is attached; the rest of the styling
                // runs regardless.
                context?.let {
                    binding.titleText.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.pizza_section_text_color
                        )
                    )
                    binding.subtitleText.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.pizza_section_text_color_inactive
                        )
                    )
                }
                binding.titleText.animateAlphaTo(400L, null)
                binding.titleText.setDrawablesFromRes(R.drawable.ic_fullpan_active, 0, 0, 0)
                binding.subtitleText.setDrawablesFromRes(R.drawable.ic_halfpan_inactive, 0, 0, 0)

                (binding.pizzaList.adapter as? MiriVoAdapter)?.apply {
                    this.panType = PanType.FULL_PAN
                }
            }
            PanType.HALF_N_HALF -> {
                binding.subtitleText.isActivated = true
                binding.titleText.isActivated = false

                context?.let {
                    binding.subtitleText.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.pizza_section_text_color
                        )
                    )
                    binding.titleText.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.pizza_section_text_color_inactive
                        )
                    )
                }
                binding.subtitleText.animateAlphaTo(400L, null)
                binding.titleText.setDrawablesFromRes(R.drawable.ic_fullpan_inactive, 0, 0, 0)
                binding.subtitleText.setDrawablesFromRes(R.drawable.ic_halfpan_active, 0, 0, 0)

                (binding.pizzaList.adapter as? MiriVoAdapter)?.apply {
                    this.panType = PanType.HALF_N_HALF
                }
            }
        }
    }

    private fun refreshPizzaList() {
        context?.let {
            binding.pizzaList.adapter?.notifyDataSetChanged()
            binding.pizzaList.animateAlphaTo(380)
        }
    }

    /**
     * Does nothing unless the host activity is a CategoryActivity.
     */
    private fun selectCategory(count: Int) {
        (activity as? CategoryActivity)?.updateCartCount(count)
    }

    fun setCartVisible(isVisible: Boolean) {
        binding.loadingBar.setGoneOrVisible(!isVisible)
    }
}
