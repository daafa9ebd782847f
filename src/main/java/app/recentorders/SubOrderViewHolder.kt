/*
 * Holds the views of one item line inside a recent order, inflated from the sub-order layout
 * unless the caller passes another id. Child views are found by id on first access and cached by
 * lazy, so rebinding reuses them.
 */
package app.recentorders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R

class SubOrderViewHolder(parent: ViewGroup?, layoutId: Int = R.layout.viewholder_sub_recent_order) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent?.context).inflate(layoutId, parent, false)) {

    val quantityTextView by lazy { itemView.findViewById<TextView>(R.id.quantityTextView) }
    val nameTextView by lazy { itemView.findViewById<TextView>(R.id.nameTextView) }
    val detailTextView by lazy { itemView.findViewById<TextView>(R.id.detailTextView) }
    val unavailableTextView by lazy { itemView.findViewById<TextView>(R.id.unavailableTextView) }
    val priceTextView by lazy { itemView.findViewById<TextView>(R.id.priceTextView) }
}
