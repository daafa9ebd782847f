/*
 * Shows a mixed list of headers and coupon sections in a RecyclerView. Header items become view
 * type 0 with a MyCouponsHeaderViewHolder that receives onSeeAllClicked. CouponItem items become
 * view type 1 with a CouponSectionViewHolder that receives both coupon click callbacks.
 * onBindViewHolder picks its cast from the holder type, so the view type numbers must stay in step
 * across all three methods.
 */
package app.coupons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.MyCouponsHeaderBinding
import app.binding2.MyCouponsItemBinding
import app.coupon.ui.CouponSectionViewHolder
import app.coupon.ui.MyCouponsHeaderViewHolder
import app.coupon3.CouponItem
import app.coupon3.CouponSection
import app.coupon3.Header
import app.coupon3.HeaderBase

class MixedCouponAdapter(
    private val onSeeAllClicked: (couponKind: Int) -> Unit,
    private val onCouponItemClick: (couponId: Int?, barcodes: List<String>?, expiredDays: Int?) -> Unit,
    private val onPartnerCouponItemClick: (couponId: Int) -> Unit
) : ListAdapter<HeaderBase, RecyclerView.ViewHolder>(MixedDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // With no else branch, each HeaderBase subtype needs its own number here.
        return when (getItem(position)) {
            is Header -> 0
            is CouponItem -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is MyCouponsHeaderViewHolder -> {
                getItem(position).let { item ->
                    holder.bind((item as Header))
                }
            }
            is CouponSectionViewHolder -> {
                // Items of view type 1 are checked as CouponItem, but bind casts them to
                // CouponSection, so every CouponItem shown must also be a CouponSection or the
                // cast throws.
                getItem(position).let { item ->
                    holder.bind((item as CouponSection))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> {
                val binding = MyCouponsHeaderBinding.inflate(inflater, parent, false)
                MyCouponsHeaderViewHolder(onSeeAllClicked, binding)
            }
            1 -> {
                val binding = MyCouponsItemBinding.inflate(inflater, parent, false)
                CouponSectionViewHolder(onCouponItemClick, onPartnerCouponItemClick, binding)
            }
            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }
}
