/*
 * Holds the views of one tracking row and sends row clicks to an optional callback. The four text
 * views are found by id on first access and cached by lazy. The click listener is set once, when
 * the holder is created.
 */
package app.tracking

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R

class OrderTrackingViewHolder(parent: ViewGroup?, layoutId: Int, onItemClick: ((Int) -> Unit)?) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent?.context).inflate(layoutId, parent, false)) {

    val dateTimeTextView by lazy { itemView.findViewById<TextView>(R.id.tvPizzaTrackingDateTime) }
    val orderRefTextView by lazy { itemView.findViewById<TextView>(R.id.tvPizzaTrackingOrderRef) }
    val deliveryTextView by lazy { itemView.findViewById<TextView>(R.id.tvPizzaTrackingDeliveryAddress) }
    val orderStatusTextView by lazy { itemView.findViewById<TextView>(R.id.tvPizzaTrackingOrderStatus) }

    init {
        // The position is read when the click happens, not at bind time, so it follows items that
        // moved since binding; while a row is being removed RecyclerView can report NO_POSITION
        // here, which is -1.
        itemView.setOnClickListener { onItemClick?.invoke(adapterPosition) }
    }
}
