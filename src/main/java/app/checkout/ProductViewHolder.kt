/*
 * Inflates the given layout into a product row and exposes its price, name, image and add button
 * through views looked up lazily. Assignment-only properties push strings into those views, and
 * reading any of them throws IllegalStateException. updateAvailability enables the button, sets
 * its label and records isAvailable, which the adapter reads right after, so it must run before
 * that check.
 */
package app.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.PizzaImageView
import com.lanlenia.android.common.ui.AddProductButton
import app.ui.ext.loadImage

class ProductViewHolder(parent: ViewGroup?, layoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent?.context).inflate(layoutId, parent, false)) {

    /**
     * Each view is found once, on first access, then cached for the holder's lifetime.
     */
    val priceTextView by lazy<TextView> { itemView.findViewById(R.id.priceTextView) }

    val nameTextView by lazy<TextView> { itemView.findViewById(R.id.nameTextView) }

    val imageView by lazy<PizzaImageView> { itemView.findViewById(R.id.menuImageView) }

    val addButton by lazy<AddProductButton> { itemView.findViewById(R.id.addButton) }

    /**
     * Starts true, so a holder reads as available until updateAvailability first runs.
     */
    var isAvailable: Boolean = true
        private set

    fun updateAvailability(available: Boolean) {
        addButton.isEnabled = available
        addButton.text = if (!available) {
            itemView.context.getString(R.string.item_out_of_stock)
        } else {
            itemView.context.getString(R.string.label_select)
        }
        isAvailable = available
    }

    var imageUrl: String
        set(value) {
            imageView.loadImage(value)
        }
        get() = throw IllegalStateException("Property does not have a getter")

    var name: String
        set(value) {
            nameTextView.text = value
        }
        get() = throw IllegalStateException("Property does not have a getter")

    var price: String
        set(value) {
            priceTextView.text = value
        }
        get() = throw IllegalStateException("Property does not have a getter")
}
