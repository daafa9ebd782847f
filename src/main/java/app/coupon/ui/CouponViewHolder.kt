/*
 * Renders one card that can show a deal, a coupon or a point-redeemable product, picking the
 * binder by the item's runtime type. Each binder fills the same title, image, button label and
 * validity text, then wires both the button and the whole card to the single onCouponItemClick
 * callback. That callback gets an ID, a list of tags naming the kind of action, and the adapter
 * position read when the click happens.
 */
package app.coupon.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CouponItemBinding
import app.coupon3.Coupon
import app.coupon3.NewsHeader
import app.coupon3.ShopProduct
import app.textutil.formatDateLocalized
import app.textutil.parseDate
import app.ui.ext.loadImage
import com.minor.pizzacompany.R

class CouponViewHolder(
    private val onCouponItemClick: (Int?, List<String>?, Int?) -> Unit,
    private val binding: CouponItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Only these three types are bound; any other value, including null, leaves the views and
     * listeners as the previous bind set them.
     */
    fun bind(item: Any?) {
        when (item) {
            is NewsHeader -> bindDeal(item)
            is Coupon -> bindCoupon(item)
            is ShopProduct -> bindPointItem(item)
        }
    }

    private fun bindCoupon(coupon: Coupon?) {
        with (binding) {
            titleText.text = coupon?.shopProductTitle

            couponImage.loadImage(
                coupon?.image,
                root.context.getDrawable(R.drawable.place_holder)
            )

            useButton.text = root.context.getString(R.string.label_use_now)

            // The end date string must match the given pattern; if the date is missing the chain
            // yields null, and that null is passed as the format argument below.
            val expiryDate = coupon?.dateActiveEnd
                ?.parseDate("yyyy-MM-dd HH:mm:ss")
                ?.formatDateLocalized("d MMM yyyy")

            validText.text = root.context.getString(R.string.label_valid_until, expiryDate)

            useButton.setOnClickListener { onUseNowClick(coupon, it) }
        }
        itemView.setOnClickListener { onCouponClick(coupon, it) }
    }

    private fun bindDeal(deal: NewsHeader?) {

        with (binding) {
            titleText.text = deal?.shopProduct?.shopProductTitle

            couponImage.loadImage(
                deal?.shopProduct?.image,
                root.context.getDrawable(R.drawable.place_holder)
            )

            // flashdeal is checked first, so a deal tagged with both flashdeal and specialforyou
            // shows the collect label, and a deal with neither gets an empty label.
            useButton.text = when {
                deal?.newsTags?.contains("flashdeal") == true ->
                    root.context.getString(R.string.label_coupon_collect_now)

                deal?.newsTags?.contains("specialforyou") == true ->
                    root.context.getString(R.string.label_coupon_redeem)

                else -> ""
            }

            val expiryDate = deal?.shopProduct?.dateActiveEnd
                ?.parseDate("yyyy-MM-dd HH:mm:ss")
                ?.formatDateLocalized("d MMM yyyy")

            validText.text = root.context.getString(R.string.label_valid_until, expiryDate)

            useButton.setOnClickListener { onDealUseClick(deal, it) }
        }
        itemView.setOnClickListener { onDealItemClick(deal, it) }
    }

    private fun bindPointItem(item: ShopProduct?) {
        with (binding) {
            titleText.text = item?.shopProductTitle

            couponImage.loadImage(
                item?.image,
                root.context.getDrawable(R.drawable.place_holder)
            )

            useButton.text = root.context.getString(R.string.label_coupon_redeem)

            val expiryDate = item?.dateActiveEnd
                ?.parseDate("yyyy-MM-dd HH:mm:ss")
                ?.formatDateLocalized("d MMM yyyy")

            validText.text = root.context.getString(R.string.label_valid_until, expiryDate)

            useButton.setOnClickListener { onPointUseClick(item, it) }
        }
        itemView.setOnClickListener { onPointItemClick(item, it) }
    }

    private fun onUseNowClick(item: Coupon?, view: View) {
        // Coupons report their cart ID, not a product ID, with the fixed tag readytouse; the
        // button and the card send the same arguments.
        onCouponItemClick(item?.shopCartID, listOf("readytouse"), adapterPosition)
    }

    private fun onCouponClick(item: Coupon?, view: View) {
        onCouponItemClick(item?.shopCartID, listOf("readytouse"), adapterPosition)
    }

    private fun onDealUseClick(item: NewsHeader?, view: View) {
        // Deals forward the product ID together with the deal's own tags, the same tags that chose
        // the button label, and those tags may be null.
        onCouponItemClick(item?.shopProduct?.shopProductID, item?.newsTags, adapterPosition)
    }

    private fun onDealItemClick(item: NewsHeader?, view: View) {
        onCouponItemClick(item?.shopProduct?.shopProductID, item?.newsTags, adapterPosition)
    }

    private fun onPointUseClick(item: ShopProduct?, view: View) {
        // Point products send their product ID with the fixed tag usepoint; adapterPosition is
        // read at click time, so it reflects the current position rather than the one at bind.
        onCouponItemClick(item?.shopProductID, listOf("usepoint"), adapterPosition)
    }

    private fun onPointItemClick(item: ShopProduct?, view: View) {
        onCouponItemClick(item?.shopProductID, listOf("usepoint"), adapterPosition)
    }
}
