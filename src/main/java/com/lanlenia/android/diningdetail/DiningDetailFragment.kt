package com.lanlenia.android.diningdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.binding2.FragmentDiningDetailBinding
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.selectstore.SelectStoreActivity
import com.minor.pizzacompany.R
import constants.ArgumentKeys
import constants.MenuArgumentKeys
import dagger.hilt.android.AndroidEntryPoint

/**
 * The form of DiningDetailActivity: delivery or pick-up, now or at a chosen date and time, and the
 * dipper choice. The binding hands the taps to the activity's view model, which the activity's
 * confirm button saves; this fills the date and time pickers (position 0 is the prompt, as the
 * view model's selectDateSlot and selectTimeSlot expect) and asks for a store when pick-up has
 * none; the delivery address is the one chosen on the cart's location screens.
 */
@AndroidEntryPoint
class DiningDetailFragment : Hilt_DiningDetailFragment<DiningDetailViewModel>() {

    override val viewModel: DiningDetailViewModel by activityViewModels()

    private lateinit var binding: FragmentDiningDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dining_detail, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fill(binding.leftSpinner, viewModel.getDateLabels(requireContext())) { viewModel.selectDateSlot(it) }
        viewModel.selectedDate.observe(viewLifecycleOwner) { fillTimeSlots() }
        viewModel.timeSlotsChangedEvent.observe(viewLifecycleOwner) { fillTimeSlots() }
        viewModel.pickUpStoreEvent.observe(viewLifecycleOwner) {
            startActivityForResult(Intent(requireContext(), SelectStoreActivity::class.java), REQUEST_STORE)
        }
        viewModel.loadOrderDetails()
    }

    private fun fillTimeSlots() {
        fill(binding.rightSpinner, viewModel.getTimeSlots().orEmpty()) { viewModel.selectTimeSlot(it) }
    }

    private fun fill(spinner: Spinner, labels: List<String>, onSelected: (Int) -> Unit) {
        spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
            listOf(getString(R.string.label_select)) + labels)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onSelected(position)
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_STORE -> data?.getParcelableExtra<Store>("pick_up_branch")?.let {
                viewModel.selectedStore = it
                viewModel.pickUpStore.value = it
            }
        }
    }

    companion object {
        private const val REQUEST_STORE = 9102

        fun getInstance(isMinimumOrderAmountNotReached: Boolean, isForMenu: Boolean) = DiningDetailFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ArgumentKeys.IS_MINIMUM_ORDER_AMOUNT_NOT_REACHED, isMinimumOrderAmountNotReached)
                putBoolean(MenuArgumentKeys.IS_FOR_MENU, isForMenu)
            }
        }
    }
}
