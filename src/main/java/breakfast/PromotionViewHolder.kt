/*
 * Holds one promotion card and inflates the given layout without attaching it to the parent. It
 * finds its price, name, image and select-button views on first use, and binds the text and the
 * image. Setting isAvailable swaps the select button's background between the normal and the
 * disabled rounded drawable.
 */
package breakfast

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.loadImage
import app.ui.ext.setBackgroundCompat
import app.ui.util.getDrawableOrNull
import com.minor.pizzacompany.R
import com.lanlenia.RoundedImageView

class PromotionViewHolder(parent: ViewGroup?, @LayoutRes layout: Int)
    : RecyclerView.ViewHolder(
    LayoutInflater
        .from(parent?.context)
        .inflate(layout, parent, false)
) {

    val priceTextView: TextView by lazy {
        itemView.findViewById(R.id.priceTextView) as TextView
    }

    val promotionNameTextView: TextView by lazy {
        itemView.findViewById(R.id.promotionNameTextView) as TextView
    }

    val promotionImageView: RoundedImageView by lazy {
        itemView.findViewById(R.id.promotionImageView) as RoundedImageView
    }

    val selectButton: TextView by lazy {
        itemView.findViewById(R.id.selectButton) as TextView
    }

    var isAvailable = true
        set(value) {
            // If the drawable cannot be resolved, the previous background stays, but the padding
            // below is still reset.
            itemView.context.getDrawableOrNull(when (value) {
                true -> R.drawable.rounded_button_small_padding
                false -> R.drawable.rounded_button_small_padding_disabled
            })?.let {
                selectButton.setBackgroundCompat(it)
            }
            // This runs after the background change because a new background drawable can replace
            // the view's padding. The values are raw pixels, not dp.
            selectButton.setPadding(16, 6, 16, 6)
            field = value
        }

    fun bindImage(imageUrl: String) {
        promotionImageView.loadImage(imageUrl)
    }

    fun bindName(name: String) {
        promotionNameTextView.text = name
    }

    fun bindPrice(price: String) {
        priceTextView.text = price
    }

}
