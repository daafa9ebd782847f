/*
 * Shows a two-column grid of pizzas from BogoPizzaToppingViewModel and handles a tap in one of two
 * ways. In change mode the tapped pizza goes back to the caller as the activity result. Otherwise
 * BogoCalnoRixActivity is opened with both the view model's selectedPizza and the tapped pizza.
 * onViewCreated passes the arguments to the view model before it reads the title and loads pizzas,
 * and the observers update the progress bar and redraw the list when data arrives.
 */
package com.lanlenia.android.bogo.calnorix.pizzatopping

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.android.bogo.calnorix.BogoCalnoRixActivity
import app.base.BaseFragment
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.pizza.pizzalist.GridSpacingDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.CalnoRixToppingBinding
import datetime.ProgressDialogHost
import app.ui.ext.animateAlphaTo
import app.ui.ext.setGoneOrVisible
import app.ui.extensions.slideIn
import constants.BogoArgumentKeys
import constants.Params
import app.ui.extensions.setResult
import app.ui.extensions.finish
import progress.PizzaTracker

@AndroidEntryPoint
class BogoPizzaToppingFragment :
    BaseFragment<BogoPizzaToppingViewModel>(),
    ProgressDialogHost {

    private lateinit var binding: CalnoRixToppingBinding

    /**
     * The view model is owned by this fragment but created with the host activity's default
     * factory.
     */
    override val viewModel: BogoPizzaToppingViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    override val progressDialog: PizzaTracker by lazy { PizzaTracker() }

    override val dialogFragmentManager: FragmentManager by lazy { childFragmentManager }

    companion object {
        /**
         * Uses the same keys that the host activity reads from its intent.
         */
        fun newInstance(pizza: Pizza?, isChangeMode: Boolean, pizzaId: String?): BogoPizzaToppingFragment {

            val fragment = BogoPizzaToppingFragment()
            val arguments = Bundle()

            arguments.putParcelable(BogoArgumentKeys.pizzaKey(), pizza)
            arguments.putBoolean(BogoArgumentKeys.changeModeKey(), isChangeMode)
            arguments.putString(Params.pizzaIdKey(), pizzaId)

            fragment.arguments = arguments

            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = CalnoRixToppingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // readArguments runs first, so titleResId and isChangeMode reflect the arguments when they
        // are used below.
        arguments?.let { viewModel.readArguments(it) }

        activity?.setTitle(getString(viewModel.titleResId))

        viewModel.loadPizzas()

        binding.rvCalnoRixTopping.apply {

            // The adapter receives the view model itself and reports tapped positions through
            // onPizzaSelected.
            val toppingAdapter = ToppingAdapter(viewModel)
            toppingAdapter.onItemClickListener = ::onPizzaSelected
            adapter = toppingAdapter

            layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            addItemDecoration(GridSpacingDecoration(context, R.dimen.pizza_list_grid_spacing_half))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.loading.observe(viewLifecycleOwner) {
            setLoadingState(it)
        }

        // A null value is ignored, and any list ends the loading state and rebinds all rows.
        viewModel.pizzaList.observe(viewLifecycleOwner) {
            it?.let {
                setLoadingState(false)
                refreshRecyclerView()
            }
        }
    }

    fun setLoadingState(loading: Boolean) {
        binding.progressBar.setGoneOrVisible(!loading)
    }

    fun onPizzaSelected(position: Int) {
        if (viewModel.isChangeMode) {

            val intent = Intent()

            // The default crust is chosen and quantity is set to 1 before the pizza is handed on.
            viewModel.pizzaList.value?.get(position)?.let { pizza ->

                viewModel.selectDefaultCrust(pizza)
                pizza.quantity = 1

                intent.putExtra("pizza", pizza)
            }

            // The result is RESULT_OK even when the pizza list is null; in that case the intent
            // carries no pizza extra.
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {

            val intent = Intent(context, BogoCalnoRixActivity::class.java)

            viewModel.pizzaList.value?.get(position)?.let { pizza ->

                viewModel.selectDefaultCrust(pizza)

                pizza.quantity = 1

                intent.putExtra(BogoArgumentKeys.pizzaKey(), viewModel.selectedPizza)

                intent.putExtra(BogoArgumentKeys.clickedPizzaKey(), pizza)
            }

            // slideIn is applied to the host activity before the next activity starts.
            activity?.slideIn()

            startActivity(intent)
        }
    }

    fun refreshRecyclerView() {
        // Every row is rebound, and then the list is animated with animateAlphaTo.
        binding.rvCalnoRixTopping.adapter?.notifyDataSetChanged()
        binding.rvCalnoRixTopping.animateAlphaTo(380L)
    }
}
