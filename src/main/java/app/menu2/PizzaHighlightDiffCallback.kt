/*
 * Uses equals both for identity and for contents, so an entry that changes in any field is diffed
 * as a removal plus an insertion.
 */
package app.menu2

import androidx.recyclerview.widget.DiffUtil
import com.lanlenia.android.menu.entity.PizzaHighlight

class PizzaHighlightDiffCallback : DiffUtil.ItemCallback<PizzaHighlight>() {
    override fun areItemsTheSame(oldItem: PizzaHighlight, newItem: PizzaHighlight): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: PizzaHighlight, newItem: PizzaHighlight): Boolean {
        return oldItem == newItem
    }

}
