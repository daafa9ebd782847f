/*
 * Holds one recommended-item row and tracks whether it is enabled. updateEnabled is the only way
 * to change that state, and it keeps the button background and the add-to-cart button in step with
 * it.
 */
package app.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R

class RecommendedItemViewHolder(viewGroup: ViewGroup, layoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)) {

    val itemImageView: ImageView by lazy { itemView.findViewById<ImageView>(R.id.recommendedItemImage) }
    val itemName: TextView by lazy { itemView.findViewById<TextView>(R.id.recommendedItemName) }
    val itemPrice: TextView by lazy { itemView.findViewById<TextView>(R.id.recommendedItemPrice) }
    val moreRecommendedItemButton: FrameLayout by lazy { itemView.findViewById<FrameLayout>(R.id.moreRecommendedItemButton) }
    val addItemToCartButton: TextView by lazy { itemView.findViewById<TextView>(R.id.addItemToCart) }

    /**
     * For example, updateEnabled(false) gives the more button the circle_on_surface background and
     * disables add-to-cart, while the more button's own enabled flag is left untouched.
     */
    fun updateEnabled(enabled: Boolean) {
        val bgRes = if (enabled) R.drawable.circle_primary else R.drawable.circle_on_surface
        moreRecommendedItemButton.setBackgroundResource(bgRes)
        addItemToCartButton.isEnabled = enabled
        this.enabled = enabled
    }

    /**
     * Starts true, though the views keep their layout defaults until updateEnabled is first
     * called.
     */
    var enabled: Boolean = true
        private set
}
