/*
 * Holds one recent pizza row, inflated from the given layout without attaching it to the parent,
 * with separate left and right image views for the two halves plus name and price text. Each view
 * is found by id on first use and then cached.
 */
package app.recentitem.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.PizzaImageView

/**
 * Unlike RecentItemViewHolder, this holder takes a non-null parent.
 */
class RecentPizzaViewHolder(viewGroup: ViewGroup, layoutId: Int) : RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)) {

    val leftPizzaImageView: PizzaImageView by lazy { itemView.findViewById<PizzaImageView>(R.id.leftPizzaImageView) }
    val rightPizzaImageView: PizzaImageView by lazy { itemView.findViewById<PizzaImageView>(R.id.rightPizzaImageView) }
    val nameTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.nameTextView) }
    val priceTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.priceTextView) }
}
