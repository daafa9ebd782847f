/*
 * Shows a list of CouponItem2 values in a RecyclerView with two row layouts, one for normal
 * coupons and one for partner coupons. getItemViewType turns each item's subtype into a number.
 * onCreateViewHolder turns that number into the matching binding and view holder, passing in the
 * click callbacks. onBindViewHolder casts the item back to the subtype that the holder expects.
 * List updates go through ListAdapter, which compares old and new items with CouponDiffCallback.
 */
package app.coupons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CouponItemBinding
import app.binding2.CouponPartnerItemBinding
import app.coupon.ui.CouponViewHolder
import app.coupon.ui.PartnerCouponViewHolder
import app.coupon3.CouponItem2
import app.coupon3.NormalCoupon
import app.coupon3.PartnerCoupon

class CouponAdapter(
    private val onCouponItemClick: (couponId: Int?, barcodes: List<String>?, expiredDays: Int?) -> Unit,
    private val onPartnerCouponItemClick: (couponId: Int) -> Unit
) : ListAdapter<CouponItem2, RecyclerView.ViewHolder>(CouponDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so every subtype of CouponItem2 needs its own case here,
        // and the numbers 0 and 1 must match the ones in onCreateViewHolder.
        return when (getItem(position)) {
            is NormalCoupon<*> -> 0
            is PartnerCoupon -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is picked by holder type, so if the view type numbers fall out of step with
        // onCreateViewHolder, the cast throws ClassCastException.
        when (holder) {
            is CouponViewHolder -> {
                getItem(position).let { item ->
                    holder.bind((item as NormalCoupon<*>).item)
                }
            }
            is PartnerCouponViewHolder -> {
                getItem(position).let { item ->
                    holder.bind((item as PartnerCoupon).item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> {
                val binding = CouponItemBinding.inflate(inflater, parent, false)
                CouponViewHolder(onCouponItemClick, binding)
            }
            1 -> {
                val binding = CouponPartnerItemBinding.inflate(inflater, parent, false)
                PartnerCouponViewHolder(onPartnerCouponItemClick, binding)
            }
            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }
}
