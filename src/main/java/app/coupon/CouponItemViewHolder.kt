/*
 * Binds one coupon into a greyed-out list row. The image is loaded with a placeholder and shown in
 * grayscale, and it is drawn at 35% opacity like the title, description and tags. The online and
 * in-store tags appear only when the use type calls for them, and both get the same gray tint and
 * outline text color. Unlike the filter row, this holder sets no click handling and starts no
 * timer.
 */
package app.coupon

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CouponItemBinding2
import app.coupon.binding.hasInStore
import app.coupon.binding.hasOnline
import app.coupon3.Coupon2
import app.ui.ext.loadImage
import app.ui.ext.setBackgroundTintColor
import app.ui.ext.setVisibleOrGone
import app.ui.util.getColorOrBlack
import com.minor.pizzacompany.R

class CouponItemViewHolder(
    private val binding: CouponItemBinding2
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(coupon: Coupon2?) {
        binding.apply {
            itemDetails.apply {
                (itemView.context).let {
                    couponImage.loadImage(coupon?.image, it.getDrawable(R.drawable.place_holder))
                }

                // Both flags come from shopProductUseType. A tag whose flag is false is hidden.
                val hasInStore = hasInStore(coupon?.shopProductUseType)
                val hasOnline = hasOnline(coupon?.shopProductUseType)

                onlineTag.setVisibleOrGone(hasOnline)
                onlineTag.setBackgroundTintColor(ContextCompat.getColor(itemDetails.root.context, R.color.gray_400_alpha35))
                onlineTag.setTextColor(itemDetails.root.context.getColorOrBlack(R.attr.textOutlineColor))

                inStoreTag.setVisibleOrGone(hasInStore)
                inStoreTag.setBackgroundTintColor(ContextCompat.getColor(itemDetails.root.context, R.color.gray_400_alpha35))
                inStoreTag.setTextColor(itemDetails.root.context.getColorOrBlack(R.attr.textOutlineColor))

                titleText.text = coupon?.shopProductTitle
                detailText.text = coupon?.shopProductDescription

                // Show the coupon image in grayscale
                val matrix = ColorMatrix()
                // Saturation 0 removes all color and keeps each pixel's luminance, so the image
                // reads as grayscale. Assigning the filter replaces any filter this recycled view
                // had before.
                matrix.setSaturation(0f)

                val filter = ColorMatrixColorFilter(matrix)
                couponImage.colorFilter = filter
                couponImage.alpha = 0.35f
                titleText.alpha = 0.35f
                detailText.alpha = 0.35f
                onlineTag.alpha = 0.35f
                inStoreTag.alpha = 0.35f
            }
        }
    }
}
