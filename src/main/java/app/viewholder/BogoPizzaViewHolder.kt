/*
 * Inflates a layout chosen by the caller as a RecyclerView row and exposes its child views as
 * properties. Each property runs findViewById on first access and caches the result for the
 * holder's lifetime. The layout id passed in must therefore contain every referenced view id. The
 * holder sets no content; binding code writes to these views.
 */
package app.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.PizzaImageView

/**
 * Passing false keeps the inflated row detached so RecyclerView can attach it, while the parent
 * still supplies layout params.
 */
class BogoPizzaViewHolder(viewGroup: ViewGroup, layoutId: Int) :
        RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context)
                .inflate(layoutId, viewGroup, false)) {

    val bogoPizzaImageView: PizzaImageView by lazy { itemView.findViewById<PizzaImageView>(R.id.bogoPizzaImageView) }

    val bogoPizzaNameTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.bogoPizzaNameTextView) }

    val bogoPizzaDetailTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.bogoPizzaDetailTextView) }

    val bogoDorlaZoDetailTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.bogoDorlaZoDetailTextView) }

    val bogoPizzaSubDetailTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.bogoPizzaSubDetailTextView) }

    val bogoFreePriceTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.bogoFreePriceTextView) }

    val freeLabelTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.freeLabelTextView) }

    val bogoPizzaPriceTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.bogoPizzaPriceTextView) }

    /**
     * The change action is a plain TextView, so any click handling is set by whoever binds the
     * holder.
     */
    val changeButton: TextView by lazy { itemView.findViewById<TextView>(R.id.changeButton) }

}
