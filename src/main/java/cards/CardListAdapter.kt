/*
 * Displays a diffed list of card items in a RecyclerView. getItemViewType maps each item subtype
 * to a view type, onCreateViewHolder builds the matching holder from that type, and
 * onBindViewHolder binds according to the holder's class. The constructor callbacks go to holders
 * at creation: check and delete callbacks to card rows, and the add-new-card callback to the empty
 * row. Lists are diffed through ListAdapter with CardDiffCallback.
 */
package cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CreditCardFooterBinding
import app.binding2.CreditCardItemBinding
import payment.card.CardItemBase
import payment.card.CardItemEmpty
import payment.card.CreditCardItem
import ui.creditcard.AddCardViewHolder
import ui.creditcard.CreditCardViewHolder

class CardListAdapter(
    private val onItemChecked: (selectedPosition: Int) -> Unit,
    private val onDeleteClicked: (selectedPosition: Int) -> Unit,
    private val onAddNewCardClicked: () -> Unit
) : ListAdapter<CardItemBase, RecyclerView.ViewHolder>(CardDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch yet returns a value, so CardItemBase must be sealed with
        // exactly these two subtypes.
        return when (getItem(position)) {
            is CreditCardItem -> VIEWTYPE_CREDITCARD
            is CardItemEmpty -> VIEWTYPE_EMPTY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CreditCardViewHolder ) {
            // The cast holds because only CREDITCARD positions produce a CreditCardViewHolder.
            holder.bind((getItem(position) as CreditCardItem).card)
        } else if (holder is AddCardViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEWTYPE_CREDITCARD -> CreditCardViewHolder(onItemChecked, onDeleteClicked, CreditCardItemBinding.inflate(inflater, parent, false))
            VIEWTYPE_EMPTY -> AddCardViewHolder(onAddNewCardClicked, CreditCardFooterBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    companion object {
        private const val VIEWTYPE_CREDITCARD = 0
        private const val VIEWTYPE_EMPTY = 1
    }
}
