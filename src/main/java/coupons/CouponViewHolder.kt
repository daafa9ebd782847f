/*
 * Fills one coupon row from an ExclusiveItem, hiding the content section and setting fixed margins
 * and minimum heights on a shared filter-item layout. Both the button and the whole row pass the
 * holder's adapter position to the supplied callback. The adapter's owner then maps that position
 * back to an item.
 */
package coupons

import androidx.recyclerview.widget.RecyclerView
import app.binding2.CouponsFilterItemBinding
import app.textutil.dpToPx
import app.ui.ext.loadImage
import app.ui.ext.makeGone
import app.ui.ext.updateMargins
import com.minor.pizzacompany.R
import com.lanlenia.android.coupons.entity.ExclusiveItem

class CouponViewHolder(private val onItemClicked: (position: Int) -> Unit,
                       private val binding: CouponsFilterItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(exclusiveItem: ExclusiveItem) {
        binding.contentLayout.makeGone()
        binding.itemContainer.updateMargins(top = 0.dpToPx(), bottom = 20.dpToPx())
        binding.itemContainer.minHeight = 84.dpToPx()
        binding.mainContainer.minHeight = 165.dpToPx()
        with(binding) {
            titleText.text = exclusiveItem.title
            detailText.text = exclusiveItem.description
            // A null validUntilText is formatted as an empty string, so the label still shows
            // without a date.
            dateText.text = root.context.getString(R.string.label_valid_until, exclusiveItem.validUntilText ?: "")
            // Clears the image before the optional load, so a recycled row with a null image shows
            // nothing rather than the previous coupon's picture.
            couponImage.setImageDrawable(null)
            exclusiveItem.image?.let { image ->
                couponImage.loadImage(image, root.context.getDrawable(R.drawable.place_holder))
            }
            filterButton.setText(R.string.label_view_detail)
            filterButton.setOnClickListener {
                // The position is read when the click happens, not at bind time. It can be
                // RecyclerView.NO_POSITION (-1) if the item was removed.
                onItemClicked(adapterPosition)
            }
            itemView.setOnClickListener {
                onItemClicked(adapterPosition)
            }
        }
    }
}
