/*
 * Binds a coupon into a filter-item row. It fills the fields through bindCouponFilterItem, then
 * relabels the button. Both the button and the whole row call the same callback with the coupon's
 * shop product id (null when there is no shop product) and the holder's current adapter position.
 */
package coupon.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.coupon.binding.bindCouponFilterItem
import com.minor.pizzacompany.R
import app.binding2.CouponsFilterItemBinding
import app.coupon3.NewsHeader as Coupon

class CouponViewHolder(
    private val onItemClicked: (Int?, Int) -> Unit,
    private val binding: CouponsFilterItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Coupon) {
        binding.bindCouponFilterItem(item)

        // Runs after bindCouponFilterItem, so this label replaces any button text set there.
        binding.filterButton.text = binding.root.context.getString(R.string.label_coupon_collect_now)
        binding.filterButton.setOnClickListener { onCollectNowClick(item, it) }

        itemView.setOnClickListener{ onItemClick(item, it) }
    }

    private fun onCollectNowClick(item: Coupon, view: View){
        onItemClicked.invoke(item.shopProduct?.shopProductID, adapterPosition)
    }

    private fun onItemClick(item: Coupon, view: View){
        onItemClicked.invoke(item.shopProduct?.shopProductID, adapterPosition)
    }
}
