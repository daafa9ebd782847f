/*
 * Fills one coupon row from a ShopProduct and sends clicks back through a callback. bind sets the
 * title, description and formatted expiry text, and loads the image with a placeholder. It shows
 * the in-store and online tags according to the product's use type. The redeem button and the
 * whole row both call onItemClicked with the product ID and the holder's current adapter position.
 */
package app.coupons.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding2.CouponsFilterItemBinding
import app.coupon.binding.formatExpiryDate
import app.coupon.binding.hasInStore
import app.coupon.binding.hasOnline
import app.coupon3.ShopProduct
import app.ui.ext.loadImage
import app.ui.ext.setVisibleOrGone
import com.minor.pizzacompany.R

class CouponViewHolder(
    private val onItemClicked: (Int?, Int) -> Unit,
    private val binding: CouponsFilterItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ShopProduct) {
        binding.run {
            titleText.text = item.shopProductTitle
            detailText.text = item.shopProductDescription
            dateText.text = root.context.getString(
                R.string.label_valid_until,
                formatExpiryDate(item.dateActiveEnd)
            )

            // When image is null no load starts, so the image view keeps whatever it showed
            // before.
            item.image?.let { imageUrl ->
                couponImage.loadImage(
                    url = imageUrl,
                    placeholder = root.context.getDrawable(R.drawable.place_holder)
                )
            }
            // Both tags come from the same use-type value, so either one, both or neither may
            // appear.
            val isInStore = hasInStore(item.shopProductUseType)
            val isOnline = hasOnline(item.shopProductUseType)
            inStoreTagText.run {
                isActivated = isInStore
                setVisibleOrGone(isInStore)
            }
            onlineTagText.run {
                isActivated = isOnline
                setVisibleOrGone(isOnline)
            }

            filterButton.apply {
                text = root.context.getString(R.string.label_coupon_redeem)
                setOnClickListener {
                    // adapterPosition is read when the click happens, not at bind time, so it
                    // follows later moves in the list.
                    onItemClicked(item.shopProductID, adapterPosition)
                }
            }

            itemView.setOnClickListener {
                onItemClicked(item.shopProductID, adapterPosition)
            }
        }
    }

}
