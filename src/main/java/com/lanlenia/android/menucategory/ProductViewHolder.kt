/*
 * Inflates one product row from R.layout.viewholder_product, or from a layout the caller passes
 * in, and exposes its views. Each view is looked up lazily, so findViewById runs only on first
 * access. setItemEnabled keeps the name color, the add button and isEnabled in step, and isEnabled
 * can be written only from inside the class.
 */
package com.lanlenia.android.menucategory

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.PizzaImageView
import com.lanlenia.android.common.ui.AddProductButton

class ProductViewHolder(parent: ViewGroup?,
                        layoutRes: Int = R.layout.viewholder_product) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent?.context)
                .inflate(layoutRes, parent, false)) {

    val menuImageView: PizzaImageView by lazy { itemView.findViewById<PizzaImageView>(R.id.menuImageView) }
    val nameTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.nameTextView) }
    val priceTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.priceTextView) }
    val addButton: AddProductButton by lazy { itemView.findViewById<AddProductButton>(R.id.addButton) }

    private val selectButton: TextView by lazy { itemView.findViewById<TextView>(R.id.selectButton) }

    /**
     * Readable from outside but changed only through setItemEnabled, so it always matches the add
     * button's state.
     */
    var isEnabled: Boolean = true
        private set(value) { field = value }

    fun setItemEnabled(value: Boolean) {
        // Disabled rows use the alpha variant of the product text color.
        nameTextView.setTextColor(ContextCompat.getColor(itemView.context, if (value) {
            R.color.product_text_color
        } else {
            R.color.product_text_color_alpha
        }))
        addButton.isEnabled = value
        isEnabled = value
    }
}
