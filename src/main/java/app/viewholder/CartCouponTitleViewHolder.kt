/*
 * Binds a cart coupon's trimmed title into a view-binding row, reusing the binding's root as the
 * item view.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.binding2.CartDiscountItemBinding
import com.lanlenia.android.common.entity.cart.SyncCartCoupon

class CartCouponTitleViewHolder(private val binding: CartDiscountItemBinding) :
    RecyclerView.ViewHolder(
        binding.root
    ) {
    fun bindCoupon(coupon: SyncCartCoupon) {
        // A null title sets null text, which a TextView shows as empty.
        binding.titleText.text = coupon.title?.trim()
    }
}
