/*
 * Provides one ViewHolder class for both the header row and the pizza rows of the pre-cart list.
 * It inflates whichever layout id it is given, and each child view is looked up by id only when
 * first accessed. A header holder therefore only ever touches the promotion views, and a pizza
 * holder only touches the pizza views.
 */
package com.lanlenia.android.bogo.precart

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R

/**
 * The view is inflated with attachToRoot false, because RecyclerView attaches and detaches item
 * views itself.
 */
class BogoPizzaViewHolder(viewGroup: ViewGroup?, layoutId: Int) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(viewGroup?.context).inflate(
            layoutId,
            viewGroup,
            false
        )
    ) {

    /**
     * Each lazy lookup runs once per holder and is then cached. Since holders are recycled, every
     * later bind reuses the same view reference.
     */
    val promotionAvailableTextView by lazy {
        itemView.findViewById<TextView>(R.id.promotionAvailableTextView)
    }
    val promotionNameTextView by lazy { itemView.findViewById<TextView>(R.id.promotionNameTextView) }
    val promotionDetailTextView by lazy { itemView.findViewById<TextView>(R.id.promotionDetailTextView) }

    val menuImageView by lazy { itemView.findViewById<ImageView>(R.id.menuImageView) }
    val bogoPizzaDetailTextView by lazy { itemView.findViewById<TextView>(R.id.bogoPizzaDetailTextView) }
    val bogoPizzaNameTextView by lazy { itemView.findViewById<TextView>(R.id.bogoPizzaNameTextView) }
    val bogoPizzaPriceTextView by lazy { itemView.findViewById<TextView>(R.id.bogoPizzaPriceTextView) }
    val freeLabelTextView by lazy { itemView.findViewById<TextView>(R.id.freeLabelTextView) }
    val changeButton by lazy { itemView.findViewById<Button>(R.id.changeButton) }
}
