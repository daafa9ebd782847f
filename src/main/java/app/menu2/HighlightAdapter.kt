/*
 * Renders a mixed highlight list as two row kinds: a header row with a see-all action and a row
 * holding a list of TorveTia filters. getItemViewType maps each entry's subtype to 0 or 1, and
 * onCreateViewHolder turns that number into the matching holder. onBindViewHolder then casts the
 * item back to the subtype the holder expects. Lists arrive through ListAdapter and are diffed
 * with PizzaHighlightDiffCallback.
 */
package app.menu2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.PizzaHighlightSectionBinding
import app.binding2.PizzaSectionHeaderBinding
import com.lanlenia.android.common.entity.pizza.TorveTia
import com.lanlenia.android.menu.entity.PizzaHighlight
import com.lanlenia.android.menu.entity.PizzaHighlightHeader
import com.lanlenia.android.menu.entity.PizzaHighlightItem
import viewholder.FilterListViewHolder
import viewholder.SeeAllViewHolder

class HighlightAdapter(private val onSeeAllClicked: () -> Unit, private val onItemClicked: (filter: TorveTia, position: Int) -> Unit): ListAdapter<PizzaHighlight, RecyclerView.ViewHolder>(PizzaHighlightDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because the view type and the holder kind both come from the same item
        // subtype; holders of any other type are left unbound.
        when(holder) {
            is SeeAllViewHolder ->  holder.bindTitle((getItem(position) as PizzaHighlightHeader).title)
            is FilterListViewHolder -> holder.bindItems((getItem(position) as PizzaHighlightItem).items)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            0 -> SeeAllViewHolder(onSeeAllClicked, PizzaSectionHeaderBinding.inflate(layoutInflater, parent, false))
            1 -> FilterListViewHolder(onItemClicked, PizzaHighlightSectionBinding.inflate(layoutInflater, parent, false))
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Any PizzaHighlight subtype other than header or item throws here, before a holder is
     * created.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is PizzaHighlightHeader -> 0
            is PizzaHighlightItem -> 1
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
}
