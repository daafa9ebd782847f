/*
 * Shows one saved card row with its masked number, expiry and selection state, and reports taps on
 * the row or on the delete text by adapter position.
 */
package ui.creditcard

import androidx.recyclerview.widget.RecyclerView

import app.binding2.CreditCardItemBinding

import com.minor.pizzacompany.R
import com.lanlenia.android.creditcard.entity.CreditCard

class CreditCardViewHolder(
    private val onItemChecked: ((Int) -> Unit),
    private val onDeleteClicked: ((Int) -> Unit),
    private val binding: CreditCardItemBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(card: CreditCard?) {
        binding.numberText.text = "****${card?.lastDigits}"
        binding.expireDateText.text = binding.root.context.getString(
            R.string.label_credit_card_expri_date,
            card?.expirationMonth,
            card?.expirationYear
        )

        binding.radioButton.isChecked = card?.isSelected ?: false

        // The position is read at click time, not at bind time, so it follows later moves of the
        // row in the adapter.
        itemView.setOnClickListener {
            onItemChecked(adapterPosition)
        }

        binding.deleteText.setOnClickListener {
            onDeleteClicked(adapterPosition)
        }
    }
}
