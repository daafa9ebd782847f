/*
 * Holds the views of one pizza list row so an adapter can bind data to them. The row is inflated
 * from whatever layout id the caller passes. Each view is found by id on its first read and then
 * cached for the holder's life.
 */
package app.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.PizzaImageView
import com.lanlenia.android.common.ui.AddProductButton

class PizzaViewHolder(viewGroup: ViewGroup, layoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)) {

    /**
     * Every layout passed in must contain these ids with matching view types, or reading the
     * property fails with a cast error.
     */
    val backgroundView: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.backgroundView) }
    val pizzaImageView: PizzaImageView by lazy { itemView.findViewById<PizzaImageView>(R.id.pizzaImageView) }
    val nameTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.nameTextView) }
    val descriptionTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.descriptionTextView) }
    val priceTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.priceTextView) }
    val addButton: AddProductButton by lazy { itemView.findViewById<AddProductButton>(R.id.addButton) }
    val removeButton: TextView by lazy { itemView.findViewById<TextView>(R.id.removeButton) }
    val notAvailableTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.notAvailableTextView) }
}
