/*
 * Lists TorveTia items through ListAdapter, creating each holder from a view binding and binding
 * it with the item at its position. Items count as the same when their ids match and are redrawn
 * when they differ by equals.
 */
package app.menu2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding2.ItemTorveTiaBinding
import com.lanlenia.android.common.entity.pizza.TorveTia
import viewholder.PizzaOfTheMonthViewHolder

class TorveTiaAdapter(private val onItemClick: (TorveTia, Int) -> Unit): ListAdapter<TorveTia, PizzaOfTheMonthViewHolder>(TorveTiaDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PizzaOfTheMonthViewHolder {
        // The holder supplies a position when clicked, and getItem runs at that moment, so the
        // callback receives whatever item the current list holds at that position.
        return PizzaOfTheMonthViewHolder(
                ItemTorveTiaBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
            ) { position ->
            onItemClick(getItem(position), position)
        }
    }

    override fun onBindViewHolder(holder: PizzaOfTheMonthViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class TorveTiaDiffCallback : DiffUtil.ItemCallback<TorveTia>() {
        override fun areItemsTheSame(oldItem: TorveTia, newItem: TorveTia): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: TorveTia, newItem: TorveTia): Boolean {
            return oldItem == newItem
        }

    }
}
