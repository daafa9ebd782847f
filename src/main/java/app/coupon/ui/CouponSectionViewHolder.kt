/*
 * Binds one coupon section row by filling a nested horizontal RecyclerView with a new
 * CouponAdapter, which receives both click callbacks from the outer list. Each bind builds a fresh
 * adapter and layout manager, then submits the section's coupon items.
 */
package app.coupon.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.MyCouponsItemBinding
import app.coupon3.CouponSection
import app.coupons.CouponAdapter
import com.lanlenia.android.coupons.ItemSpacingDecoration

class CouponSectionViewHolder(
    private val onCouponItemClick: (Int?, List<String>?, Int?) -> Unit,
    private val onPartnerCouponItemClick: (Int) -> Unit,
    private val binding: MyCouponsItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(couponItem: CouponSection) {
        with (binding) {
            val couponAdapter = CouponAdapter(onCouponItemClick, onPartnerCouponItemClick)

            rvMyCoupons.apply {
                layoutManager = LinearLayoutManager(
                    rvMyCoupons.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

                // The holder is reused across binds, so the spacing decoration is added only on
                // the first bind; without this check every rebind would stack one more spacing.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        ItemSpacingDecoration(
                            rvMyCoupons.context
                        )
                    )
                }

                adapter = couponAdapter
            }

            couponAdapter.submitList(couponItem.couponItems)
        }
    }
}
