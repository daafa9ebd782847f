/*
 * Compares cart coupons for ListAdapter diffing using equality for both checks, so an edited
 * coupon counts as a removed item plus an inserted one.
 */
package app.cart.adapter

import androidx.recyclerview.widget.DiffUtil
import com.lanlenia.android.common.entity.cart.SyncCartCoupon

internal class CouponDiffCallback : DiffUtil.ItemCallback<SyncCartCoupon>() {
    override fun areItemsTheSame(oldItem: SyncCartCoupon, newItem: SyncCartCoupon): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: SyncCartCoupon, newItem: SyncCartCoupon): Boolean =
        oldItem == newItem

}
