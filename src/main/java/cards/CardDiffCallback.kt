/*
 * Compares card items for DiffUtil by equality for both identity and contents, so any changed
 * field counts as a different item.
 */
package cards

import androidx.recyclerview.widget.DiffUtil
import payment.card.CardItemBase

internal class CardDiffCallback : DiffUtil.ItemCallback<CardItemBase>() {
    override fun areItemsTheSame(oldItem: CardItemBase, newItem: CardItemBase): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: CardItemBase, newItem: CardItemBase): Boolean {
        return oldItem == newItem
    }
}
