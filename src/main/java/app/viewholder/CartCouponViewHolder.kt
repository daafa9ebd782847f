package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemCartDiscountBinding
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
            // The status label is hidden when a description exists and shown otherwise,
            // so a recycled holder gets the right state.
            tvItemCartDiscountStatus.setGoneOrVisible(!description.isNullOrEmpty())
            tvItemCartDiscountTitle.text = title
            tvItemCartDiscountDescription.text = description
            tvItemCartDiscountTitle.setGoneOrVisible(title.isNullOrEmpty())
            tvItemCartDiscountDescription.setGoneOrVisible(description.isNullOrEmpty())
        }
    }
}
