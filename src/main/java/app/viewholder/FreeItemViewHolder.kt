/*
 * Inflates a caller-chosen layout as a selectable free-item row and lazily finds its container,
 * title and description. Each lookup happens once, on first access.
 */
package app.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.CheckableLinearLayout

class FreeItemViewHolder(viewGroup: ViewGroup, layoutId: Int) :
        RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context)
                .inflate(layoutId, viewGroup, false)) {

    /**
     * The container is checkable, but the holder neither reads nor changes its checked state.
     */
    val freeItemLayout: CheckableLinearLayout by lazy { itemView.findViewById<CheckableLinearLayout>(R.id.freeItemLayout) }

    val freeItemTitleTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.freeItemTitleTextView) }

    val freeItemDescriptionTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.freeItemDescriptionTextView) }

}
