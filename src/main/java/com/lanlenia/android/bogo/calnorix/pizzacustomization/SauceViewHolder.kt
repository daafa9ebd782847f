/*
 * Holds the views of one sauce row, inflated from a layout resource the caller chooses. Each child
 * view is looked up by a fixed id the first time it is read, and the result is cached for later
 * binds of this holder.
 */
package com.lanlenia.android.bogo.calnorix.pizzacustomization

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.CheckableLinearLayout
import com.lanlenia.PizzaImageView
import com.lanlenia.RoundedImageView

/**
 * The chosen layout must contain all four ids used below, because each property looks up its view
 * by that fixed id.
 */
class SauceViewHolder(
    parent: ViewGroup?,
    @LayoutRes layoutId: Int
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent?.context).inflate(layoutId, parent, false)
) {

    val sauceItemView: CheckableLinearLayout by lazy {
        itemView.findViewById<CheckableLinearLayout>(R.id.sauceItemView)
    }
    val sauceImageView: RoundedImageView by lazy {
        itemView.findViewById<RoundedImageView>(R.id.sauceImageView)
    }
    val sauceSelectedImageView: PizzaImageView by lazy {
        itemView.findViewById<PizzaImageView>(R.id.sauceSelectedImageView)
    }
    val sauceNameTextView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.sauceNameTextView)
    }
}
