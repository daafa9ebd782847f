/*
 * Lists a location source's entries by name and address, reporting row taps through
 * onPositionSelected.
 */
package com.lanlenia.android.delivery

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanlenia.android.delivery.entity.Location

class SavedLocationAdapter(val viewModel: LocationListSource) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onPositionSelected: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // onPositionSelected is captured when each holder is created, so it must be set before the
        // list creates rows.
        return LocationViewHolder(parent, onItemClickListener = onPositionSelected)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull leaves the row unchanged when the position is past the end of the current
        // list.
        val location: Location = viewModel.locations.value?.getOrNull(position) ?: return

        if (holder !is LocationViewHolder) return

        holder.locationNameTextView.text = location.name

        holder.locationInfoTextView.text = location.address
    }

    override fun getItemCount(): Int = viewModel.locations.value?.size ?: 0

}
