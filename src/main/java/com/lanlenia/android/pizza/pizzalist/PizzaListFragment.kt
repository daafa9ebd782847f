/*
 * Shows pizzas from PizzaListViewModel in a two-column grid, with two tabs that switch between
 * full-pan and half-and-half styles. newInstance stores the category and filter ids as arguments,
 * and onCreate copies them into the view model and calls loadPizzaIfReady. The observers set up in
 * observeViewModel redraw the grid and toggle the tab row as data arrives. A tapped item reaches
 * openCalnoRix through viewModel.onPizzaSelected. binding is lateinit and assigned in
 * onCreateView, so code that touches it must run only once the view exists.
 */
package com.lanlenia.android.pizza.pizzalist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.minor.pizzacompany.R
import com.lanlenia.android.bogo.calnorix.BogoCalnoRixActivity
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.pizza.calnorix.CalnoRixActivity
import constants.BogoArgumentKeys
import constants.PanType
import constants.PanTypeKeys
import constants.Params
import app.binding2.PizzaListContainerBinding
import app.ui.extensions.finish
import app.ui.extensions.slideIn
import app.ui.ext.animateAlphaTo
import app.ui.ext.setDrawablesFromRes
import app.ui.ext.setGoneOrVisible
import app.ui.ext.setVisible

class PizzaListFragment : PizzaListFragmentBase<PizzaListViewModel>() {

    companion object {

        /**
         * Only puts the two ids into a Bundle; onCreate reads them back under the same Params
         * keys.
         */
        fun newInstance(
            categoryId: Int,
            torveTiaId: String
        ) = PizzaListFragment().apply {
            arguments = bundleOf(
                Params.categoryIdKey to categoryId,
                Params.filterIdKey to torveTiaId
            )
        }
    }

    override val viewModel: PizzaListViewModel by viewModels()

    /**
     * Registered as a property initializer, since registerForActivityResult has to be called
     * before the fragment is created.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onCalnoRixResult(result)
        }

    private fun onCalnoRixResult(result: ActivityResult) {
        // Only RESULT_OK closes this screen; a cancelled or other result leaves the list open.
        if (result.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    private fun onFullPanClicked(view: View) {
        setPizzaStyle(PanType.FULL_PAN)
        binding.viewModel?.trackPizzaList(PanType.FULL_PAN)
    }

    private fun onHalfPanClicked(view: View) {
        setPizzaStyle(PanType.HALF_N_HALF)
        binding.viewModel?.trackPizzaList(PanType.HALF_N_HALF)
    }

    private lateinit var binding: PizzaListContainerBinding

    /**
     * isFullPan picks the icon family and isSelected picks its active or inactive form; only the
     * selected tab gets the alpha animation.
     */
    private fun updateTabState(view: TextView, isSelected: Boolean, isFullPan: Boolean) {
        view.isActivated = isSelected
        val iconDrawable = if (isFullPan) {
            if (isSelected) R.drawable.ic_fullpan_active else R.drawable.ic_fullpan_inactive
        } else {
            if (isSelected) R.drawable.ic_halfpan_active else R.drawable.ic_halfpan_inactive
        }
        if (isSelected) {
            view.animateAlphaTo(400L, null)
        }
        view.setDrawablesFromRes(iconDrawable, 0, 0, 0)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        with(viewModel) {
            // Each loading value goes to updateEmptyState, so the progress bar follows the loading
            // flag.
            loading.observe(viewLifecycleOwner, {
                updateEmptyState(it)
            })
            pizzasLiveData.observe(viewLifecycleOwner, {
                // The tab row is shown only when the view model reports a half-and-half eligible
                // pizza, and a full-pan tracking event is sent on every list update.
                binding.rootLayout.setVisible(viewModel.hasHalfNHalfEligiblePizza())
                viewModel.trackPizzaList(PanType.FULL_PAN)
                refreshPizzaList()
            })

            locationLiveData.observe(viewLifecycleOwner, {
                loadPizzaIfReady()
            })
        }


    }

    fun openCalnoRix(
        pizza: Pizza?,
        style: PanType
    ) {
        // When the fragment has no activity, nothing happens, not even slideIn; a null pizza skips
        // the launch but still runs slideIn.
        activity?.apply {
            pizza?.let {
                // With a pending request the BOGO screen starts through plain startActivity, so
                // its result never reaches onCalnoRixResult and never closes this screen.
                if (viewModel.hasPendingRequest()) {
                    val intent = Intent(context, BogoCalnoRixActivity::class.java)
                    intent.putExtra(BogoArgumentKeys.pizzaKey, pizza)
                    this@PizzaListFragment.startActivity(intent)
                } else {
                    val intent = Intent(context, CalnoRixActivity::class.java)
                    style.putTo(intent, PanTypeKeys.panTypeKey)
                    intent.putExtra("pizza", pizza)
                    // The filter id stored from the arguments in onCreate is passed on to the next
                    // screen.
                    intent.putExtra(Params.filterIdKey, viewModel.messageLiveData.value)
                    activityResultLauncher.launch(intent)
                }
            }
            slideIn()
        }
    }

    fun setPizzaStyle(style: PanType) {
        // For example, FULL_PAN marks titleText selected with the active full-pan icon and
        // subtitleText unselected with the inactive half-pan icon. HALF_N_HALF does the reverse.
        val isFullPanSelected: Boolean = (style == PanType.FULL_PAN)
        updateTabState(binding.titleText, isFullPanSelected, true)
        updateTabState(binding.subtitleText, !isFullPanSelected, false)
        (binding.recyclerView.adapter as? PizzaListAdapter)?.style = style
    }

    fun refreshPizzaList() {
        // Returns early when the fragment is detached, so a late update does not touch the views.
        context ?: return
        binding.recyclerView.adapter?.notifyDataSetChanged()
        binding.recyclerView.animateAlphaTo(380)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            // If there are no arguments both values are null; a missing category key gives 0 from
            // getInt.
            categoryIdLiveData.value = arguments?.getInt(Params.categoryIdKey)
            messageLiveData.value = arguments?.getString(Params.filterIdKey)
            loadPizzaIfReady()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = PizzaListContainerBinding.inflate(inflater, container, false)

        return binding.root.also {
            binding.viewModel = viewModel
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // At this point no adapter is attached yet, so this first call only sets up the tabs.
        setPizzaStyle(PanType.FULL_PAN)
        binding.titleText.setOnClickListener(::onFullPanClicked)
        binding.subtitleText.setOnClickListener(::onHalfPanClicked)

        with(binding.recyclerView) {
            adapter = PizzaListAdapter(viewModel)
            itemAnimator = null
            addItemDecoration(GridSpacingDecoration(context, R.dimen.pizza_list_grid_spacing_half))
        }

        // Called here rather than in onCreate because the observers use viewLifecycleOwner and the
        // binding.
        observeViewModel()

        // The grid reports a position and style, and getPizza maps these back to a pizza before
        // the next screen opens.
        viewModel.onPizzaSelected = { position, style ->
            val pizza = viewModel.getPizza(style, position)
            openCalnoRix(pizza, style)
        }
    }

    fun updateEmptyState(isEmpty: Boolean) {
        // The loading flag arrives as isEmpty, and its negation sets the progress bar's
        // visibility.
        context ?: return
        binding.progressBar.setGoneOrVisible(!isEmpty)
    }
}
