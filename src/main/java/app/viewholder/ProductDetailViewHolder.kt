/*
 * Caches the image, name, detail text and change button of one inflated row so an adapter can fill
 * them. Each lookup runs on first access and is then reused.
 */
package app.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.PizzaImageView

class ProductDetailViewHolder(viewGroup: ViewGroup, layoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)) {

    val menuImageView: PizzaImageView by lazy { itemView.findViewById<PizzaImageView>(R.id.menuImageView) }
    val nameTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.nameTextView) }
    val productDetailTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.productDetailTextView) }
    val changeButton: TextView by lazy { itemView.findViewById<TextView>(R.id.changeButton) }
}
