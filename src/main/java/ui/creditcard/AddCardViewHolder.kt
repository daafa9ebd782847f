/*
 * Footer row holder whose bind wires the add-card text to the supplied callback; it renders no
 * data.
 */
package ui.creditcard

import androidx.recyclerview.widget.RecyclerView

import app.binding2.CreditCardFooterBinding

class AddCardViewHolder(
    private val onAddNewCardClicked: (() -> Unit),
    private val binding: CreditCardFooterBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind() {
        binding.addCardText.setOnClickListener {
            onAddNewCardClicked()
        }
    }
}
