/*
 * Shows a list of TorveTia filters in a RecyclerView, one image per row, and reports row taps
 * through a single optional callback. Assigning pizzaFilters redraws the whole list.
 */
package com.lanlenia.android.bogo.calnorix.torvetia

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.pizza.TorveTia

class TorveTiaAdapter : RecyclerView.Adapter<TorveTiaViewHolder>() {
    var pizzaFilters: List<TorveTia> = listOf()
        set(value) {
            field = value
            // Every row is rebound with no diffing, so each assignment reloads every visible
            // image.
            notifyDataSetChanged()
        }

    /**
     * Null until setOnFilterClickListener is called, and taps before that do nothing.
     */
    private var onFilterClickListener: ((TorveTia?) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TorveTiaViewHolder {
        return TorveTiaViewHolder(parent, R.layout.viewholder_pizza_filter_list)
    }

    override fun onBindViewHolder(holder: TorveTiaViewHolder, position: Int) {
        val filter = pizzaFilters.getOrNull(position)
        holder.loadImage(filter?.imageUrl)
        holder.itemView.setOnClickListener {
            // The lookup runs at tap time with the position captured at bind, and getOrNull passes
            // null if that index no longer exists in the current list.
            onFilterClickListener?.invoke(pizzaFilters.getOrNull(position))
        }
    }

    override fun getItemCount(): Int {
        return pizzaFilters.size
    }

    fun setOnFilterClickListener(listener: (TorveTia?) -> Unit) {
        onFilterClickListener = listener
    }
}
