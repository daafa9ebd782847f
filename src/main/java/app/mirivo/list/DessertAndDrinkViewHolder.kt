/*
 * Holds one inflated product row and exposes setters for its price, name and image. Each view is
 * looked up on first access and then cached by its lazy delegate. The available setter keeps the
 * name color and the add button state in step with delivery availability.
 */
package app.mirivo.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.loadImage
import app.ui.util.getColorOrBlack
import com.minor.pizzacompany.R
import com.lanlenia.PizzaImageView
import com.lanlenia.android.common.ui.AddProductButton

class DessertAndDrinkViewHolder(parent:ViewGroup?, @LayoutRes layoutId:Int)
    : RecyclerView.ViewHolder(LayoutInflater.from(parent?.context).inflate(layoutId, parent, false)) {

    val priceTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.priceTextView) }
    val nameTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.nameTextView) }
    val imageView: PizzaImageView by lazy { itemView.findViewById<PizzaImageView>(R.id.menuImageView) }
    val addButton: AddProductButton by lazy {itemView.findViewById<AddProductButton>(R.id.addButton)}

    var available = true
        set(value) {
            // Available rows use the theme's colorPrimaryInverse; unavailable ones use the
            // platform's disable-only inverse text color.
            nameTextView.setTextColor(itemView.context.getColorOrBlack(if (value) R.attr.colorPrimaryInverse else android.R.attr.textColorPrimaryInverseDisableOnly))
            addButton.isEnabled = value
            field = value
        }

    fun setImageUrl(url:String) {
        imageView.loadImage(url)
    }

    fun setName(value:String) {
        nameTextView.text = value
    }

    fun setPrice(value:String) {
        priceTextView.text = value
    }
}
