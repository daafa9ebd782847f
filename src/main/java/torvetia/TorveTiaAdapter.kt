/*
 * Shows a list of filter images and reports which filter was tapped. The owner replaces the whole
 * list through setFilters and registers one listener; each bound row loads its image and, on
 * click, passes that position's filter to the listener.
 */
package torvetia

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.pizza.TorveTia

class TorveTiaAdapter : RecyclerView.Adapter<TorveTiaViewHolder>() {

    private var onFilterSelected: ((TorveTia?) -> Unit)? = null
    private var filters: List<TorveTia> = emptyList()

    fun setOnFilterSelectedListener(listener: ((TorveTia?) -> Unit)?) {
        onFilterSelected = listener
    }

    fun setFilters(value: List<TorveTia>) {
        filters = value
        // The whole list is replaced, so every visible row is redrawn.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TorveTiaViewHolder {
        return TorveTiaViewHolder(parent, R.layout.viewholder_pizza_filter_list)
    }

    override fun onBindViewHolder(holder: TorveTiaViewHolder, position: Int) {
        val torveTia = filters.getOrNull(position)
        holder.bindImage(torveTia?.imageUrl)
        holder.itemView.setOnClickListener {
            // The position is captured at bind time and read again on click; if it is no longer in
            // range, the listener receives null.
            onFilterSelected?.invoke(filters.getOrNull(position))
        }
    }

    override fun getItemCount() = filters.size
}
