/*
 * Inflates a caller-chosen layout as a free-product row and lazily finds its image, name,
 * description and quantity views. Each lookup runs once and is then cached, so the layout must
 * contain these ids.
 */
package app.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.PizzaImageView

class FreeProductViewHolder(viewGroup: ViewGroup, layoutId: Int) :
        RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context)
                .inflate(layoutId, viewGroup, false)) {

    val freeProductImageView: PizzaImageView by lazy { itemView.findViewById<PizzaImageView>(R.id.freeProductImageView) }

    val freeProductNameTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.freeProductNameTextView) }

    val freeProductDescriptionTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.freeProductDescriptionTextView) }

    /**
     * Quantity is exposed as a TextView, so callers supply it already formatted as text.
     */
    val freeProductQuantityTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.freeProductQuantityTextView) }

}
