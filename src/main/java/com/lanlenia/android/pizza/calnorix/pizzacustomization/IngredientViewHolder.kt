/*
 * Holds the child views of one ingredient row for a RecyclerView list. The constructor inflates
 * the given layout into the parent without attaching it, and each view below is found by id the
 * first time it is read, then reused.
 */
package com.lanlenia.android.pizza.calnorix.pizzacustomization

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanlenia.PizzaImageView
import com.lanlenia.RoundedImageView
import com.lanlenia.android.common.ui.AddProductButton
import com.minor.pizzacompany.R

/**
 * The layout passed as layoutId must contain every id looked up below. A missing id fails only
 * when that property is first read.
 */
class IngredientViewHolder(
    parent: ViewGroup?,
    layoutId: Int,
) : RecyclerView.ViewHolder(LayoutInflater.from(parent?.context).inflate(layoutId, parent, false)) {

    val ingredientImageView: RoundedImageView by lazy {
        itemView.findViewById<RoundedImageView>(R.id.ingredientImageView)
    }

    val ingredientSelectedImageView: PizzaImageView by lazy {
        itemView.findViewById<PizzaImageView>(R.id.ingredientSelectedImageView)
    }

    val nameTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.nameTextView) }

    val priceTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.priceTextView) }

    val addButton: AddProductButton by lazy { itemView.findViewById<AddProductButton>(R.id.addButton) }

    val priceEachTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.priceEachTextView) }
}
