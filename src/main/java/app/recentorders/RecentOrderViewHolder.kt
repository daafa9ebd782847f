/*
 * Holds the views of one recent-order row, inflated from the layout id the caller passes and not
 * attached to the parent. Each child view is found by id only on first access and then cached by
 * lazy, so repeated binds reuse the same references.
 */
package app.recentorders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R

class RecentOrderViewHolder(parent: ViewGroup?, layoutId: Int) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent?.context).inflate(layoutId, parent, false)) {

    val dateTimeTextView by lazy { itemView.findViewById<TextView>(R.id.dateTimeTextView) }
    val orderIdTextView by lazy { itemView.findViewById<TextView>(R.id.orderIdTextView) }
    val subOrderRecyclerView by lazy { itemView.findViewById<RecyclerView>(R.id.subRecyclerView) }
    val totalTextView by lazy { itemView.findViewById<TextView>(R.id.totalTextView) }
    val addToCartButton by lazy { itemView.findViewById<Button>(R.id.addToCartButton) }
    val checkOutButton by lazy { itemView.findViewById<Button>(R.id.checkOutButton) }
}
