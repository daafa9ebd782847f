/*
 * Shows NewsHeader items in rows inflated from CouponsFilterItemBinding. ListAdapter diffs each
 * submitted list with ItemDiffCallback and rebinds only the rows that changed. Every holder gets
 * the same click callback.
 */
package store.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding2.CouponsFilterItemBinding
import app.coupon3.NewsHeader
import coupon.ui.CouponViewHolder
import itemlist.ItemDiffCallback

/**
 * The flash-deal coupons: each row reports its product id and position to onItemClicked.
 */
class StoreListAdapter(
    private val onItemClicked: (Int?, Int) -> Unit
) : ListAdapter<NewsHeader, CouponViewHolder>(ItemDiffCallback()) {

    /**
     * The binding is inflated with attachToParent false, because RecyclerView attaches the row
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder =
        CouponViewHolder(onItemClicked, CouponsFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
