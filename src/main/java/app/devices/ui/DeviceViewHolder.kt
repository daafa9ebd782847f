package app.devices.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding2.CouponsFilterItemBinding
import app.coupon.binding.bindCouponListItem
import app.coupon3.Coupon2
import com.minor.pizzacompany.R

/**
 * A ready-to-use coupon row: the button and the row report the coupon's cart id and the row
 * position.
 */
class DeviceViewHolder(
    private val onItemClicked: (Int?, Int) -> Unit,
    private val binding: CouponsFilterItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Coupon2) {
        binding.bindCouponListItem(item)
        binding.filterButton.text = binding.root.context.getString(R.string.label_use_now)
        binding.filterButton.setOnClickListener { onItemClicked(item.shopCartID, adapterPosition) }
        itemView.setOnClickListener { onItemClicked(item.shopCartID, adapterPosition) }
    }
}
