/*
 * Inflates a promotion card layout and exposes its card root, price, name, image and select button
 * through views looked up lazily on first use. Assignment-only imageUrl, name and price write
 * straight into those views; reading any of them throws IllegalStateException. updateAvailability
 * enables or disables the select button, switches its label between the out-of-stock and select
 * strings, and records isAvailable for the adapter's click handler.
 */
package app.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import app.ui.ext.loadImage

class PromotionViewHolder(parent: ViewGroup?, layoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent?.context).inflate(layoutId, parent, false)) {

    /**
     * The CardView whose background the adapter recolors by cart state.
     */
    val root by lazy<CardView> { itemView.findViewById(R.id.cardRootView) }

    val priceTextView by lazy<TextView> { itemView.findViewById(R.id.priceTextView) }

    val promotionNameTextView by lazy<TextView> { itemView.findViewById(R.id.promotionNameTextView) }

    val promotionImageView by lazy<ImageView> { itemView.findViewById(R.id.promotionImageView) }

    val selectButton by lazy<TextView> { itemView.findViewById(R.id.selectButton) }

    /**
     * Defaults to true until updateAvailability is first called.
     */
    var isAvailable: Boolean = true
        private set

    fun updateAvailability(available: Boolean) {
        selectButton.isEnabled = available
        selectButton.text = if (!available) {
            itemView.context.getString(R.string.item_out_of_stock)
        } else {
            itemView.context.getString(R.string.label_select)
        }
        isAvailable = available
    }

    var imageUrl: String
        set(value) {
            promotionImageView.loadImage(value)
        }
        get() = throw IllegalStateException("Property does not have a getter")

    var name: String
        set(value) {
            promotionNameTextView.text = value
        }
        get() = throw IllegalStateException("Property does not have a getter")

    var price: String
        set(value) {
            priceTextView.text = value
        }
        get() = throw IllegalStateException("Property does not have a getter")


}
