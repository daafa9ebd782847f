/*
 * Compares Coupon2 items by equality for both identity and contents, so an unequal item is removed
 * and reinserted rather than updated.
 */
package adapter

import androidx.recyclerview.widget.DiffUtil
import app.coupon3.Coupon2

class ItemDiffCallback : DiffUtil.ItemCallback<Coupon2>() {
    override fun areItemsTheSame(oldItem: Coupon2, newItem: Coupon2): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Coupon2, newItem: Coupon2): Boolean = oldItem == newItem
}
