/*
 * Inflates a caller-chosen layout as a set row and lazily finds its name, price, quantity control
 * and nested list. Lookups run once on first access and are then cached, and the layout must
 * contain each referenced id.
 */
package app.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.android.common.ui.AddProductButton

class BogoSetViewHolder(viewGroup: ViewGroup, layoutId: Int) :
        RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context)
                .inflate(layoutId, viewGroup, false)) {

    /**
     * The property name differs from its view id.
     */
    val nameTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.bogoSetNameTextView) }

    /**
     * The holder only finds this nested list; it sets no adapter or layout manager.
     */
    val bogoSetItemRecyclerView: RecyclerView by lazy { itemView.findViewById<RecyclerView>(R.id.bogoSetItemRecyclerView) }

    val bogoQuantityChangeButton: AddProductButton by lazy { itemView.findViewById<AddProductButton>(R.id.bogoQuantityChangeButton) }

    val bogoSetPriceTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.bogoSetPriceTextView) }

}
