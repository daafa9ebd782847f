/*
 * Shows the saved credit cards and lets the user pick, delete or add one, returning the choice to
 * the calling activity. The view model's state stream drives the screen: each state redraws the
 * list, finishes with the selected card or calls a lifecycle-observer registration method. The
 * busy flag, read from the arguments before the first load, decides both the back-press
 * confirmation and which request code the add-card screen is started with. Results leave through
 * setActivityResult followed by finishActivity.
 */
package com.lanlenia.android.creditcard

import app.action.CardsLoaded
import app.action.CardsUpdated
import app.action.EmptyShortcut
import app.action.FilteredCardsLoaded
import app.action.NoOp
import app.action.ShowLoading
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cards.CardListAdapter
import com.minor.pizzacompany.R
import com.lanlenia.android.addcreditcard.AddCreditCardActivity
import com.lanlenia.android.creditcard.entity.CreditCard
import app.binding2.CreditCardListBinding
import app.binding2.TpcDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import viewbinding.viewBinding
import extra.Keys
import app.ui.kit.TpcDialogFragment
import app.ui.extensions.slideIn
import payment.card.CardItemBase
import app.ui.extensions.finishActivity
import app.ui.extensions.setActivityResult
import app.ui.util.createConfirmDialog

@AndroidEntryPoint
class CreditCardListFragment :
    Hilt_CreditCardListFragment<CreditCardListViewModel>(R.layout.fragment_credit_card_list) {

    private val binding by viewBinding(CreditCardListBinding::bind)
    /**
     * Built lazily so its callbacks can reach viewModel; checking a card selects it, delete asks
     * for confirmation, and the add entry opens the add-card screen.
     */
    private val adapter by lazy {
        CardListAdapter(onItemChecked = {
            viewModel.selectCard(it)
        }, onDeleteClicked = { position ->
            showDeleteDialog(position)
        }, onAddNewCardClicked = {
            startAddCardActivity()
        })
    }
    val viewModel by viewModels<CreditCardListViewModel>()
    override fun createViewModel() = viewModel

    override fun observeViewModel() {
        super.observeViewModel()
        // Observed with the view lifecycle so updates stop when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) {
            when {
                it == NoOp -> {
                    registerLifecycleObserver()
                }
                // EmptyShortcut ends the screen at once with whatever card the view model reports
                // as selected.
                it == EmptyShortcut -> {
                    finishWithCard(viewModel.getSelectedCard())
                }
                it is CardsLoaded -> {
                    showCards(it.cards)
                }
                it is FilteredCardsLoaded -> {
                    showFilteredCards(it.cards)
                }
                it is ShowLoading -> {
                    registerLifecycleObserverSafely()
                }
                it is CardsUpdated -> {
                    // A new list is submitted and the whole list is then redrawn.
                    adapter.submitList(it.cards.toList())
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    fun handleBackPress() {
        when {
            // no card selected: offer switching to cash payment before leaving
            viewModel.allCardsDefault() && viewModel.busy -> {
                // Only the confirm action chooses cash payment and finishes.
                activity?.createConfirmDialog(getString(R.string.label_no_card_selected_change_to_cash), { _, _ ->
                    viewModel.chooseCashPayment()
                    finishActivity()
                })?.show()
            }
            else -> {
                // Any other case leaves with RESULT_CANCELED and no data.
                setActivityResult(Activity.RESULT_CANCELED)
                finishActivity()
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed add-card results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // 1009: pass the added card back to the caller, 1008: reload the list
            when (requestCode) {
                1009 -> {
                    setActivityResult(resultCode, data)
                    finishActivity()
                }
                1008 -> {
                    viewModel.getCreditCardList()
                }
            }
        }
    }

    private fun startAddCardActivity() {
        // Skipped when the fragment is not attached to an activity.
        activity?.let { safeContext ->
            val intent = Intent(context, AddCreditCardActivity::class.java)
            // The request code chosen here picks which onActivityResult branch handles the added
            // card.
            if (viewModel.busy) {
                startActivityForResult(intent, 1009)
            } else {
                startActivityForResult(intent, 1008)
            }
            safeContext.slideIn()
        }
    }

    private fun finishWithCard(data: CreditCard?) {
        viewModel.chooseCreditCardPayment()
        val intent = Intent().apply {
            // A null card still finishes with RESULT_OK, just without the extra.
            data?.let {
                putExtra("credit_card_object", it)
            }
        }
        setActivityResult(Activity.RESULT_OK, intent)
        finishActivity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Runs after setupViews so busy is set before the first load.
        viewModel.getCreditCardList()
    }

    private fun setupViews() {
        val binding = binding
        // Defaults to true when arguments or the key are missing; newInstance always stores it.
        viewModel.busy = arguments?.getBoolean(Keys.BUSY, true) ?: true
        binding.cardList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            // Qualified to pick the fragment's adapter over the RecyclerView's own adapter
            // property.
            adapter = this@CreditCardListFragment.adapter
        }
        binding.addCardButton.setOnClickListener {
            viewModel.setDefaultCreditCard()
        }
    }

    private fun showDeleteDialog(position: Int) {
        // A fresh dialog layout is inflated for each request and wrapped in a dialog fragment
        // shown on the child fragment manager.
        val binding = TpcDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val tpcDialogFragment = TpcDialogFragment.fromView(binding.root)
        binding.titleText.text = getString(R.string.label_confirm_to_delete_credit_card_dialog_title)
        binding.descText.text = getString(R.string.label_confirm_to_delete_credit_card_desc)
        binding.positiveButton.text = getString(R.string.label_confirm)
        binding.negativeButton.text = getString(R.string.label_cancel)
        binding.positiveButton.setOnClickListener {
            tpcDialogFragment.dismiss()
            // The dialog is dismissed before deletion; the position is the one captured when
            // delete was tapped.
            viewModel.deleteCreditCard(position)
        }
        binding.negativeButton.setOnClickListener {
            tpcDialogFragment.dismiss()
        }
        tpcDialogFragment.show(
            childFragmentManager,
            CreditCardListFragment::class.simpleName
        )
    }

    private fun showCards(cards: List<CardItemBase>) {
        binding.addCardButton.isEnabled = true
        // The count shown is one less than the list size, so four items are labelled "(3)".
        binding.allLabel.text = "${getString(R.string.label_all_credit_card)} (${cards.size - 1})"
        adapter.submitList(cards.toList())
    }

    private fun showFilteredCards(cards: List<CardItemBase>) {
        adapter.submitList(cards.toList())
        // While filtered, adding is disabled and the label carries no count.
        binding.addCardButton.isEnabled = false
        binding.allLabel.text = getString(R.string.label_all_credit_card)
    }

    companion object {
        fun newInstance(busy: Boolean, swapScreen: Boolean) : CreditCardListFragment {
            // Flags are stored in the arguments bundle so they survive fragment recreation.
            return CreditCardListFragment().apply {
                val bundle = Bundle().apply {
                    putBoolean(Keys.BUSY, busy)
                    putBoolean(Keys.SWAP_SCREEN, swapScreen)
                }
                arguments = bundle
            }
        }
    }
}
