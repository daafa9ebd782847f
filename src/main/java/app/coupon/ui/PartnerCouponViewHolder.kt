/*
 * Binds a partner coupon tile that shows only an image and reports its adapter position, read at
 * click time, when the image is tapped.
 */
package app.coupon.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CouponPartnerItemBinding
import app.ui.ext.loadImage
import com.minor.pizzacompany.R
import com.lanlenia.android.coupons.entity.ExclusiveItem

class PartnerCouponViewHolder(
    private val onPartnerCouponItemClick: (Int) -> Unit,
    private val binding: CouponPartnerItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ExclusiveItem?) {
        // A null item returns before touching the views, so the image and listener from the
        // previous bind stay in place.
        if (item == null) return

        with (binding) {
            ivCouponPartnerItem.loadImage(
                item.image,
                root.context.getDrawable(R.drawable.place_holder)
            )
            ivCouponPartnerItem.setOnClickListener { onPartnerCouponClick(it)}
        }
    }

    private fun onPartnerCouponClick(v: View) {
        onPartnerCouponItemClick(adapterPosition)
    }

}
