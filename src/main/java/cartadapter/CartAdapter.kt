/*
 * Shows a list of coupon items as two kinds of row: expired coupons and used coupons. The item's
 * subclass picks a view type, the view type picks the holder class, and binding casts the item
 * back to reach its wrapped `item`. Only used-coupon rows get the click callback. When a
 * used-coupon row is recycled, its timer is cancelled.
 */
package cartadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CouponItemBinding2
import app.binding2.UsedCouponsItemBinding
import app.coupon.CouponFilterViewHolder
import app.coupon.CouponItemViewHolder
import app.coupon3.CouponItem
import app.coupon3.ExpiredCoupon
import app.coupon3.UsedCoupon

class CartAdapter(
    private val onItemClicked: (Int?) -> Unit
) : ListAdapter<CouponItem, RecyclerView.ViewHolder>(CartItemDiffCallback()) {

    /**
     * These numbers must match the branches in onCreateViewHolder. Any other CouponItem subclass
     * throws, so the submitted list may hold only these two kinds.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ExpiredCoupon -> 0
        is UsedCoupon -> 1
        else -> throw IllegalArgumentException("Invalid item")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CouponFilterViewHolder) {
            // The safe cast passes null to bind if the item doesn't match the holder. Normally it
            // does match: a UsedCoupon gets type 1, which creates a CouponFilterViewHolder.
            holder.bind((getItem(position) as? UsedCoupon)?.item)
        } else if (holder is CouponItemViewHolder) {
            holder.bind((getItem(position) as? ExpiredCoupon)?.item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> CouponItemViewHolder(
                CouponItemBinding2.inflate(inflater, parent, false)
            )
            // Only this holder receives onItemClicked, so expired-coupon rows have no click
            // callback from the adapter.
            1 -> CouponFilterViewHolder(
                onItemClicked, UsedCouponsItemBinding.inflate(inflater, parent, false)
            )
            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    /**
     * The superclass runs first, then the timer is stopped so a reused row doesn't keep ticking
     * for its old item.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is CouponFilterViewHolder) {
            holder.cancelTimer()
        }
    }
}
