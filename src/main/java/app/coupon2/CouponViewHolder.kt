/*
 * Binds one news header as a coupon filter row and labels its button for redeeming. Tapping the
 * button or the whole row reports the same pair: the shop product id, which may be null, and
 * adapterPosition. That position is read at tap time and can be NO_POSITION while the row is being
 * removed.
 */
package app.coupon2

import androidx.recyclerview.widget.RecyclerView
import app.binding2.CouponsFilterItemBinding
import app.coupon.binding.bindCouponFilterItem
import app.coupon3.NewsHeader
import com.minor.pizzacompany.R

class CouponViewHolder(
  private val onItemClicked: (Int?, Int) -> Unit,
  private val binding: CouponsFilterItemBinding
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(newsHeader: NewsHeader) {
    binding.bindCouponFilterItem(newsHeader)
    binding.filterButton.text = binding.root.context.getString(R.string.label_coupon_redeem)
    binding.filterButton.setOnClickListener {
      onItemClicked(newsHeader.shopProduct?.shopProductID, adapterPosition)
    }

    itemView.setOnClickListener {
      onItemClicked(newsHeader.shopProduct?.shopProductID, adapterPosition)
    }
  }
}
