/*
 * Holds one plain recent-item row, inflated from the given layout without attaching it to the
 * parent. Each view is looked up by id on first access and then cached by lazy, so later binds
 * skip the lookup.
 */
package app.recentitem.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.PizzaImageView

class RecentItemViewHolder(parent: ViewGroup?, layoutId: Int) : RecyclerView.ViewHolder(LayoutInflater.from(parent?.context).inflate(layoutId, parent, false)) {

    val menuImageView: PizzaImageView by lazy { itemView.findViewById<PizzaImageView>(R.id.menuImageView) }
    val nameTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.nameTextView) }
    val priceTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.priceTextView) }
}
