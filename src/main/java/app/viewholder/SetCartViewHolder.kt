/*
 * Holds the views of one set row in the cart, including a nested RecyclerView for the items in the
 * set, so an adapter can bind name, price, availability, deals and removal controls. Each view is
 * found by id on its first read and then cached.
 */
package app.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.android.common.ui.FlashDealsView

class SetCartViewHolder(viewGroup: ViewGroup, layoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)) {

    val setNameTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.setNameTextView) }
    /**
     * This nested list needs its own adapter and layout manager from whoever binds the row, since
     * the holder sets neither.
     */
    val setItemRecyclerView: RecyclerView by lazy { itemView.findViewById<RecyclerView>(R.id.setItemRecyclerView) }
    val removeSetContainer: View by lazy { itemView.findViewById<View>(R.id.removeSetContainer) }
    val setPriceTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.setPriceTextView) }
    val removeTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.removeTextView) }
    val notAvailableSetContainer: View by lazy { itemView.findViewById<View>(R.id.notAvailableSetContainer) }
    val notAvailableTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.notAvailableTextView) }
    val removeButton: TextView by lazy { itemView.findViewById<TextView>(R.id.removeButton) }
    val flashDealsView: FlashDealsView by lazy { itemView.findViewById<FlashDealsView>(R.id.fdvCartSet) }
}
