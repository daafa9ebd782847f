/*
 * Treats two coupon items as the same row only when they are equal, so any changed field shows as
 * a removal plus an insertion.
 */
package app.coupons

import androidx.recyclerview.widget.DiffUtil
import app.coupon3.CouponItem2

internal class CouponDiffCallback : DiffUtil.ItemCallback<CouponItem2>() {

    override fun areItemsTheSame(
        oldItem: CouponItem2,
        newItem: CouponItem2
    ) = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: CouponItem2,
        newItem: CouponItem2
    ) = oldItem == newItem
}
