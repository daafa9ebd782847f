/*
 * Shows the view model's locations as rows, flags rows with incomplete data and marks the row at
 * the view model's location index as default. Selection mode decides what tapping a row does.
 */
package com.lanlenia.android.delivery

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.android.delivery.entity.Location
import app.ui.ext.setVisible

class LocationListAdapter(private val viewModel: DeliveryAddressViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var selectionMode: Boolean = false
    private var selectedPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Listeners are fixed when a holder is created, so setSelectionMode only affects holders
        // made afterwards: in selection mode a tap selects the location, otherwise both the tap
        // and the option button open it.
        return when (selectionMode) {
            true -> LocationViewHolder(parent, viewModel::onSelectLocation, viewModel::openLocation)
            else -> LocationViewHolder(parent, onItemClickListener = viewModel::openLocation,
                    onOptionClickListener = viewModel::openLocation)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val location: Location = viewModel.locations.value?.get(position) ?: return
        if (holder !is LocationViewHolder) return

        holder.locationNameTextView.text = location.name

        holder.locationInfoTextView.text = location.address



        // Any one of the three incomplete-data conditions is enough to show the missing-info
        // label.
        holder.locationInfoMissing.setVisible(location.isAddressComplete.not() || location.isLocationComplete.not() || location.isInfoMissing)

        val currentPosition = viewModel.getLocationIndex().value
        holder.locationDefault.setVisible(currentPosition == holder.adapterPosition)
        holder.locationIconImageView.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_location_primary))
    }

    /**
     * No locations posted yet counts as an empty list.
     */
    override fun getItemCount(): Int = viewModel.locations.value?.size ?: 0

    fun setSelectionMode(setToActive: Boolean) {
        selectionMode = setToActive
    }
}
