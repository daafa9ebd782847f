/*
 * Inflates the given layout into the parent without attaching it. Each cell's views are looked up
 * by id the first time they are used.
 */
package com.lanlenia.android.pizza.calnorix.pizzatopping

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R

class ToppingViewHolder(parent: ViewGroup?, layoutResId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent?.context).inflate(layoutResId, parent, false)) {

    /**
     * The lazy delegate runs findViewById once and keeps the view for later rebinds of this
     * holder.
     */
    val priceTextView: TextView by lazy { itemView.findViewById(R.id.priceTextView) }
    val pizzaNameTextView: TextView by lazy { itemView.findViewById(R.id.pizzaNameTextView) }
    private val pizzaDashImageView: ImageView by lazy { itemView.findViewById(R.id.pizzaDashImageView) }
    val pizzaImageView: ImageView by lazy { itemView.findViewById(R.id.pizzaImageView) }
    val btPizzaSelect: Button by lazy { itemView.findViewById(R.id.btPizzaSelect) }

    /**
     * Sets the name text. The adapter calls this each time the holder is bound.
     */
    fun setName(value: String) {
        pizzaNameTextView.text = value
    }

    fun setPrice(value: String) {
        priceTextView.text = value
    }

}
