/*
 * Both checks use equals, so DiffUtil sees any changed item as a removal plus an insertion, never
 * as an in-place content change.
 */
package cartadapter

import androidx.recyclerview.widget.DiffUtil
import app.coupon3.CouponItem

class CartItemDiffCallback : DiffUtil.ItemCallback<CouponItem>() {

    override fun areItemsTheSame(oldItem: CouponItem, newItem: CouponItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: CouponItem, newItem: CouponItem): Boolean {
        return oldItem == newItem
    }
}
