/*
 * Inflates a caller-chosen layout as a product row and exposes its child views through lazy
 * lookups. The default lazy synchronizes the first access, and later reads return the cached view.
 * The layout must contain every referenced id. The holder adds no binding or click logic of its
 * own.
 */
package app.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.PizzaImageView
import com.lanlenia.android.common.ui.AddProductButton

class ProductViewHolder(viewGroup: ViewGroup, layoutId: Int) :
        RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context)
                .inflate(layoutId, viewGroup, false)) {

    /**
     * The root background container is exposed so callers can restyle the whole row.
     */
    val backgroundView: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.backgroundView) }

    /**
     * Two separate image views are exposed, one left and one right, and each is filled
     * independently by the caller.
     */
    val leftPizzaImageView: PizzaImageView by lazy { itemView.findViewById<PizzaImageView>(R.id.leftPizzaImageView) }

    val rightPizzaImageView: PizzaImageView by lazy { itemView.findViewById<PizzaImageView>(R.id.rightPizzaImageView) }

    val nameTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.nameTextView) }

    val descriptionTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.descriptionTextView) }

    val priceTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.priceTextView) }

    /**
     * Adding uses the custom button type, while removal below is a plain TextView.
     */
    val addButton: AddProductButton by lazy { itemView.findViewById<AddProductButton>(R.id.addButton) }

    val removeButton: TextView by lazy { itemView.findViewById<TextView>(R.id.removeButton) }

    /**
     * The holder sets no visibility itself, so it is up to the binding code to show or hide this
     * label.
     */
    val notAvailableTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.notAvailableTextView) }

}
