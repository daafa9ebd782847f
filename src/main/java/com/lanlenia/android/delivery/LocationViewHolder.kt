/*
 * Row holder for a location list, inflated from the location selection layout, exposing its views
 * for adapters to fill and reporting clicks by position.
 */
package com.lanlenia.android.delivery

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R

/**
 * The row is inflated without attaching to the parent, leaving that to RecyclerView; either
 * listener may be null, and then that click does nothing.
 */
class LocationViewHolder(viewGroup: ViewGroup,
                         onItemClickListener: ((Int) -> Unit)? = null,
                         onOptionClickListener: ((Int) -> Unit)? = null) : RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.viewholder_location_selection, viewGroup, false)) {
    val locationNameTextView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.locationNameTextView)
    }

    val locationInfoTextView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.locationInfoTextView)
    }

    val locationOption: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.locationOptionButton)
    }

    val locationInfoMissing: LinearLayout by lazy {
        itemView.findViewById<LinearLayout>(R.id.missingAddressLabel)
    }

    val locationDefault: TextView by lazy {
        itemView.findViewById<TextView>(R.id.defaultTextView)
    }

    val contentView: ConstraintLayout by lazy {
        itemView.findViewById<ConstraintLayout>(R.id.contentView)
    }

    val locationIconImageView: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.locationIconImageView)
    }

    init {
        // The position is read at click time, so it follows moves, but it can be
        // RecyclerView.NO_POSITION while the holder has no bound row.
        itemView.setOnClickListener { onItemClickListener?.invoke(adapterPosition) }

        // Touching locationOption here resolves its lazy lookup during construction.
        locationOption.setOnClickListener { onOptionClickListener?.invoke(adapterPosition) }
    }
}
