/*
 * Shows shop products in coupon filter rows, diffed with ItemDiffCallback whenever a new list is
 * submitted. Each row is inflated from the coupon filter binding and given the click callback,
 * which takes a nullable Int and an Int.
 */
package app.itemlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding2.CouponsFilterItemBinding
import app.coupon3.ShopProduct
import app.coupons.ui.CouponViewHolder

class ItemListAdapter(
    private val onItemClicked: (Int?, Int) -> Unit
) : ListAdapter<ShopProduct, CouponViewHolder>(ItemDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder =
        CouponsFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { binding -> CouponViewHolder(onItemClicked, binding) }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
