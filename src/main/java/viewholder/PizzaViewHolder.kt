/*
 * Inflates a pizza row, by default from viewholder_pizza, and exposes its select button, images
 * and text views. The two setters only write text; the images and the button are left for the
 * caller to configure.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R

class PizzaViewHolder(
    parent: ViewGroup?,
    @LayoutRes layoutRes: Int = R.layout.viewholder_pizza,
) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent?.context).inflate(layoutRes, parent, false)
    ) {

    var available = true
    /**
     * Each view is found with findViewById on first use and then cached for the holder's lifetime.
     */
    val btPizzaSelect: Button by lazy { itemView.findViewById(R.id.btPizzaSelect) }

    val pizzaDashImageView: ImageView by lazy { itemView.findViewById(R.id.pizzaDashImageView) }
    val pizzaImageView: ImageView by lazy { itemView.findViewById(R.id.pizzaImageView) }
    val pizzaNameTextView: TextView by lazy { itemView.findViewById(R.id.pizzaNameTextView) }
    val priceTextView: TextView by lazy { itemView.findViewById(R.id.priceTextView) }

    fun setPizzaName(value: String) {
        pizzaNameTextView.text = value
    }

    fun setPrice(value: String) {
        priceTextView.text = value
    }

}
