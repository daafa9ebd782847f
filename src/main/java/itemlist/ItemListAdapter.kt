/*
 * Shows news headers as coupon rows in a diffing list adapter. Each row is inflated from the
 * filter item binding and gets the click callback, which receives an optional item name and a
 * price.
 */
package itemlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.coupon2.CouponViewHolder
import app.binding2.CouponsFilterItemBinding
import app.coupon3.NewsHeader

class ItemListAdapter(
    private val onItemClicked: (itemName:Int?, price:Int) -> Unit
) : ListAdapter<NewsHeader, CouponViewHolder>(ItemDiffCallback()) {


     override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CouponViewHolder {
        // The row is inflated without attaching to the parent, since the RecyclerView attaches it
        // itself.
        val binding =
            CouponsFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CouponViewHolder(onItemClicked, binding)
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
