/*
 * Holds one filter row, inflated from the given layout, and loads the filter image into it with a
 * placeholder drawable.
 */
package torvetia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.PizzaImageView
import app.ui.ext.loadImage

class TorveTiaViewHolder(group: ViewGroup?, @LayoutRes layoutRes: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(group?.context).inflate(layoutRes, group, false)) {

    /**
     * Looked up once on first use, then reused for later binds.
     */
    val promotionImageView: PizzaImageView by lazy {
        itemView.findViewById(R.id.promotionImageView)
    }

    fun bindImage(imageUrl: String?) {
        promotionImageView.loadImage(
            imageUrl,
            placeholder = itemView.context.getDrawable(R.drawable.place_holder)
        )
    }
}
