/*
 * Inflates the location row layout and exposes its views for the adapter to fill. Because
 * attachToRoot is false, the RecyclerView attaches the row itself.
 */
package app.location

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.PizzaImageView

class LocationViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(viewGroup.context).inflate(
        R.layout.viewholder_location_selection,
        viewGroup, false
    )
) {
    /**
     * Each view is found with findViewById on first access only. That result is reused on every
     * later bind of this holder.
     */
    val nameTextView: TextView by lazy { itemView.findViewById(R.id.locationNameTextView) }

    val infoTextView: TextView by lazy { itemView.findViewById(R.id.locationInfoTextView) }

    val activeCheckMark: PizzaImageView by lazy { itemView.findViewById(R.id.locationIconImageView) }

    val defaultTextView: TextView by lazy { itemView.findViewById(R.id.defaultTextView) }

    val missingAddressLayout: LinearLayout by lazy { itemView.findViewById(R.id.missingAddressLabel) }

    val optionButton: ImageView by lazy { itemView.findViewById(R.id.locationOptionButton) }
}
