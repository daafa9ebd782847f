/*
 * Shows the cart's coupons as a diffed list, choosing one of two layouts per coupon from its
 * isValid flag. Valid coupons get CartDiscountItemBinding in a CartCouponTitleViewHolder. All
 * others get ItemCartDiscountBinding in a CartCouponViewHolder. Binding then dispatches on the
 * holder's class.
 */
package app.cart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CartDiscountItemBinding
import app.binding2.ItemCartDiscountBinding
import app.viewholder.CartCouponTitleViewHolder
import app.viewholder.CartCouponViewHolder
import com.lanlenia.android.common.entity.cart.SyncCartCoupon

internal class CartCouponAdapter : ListAdapter<SyncCartCoupon, RecyclerView.ViewHolder>(CouponDiffCallback()) {

    /**
     * Internal view type ids; any other id falls back to the valid-coupon layout in
     * onCreateViewHolder.
     */
    private val couponViewType = 1
    private val bogoViewType = 2

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val coupon = getItem(position)
        // Dispatch on the holder class, which getItemViewType has already matched to the coupon's
        // isValid state.
        when (holder) {
            is CartCouponTitleViewHolder -> holder.bindCoupon(coupon)
            is CartCouponViewHolder -> holder.bindCoupon(coupon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            couponViewType -> {
                val binding = CartDiscountItemBinding.inflate(layoutInflater, parent, false)
                CartCouponTitleViewHolder(binding)
            }
            bogoViewType -> {
                val binding = ItemCartDiscountBinding.inflate(layoutInflater, parent, false)
                CartCouponViewHolder(binding)
            }
            else -> {
                val binding = CartDiscountItemBinding.inflate(layoutInflater, parent, false)
                CartCouponTitleViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isValid) couponViewType else bogoViewType
    }
}
