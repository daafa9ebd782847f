/*
 * Holds the views of one product list row, inflated from the layout id the caller supplies, so an
 * adapter can bind name, description, price, availability and add or remove controls. Each view is
 * looked up by id only on its first read and then kept, so rebinding a recycled holder costs no
 * further lookups.
 */
package app.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.PizzaImageView
import com.lanlenia.android.common.ui.AddProductButton

class ProductViewHolder2(viewGroup: ViewGroup, layoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)) {

    /**
     * The supplied layout must declare this id as a RelativeLayout, or the first read throws a
     * cast error.
     */
    val backgroundView: RelativeLayout by lazy { itemView.findViewById<RelativeLayout>(R.id.backgroundView) }
    val menuImageView: PizzaImageView by lazy { itemView.findViewById<PizzaImageView>(R.id.menuImageView) }
    val nameTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.nameTextView) }
    val descriptionTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.descriptionTextView) }
    val priceTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.priceTextView) }
    val addButton: AddProductButton by lazy { itemView.findViewById<AddProductButton>(R.id.addButton) }
    val removeButton: TextView by lazy { itemView.findViewById<TextView>(R.id.removeButton) }
    val notAvailableTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.notAvailableTextView) }

}
