/*
 * Holds one breakfast product row and inflates the given layout without attaching it to the
 * parent. It looks up its price, name, image and add-button views on first use, and offers bind
 * methods for the text and the image. Setting isAvailable dims or restores the name color and
 * enables or disables the add button.
 */
package breakfast

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.loadImage
import com.minor.pizzacompany.R
import com.lanlenia.PizzaImageView
import com.lanlenia.android.common.ui.AddProductButton

class BreakfastViewHolder(parent: ViewGroup?, @LayoutRes layout: Int)
    : RecyclerView.ViewHolder(
    LayoutInflater
        .from(parent?.context)
        .inflate(layout, parent, false)
) {

    /**
     * Each lazy lookup runs findViewById once per holder. If the id is missing from the layout,
     * the cast fails on first access.
     */
    val priceTextView: TextView by lazy {
        itemView.findViewById(R.id.priceTextView) as TextView
    }

    val nameTextView: TextView by lazy {
        itemView.findViewById(R.id.nameTextView) as TextView
    }

    val imageView: PizzaImageView by lazy {
        itemView.findViewById(R.id.menuImageView) as PizzaImageView
    }

    val addButton: AddProductButton by lazy {
        itemView.findViewById(R.id.addButton) as AddProductButton
    }

    var isAvailable = true
        set(value) {
            nameTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context, when (value) {
                        true -> R.color.product_text_color
                        false -> R.color.product_text_color_alpha
                    }
                )
            )
            // The list adapter sets isEnabled again after this, so the adapter's value is the one
            // that stays.
            addButton.isEnabled = value
            field = value
        }

    fun bindImage(imageUrl: String) {
        imageView.loadImage(imageUrl)
    }

    fun bindName(name: String) {
        nameTextView.text = name
    }

    fun bindPrice(price: String) {
        priceTextView.text = price
    }

}
