package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemCartDiscountBinding
import app.ui.ext.makeGone
import app.ui.ext.setGoneOrVisible
import com.lanlenia.android.common.entity.cart.SyncCartCoupon

class CartCouponViewHolder(private val binding: ItemCartDiscountBinding) :
    RecyclerView.ViewHolder(
        binding.root
    ) {
    fun bindCoupon(coupon: SyncCartCoupon) {
        with(binding) {
            // Trimming makes whitespace-only text count as empty in the checks below.
            val title = coupon.title?.trim()
            val description = coupon.condition?.trim()
            // The status label is hidden only when a description exists and is never shown again
            // here, so a recycled holder keeps it hidden.
            if (!description.isNullOrEmpty()) tvItemCartDiscountStatus.makeGone()
            tvItemCartDiscountTitle.text = title
            tvItemCartDiscountDescription.text = description
            tvItemCartDiscountTitle.setGoneOrVisible(title.isNullOrEmpty())
            tvItemCartDiscountDescription.setGoneOrVisible(description.isNullOrEmpty())
        }
    }
}
