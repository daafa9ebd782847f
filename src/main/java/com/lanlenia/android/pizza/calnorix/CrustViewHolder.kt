/*
 * Holds the views of one crust item, inflated from the given layout without attaching it to the
 * parent. Each view is found by id on first access and then cached by lazy, so repeated binds skip
 * findViewById.
 */
package com.lanlenia.android.pizza.calnorix

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.CheckableLinearLayout
import com.lanlenia.PizzaImageView
import com.lanlenia.RoundedImageView

class CrustViewHolder(parent: ViewGroup?, @LayoutRes layout: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent?.context).inflate(layout, parent, false)) {

    val crustItemView: CheckableLinearLayout by lazy {
        itemView.findViewById<CheckableLinearLayout>(R.id.crustItemView)
    }

    val crustImageView: RoundedImageView by lazy {
        itemView.findViewById<RoundedImageView>(R.id.crustImageView)
    }

    private val crushSelectedImageView: PizzaImageView by lazy {
        itemView.findViewById<PizzaImageView>(R.id.crushSelectedImageView)
    }

    val crustNameTextView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.crustNameTextView)
    }
}
