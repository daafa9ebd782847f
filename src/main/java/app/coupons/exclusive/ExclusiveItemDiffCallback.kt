/*
 * Tells DiffUtil how to compare ExclusiveItem values. Both checks use equals, so an item with any
 * changed field shows as a removal plus an insertion, not an in-place change.
 */
package app.coupons.exclusive

import androidx.recyclerview.widget.DiffUtil

import com.lanlenia.android.coupons.entity.ExclusiveItem

internal class ExclusiveItemDiffCallback : DiffUtil.ItemCallback<ExclusiveItem>() {

    override fun areContentsTheSame(oldItem: ExclusiveItem, newItem: ExclusiveItem): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: ExclusiveItem, newItem: ExclusiveItem): Boolean = oldItem == newItem
}
