package com.lanlenia.android.benefits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.lanlenia.android.membercard.cards.banner.MemberCardBannerViewModel
import com.minor.pizzacompany.R

/**
 * Asks before an expired member card is removed from the account; confirming deletes it through
 * the member-card view model that the card banner uses, kept by the activity so that the call
 * outlives this dialog.
 */
class DeleteCardDialogFragment : DialogFragment() {

    private val viewModel: MemberCardBannerViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ConfirmDeleteCardBinder(inflater.inflate(R.layout.dialog_fragment_delete_card, container, false))
        binding.confirmButton.setOnClickListener {
            dismiss()
            viewModel.deleteCard(requireArguments().getString(ARG_CARD_NUMBER))
        }
        binding.cancelButton.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        private const val ARG_CARD_NUMBER = "card_number"

        fun newInstance(cardNumber: String) = DeleteCardDialogFragment().apply {
            arguments = bundleOf(ARG_CARD_NUMBER to cardNumber)
        }
    }
}
