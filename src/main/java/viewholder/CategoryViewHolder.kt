/*
 * Inflates a category cell from the layout passed in and exposes its text and rounded image views,
 * each looked up lazily on first access so the lookup runs once per holder.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.RoundedImageView

class CategoryViewHolder(
    parent: ViewGroup?,
    @LayoutRes layoutRes: Int,
) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent?.context).inflate(layoutRes, parent, false)
    ) {
    val categoryTextView: TextView by lazy { itemView.findViewById(R.id.categoryTextView) }
    val categoryImageView: RoundedImageView by lazy { itemView.findViewById(R.id.categoryImageView) }
}
