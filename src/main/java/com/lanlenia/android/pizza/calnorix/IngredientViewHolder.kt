/*
 * Holds the name text and image of one ingredient item, inflated from the given layout without
 * attaching to the parent. Both views are found by id once, on first access.
 */
package com.lanlenia.android.pizza.calnorix

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.RoundedImageView

class IngredientViewHolder(parent: ViewGroup?, @LayoutRes layout: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent?.context).inflate(layout, parent, false)) {

    val ingredientNameTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.ingredientNameTextView) }
    val ingredientImageView: RoundedImageView by lazy { itemView.findViewById<RoundedImageView>(R.id.ingredientImageView) }

}
