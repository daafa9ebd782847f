/*
 * Tells the list differ how to compare news headers, using plain equality for both identity and
 * contents.
 */
package itemlist

import androidx.recyclerview.widget.DiffUtil
import app.coupon3.NewsHeader

internal class ItemDiffCallback : DiffUtil.ItemCallback<NewsHeader>() {

    override fun areContentsTheSame(oldItem: NewsHeader, newItem: NewsHeader): Boolean {
        return oldItem == newItem
    }

    /**
     * Because this uses full equality too, a header with any changed field counts as a different
     * item, not an updated one.
     */
    override fun areItemsTheSame(oldItem: NewsHeader, newItem: NewsHeader): Boolean {
        return oldItem == newItem

    }
}
