/*
 * Builds a pre-cart screen from the BogoPizza passed in its arguments. onViewCreated hands that
 * pizza to BogoPreCartViewModel, which then supplies the header image, the quantity, the list rows
 * and the formatted price. Tapping a row opens BogoCalnoRixActivity for a result, and
 * onActivityResult writes the returned pizza back into the view model and reprices. Quantity
 * changes go to the view model and come back as LiveData that refreshes the price text. Continue
 * adds to the cart and opens CartActivity, while the app bar offset decides when the toolbar title
 * is shown.
 */
package com.lanlenia.android.bogo.precart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.minor.pizzacompany.R
import com.lanlenia.android.bogo.calnorix.BogoCalnoRixActivity
import com.lanlenia.android.common.entity.pizza.BogoPizza
import constants.BogoArgumentKeys
import kotlin.math.absoluteValue
import app.ui.extensions.slideIn
import app.ui.extensions.showFragmentToast
import com.lanlenia.android.cart.CartActivity
import androidx.appcompat.app.AppCompatActivity
import app.binding2.BogoPreCartBinding
import app.ui.ext.loadImage
import progress.PizzaTracker
import datetime.ProgressDialogHost

class BogoPreCartFragment : HiltViewModelFragment<BogoPreCartViewModel>(), ProgressDialogHost {

    companion object {
        /**
         * Request codes for the two editable rows. onActivityResult maps each one back to the
         * first or second pizza slot.
         */
        private const val REQUEST_PIZZA_ONE = 4001
        private const val REQUEST_PIZZA_TWO = 4002

        /**
         * The pizza may be null. It is stored under the same key that onViewCreated reads.
         */
        fun newInstance(pizza: BogoPizza?): BogoPreCartFragment {
            return BogoPreCartFragment().apply {
                arguments = bundleOf(BogoArgumentKeys.pizzaKey() to pizza)
            }
        }
    }

    private lateinit var binding: BogoPreCartBinding

    /**
     * Created lazily and exposed through progressDialog, so every show or hide call works on the
     * same instance.
     */
    private val pizzaTracker: PizzaTracker by lazy { PizzaTracker() }

    override val viewModel: BogoPreCartViewModel by viewModels()

    override val progressDialog: PizzaTracker
        get() = pizzaTracker

    override val dialogFragmentManager: FragmentManager by lazy { childFragmentManager }

    override fun observeViewModel() {
        super.observeViewModel()
        // When observation begins, LiveData delivers any value it already holds, so the price text
        // is also set once at that point.
        viewModel.loading.observe(viewLifecycleOwner, ::showProgressDialog)
        viewModel.getQuantityLiveData().observe(viewLifecycleOwner) {
            updateTotalPrice()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        setHasOptionsMenu(true)
        // The title starts empty and only appears once the app bar is fully collapsed.
        activity?.title = ""
        setupAppBar()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results change nothing. On RESULT_OK the list is redrawn and the price
        // recomputed even when data is null.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                when (requestCode) {
                    // An unknown request code sets no pizza but still triggers the refresh below.
                    REQUEST_PIZZA_ONE -> viewModel.setFirstPizza(data.getParcelableExtra("pizza"))
                    REQUEST_PIZZA_TWO -> viewModel.setSecondPizza(data.getParcelableExtra("pizza"))
                }
            }
            binding.itemsList.adapter?.notifyDataSetChanged()
            // The price is recalculated before updateTotalPrice reads the formatted value.
            viewModel.recalculatePrice()
            updateTotalPrice()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BogoPreCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pizza must reach the view model before the header, quantity picker and adapter read
        // from it.
        val pizza = arguments?.get(BogoArgumentKeys.pizzaKey()) as BogoPizza
        viewModel.setBogoPizza(pizza)
        binding.headerImageView.loadImage(viewModel.getBogoDescriptionImageUrl())

        binding.quantityPicker.value = viewModel.getQuantity()
        binding.quantityPicker.onValueChanged = { viewModel.setQuantity(it) }

        // The adapter is given the view model itself, so onActivityResult calls
        // notifyDataSetChanged to redraw it after a pizza changes.
        binding.itemsList.adapter = BogoPreCartAdapter(binding.itemsList.context, viewModel)
        binding.itemsList.layoutManager =
            LinearLayoutManager(binding.itemsList.context, RecyclerView.VERTICAL, false)
        (binding.itemsList.adapter as BogoPreCartAdapter).apply {
            setOnItemClickListener { onChangePizzaClicked(it) }
        }

        binding.continueButton.setOnClickListener {
            onContinueClicked()
        }
    }

    private fun onContinueClicked() {
        viewModel.addToCart()
        showFragmentToast(R.string.alert_item_add_to_cart)
        activity?.let { CartActivity.start(it) }
    }

    private fun setupAppBar() {
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                updateTitleOnScroll(appBarLayout, verticalOffset)
            }
        )
        // The overlay starts fully transparent.
        binding.overlayView.alpha = 0f
    }

    private fun updateTitleOnScroll(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // The offset is 0 when the bar is fully expanded and negative while it collapses. With a
        // totalScrollRange of 300, an offset of -300 gives 300 and sets the title, while -150
        // leaves the title unchanged.
        if (verticalOffset == 0) {
            // The title is cleared only when it is null or not already empty, which avoids a write
            // on every offset callback.
            if (activity?.title == null || activity?.title?.isEmpty() == false) {
                activity?.title = ""
            }
        } else {
            val absValue = verticalOffset.absoluteValue
            if (absValue >= binding.appBarLayout.totalScrollRange) {
                val title = viewModel.getBogoDescriptionTitle()
                if (activity?.title != title) {
                    activity?.title = title
                }
            }
        }
    }

    /**
     * The position picks the request code: 0 gives REQUEST_PIZZA_ONE, 1 gives REQUEST_PIZZA_TWO,
     * and any other position falls back to REQUEST_PIZZA_ONE. The current pizza is sent under
     * "pizza" with the bogo flag set to true.
     */
    private fun onChangePizzaClicked(position: Int) {
        activity?.let { hostActivity ->
            viewModel.getPizza(position)?.let {
                startActivityForResult(
                    Intent(context, BogoCalnoRixActivity::class.java).apply {
                        putExtra("pizza", it)
                        putExtra(BogoArgumentKeys.bogoFlagKey(), true)
                    },
                    if (position == 0) REQUEST_PIZZA_ONE else if (position == 1) REQUEST_PIZZA_TWO else REQUEST_PIZZA_ONE
                )
            }
            // Runs whenever an activity is attached, whether or not getPizza returned a pizza.
            hostActivity.slideIn()
        }
    }

    private fun updateTotalPrice() {
        // The price is shown in titleTextView, not in the toolbar title.
        binding.titleTextView.text = viewModel.getFormattedPrice()
    }

    fun showProgressDialog(show: Boolean) {
        // Receives each loading value and passes it on with the fragment's lifecycle.
        showDialogWithLifecycle(lifecycle, show)
    }
}
