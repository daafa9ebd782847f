/*
 * Inflates a promotion menu cell from the given layout and exposes setters the caller uses to fill
 * it: name, image, current and original price, and the flash-deal state plus its end callback.
 * Most views are private and reached only through these setters, while the name and image views
 * are public. Each view is found lazily on first use.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.loadImage
import app.ui.ext.makeGone
import app.ui.ext.makeVisible
import app.ui.ext.setStrikeThrough
import com.minor.pizzacompany.R
import com.lanlenia.PizzaImageView
import com.lanlenia.android.common.ui.FlashDealsView

class PromotionViewHolder(
    parent: ViewGroup?,
    @LayoutRes layoutRes: Int,
) : RecyclerView.ViewHolder(LayoutInflater.from(parent?.context).inflate(layoutRes, parent, false)) {
    private val originalPriceTextView: TextView by lazy { itemView.findViewById(R.id.tvPromotionMenuOriginalPrice) }
    private val currentPriceTextView: TextView by lazy { itemView.findViewById(R.id.tvPromotionMenuCurrentPrice) }
    private val selectButton: TextView by lazy { itemView.findViewById(R.id.selectButton) }
    val promotionNameTextView: TextView by lazy { itemView.findViewById(R.id.tvPromotionMenuName) }
    val promotionImageView: PizzaImageView by lazy { itemView.findViewById(R.id.ivPromotionMenu) }
    private val flashDealsView: FlashDealsView by lazy { itemView.findViewById(R.id.fdvPromotionMenu) }

    fun setCurrentPrice(value: String) {
        currentPriceTextView.text = value
    }

    /**
     * A placeholder drawable is fetched on each call and passed along with the URL.
     */
    fun setPromotionImage(value: String) {
        promotionImageView.loadImage(
            url = value,
            placeholder = itemView.context.getDrawable(R.drawable.place_holder)
        )
    }

    fun setPromotionName(value: String) {
        promotionNameTextView.text = value
    }

    /**
     * A null value hides the original price. Any other value makes it visible again, which matters
     * when a recycled holder hid it on an earlier bind, and draws it struck through.
     */
    fun setOriginalPrice(value: String?) {
        if (value == null) {
            originalPriceTextView.makeGone()
        } else {
            originalPriceTextView.apply {
                makeVisible()
                setStrikeThrough(true)
                text = value
            }
        }
    }

    fun setFlashDealState(value: FlashDealsView.FlashDealsState) {
        flashDealsView.state = value
    }

    fun setOnFlashDealEnded2(callback: () -> Unit) {
        flashDealsView.onFlashDealEnded = callback
    }



}
