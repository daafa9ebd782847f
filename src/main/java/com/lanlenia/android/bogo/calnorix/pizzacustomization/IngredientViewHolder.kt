/*
 * Inflates one ingredient row from the layout resource it is given and exposes that row's child
 * views to the adapter. Each view is looked up by id on first access and then cached by lazy,
 * which saves repeated searches when the holder is rebound. The layout must contain every id used
 * here, or the first access to a missing view fails.
 */
package com.lanlenia.android.bogo.calnorix.pizzacustomization

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R.id as ViewIds
import com.lanlenia.PizzaImageView
import com.lanlenia.RoundedImageView
import com.lanlenia.android.common.ui.AddProductButton

/**
 * attachToRoot is false because RecyclerView attaches item views itself.
 */
class IngredientViewHolder(parent: ViewGroup?, layoutRes: Int) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent?.context).inflate(layoutRes, parent, false)
) {
    val ingredientImageView: RoundedImageView by lazy {
        itemView.findViewById<RoundedImageView>(ViewIds.ingredientImageView)
    }

    val ingredientSelectedImageView: PizzaImageView by lazy {
        itemView.findViewById<PizzaImageView>(ViewIds.ingredientSelectedImageView)
    }

    val nameTextView: TextView by lazy {
        itemView.findViewById<TextView>(ViewIds.nameTextView)
    }

    val priceTextView: TextView by lazy {
        itemView.findViewById<TextView>(ViewIds.priceTextView)
    }

    val addButton: AddProductButton by lazy {
        itemView.findViewById<AddProductButton>(ViewIds.addButton)
    }

    val priceEachTextView: TextView by lazy {
        itemView.findViewById<TextView>(ViewIds.priceEachTextView)
    }
}
