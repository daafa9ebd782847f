/*
 * Shows SelectStoreViewModel's displayedStores as rows and sends row taps back to the view model
 * by position. Nothing here observes the LiveData, so whoever changes the list must refresh the
 * adapter.
 */
package com.lanlenia.android.selectstore

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.setGoneOrVisible
import app.ui.util.getColorOrBlack
import com.minor.pizzacompany.R

class SelectStoreAdapter(private val viewModel: SelectStoreViewModel) :
        RecyclerView.Adapter<StoreViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        return StoreViewHolder(parent, R.layout.viewholder_store) { position ->
            viewModel.onStoreSelect(position)
        }
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val store = viewModel.displayedStores.value?.get(position) ?: return

        // Holders are recycled, so both branches must set the background; otherwise a reused
        // first-row holder would keep its rounded top on a later row.
        if (position == 0) {
            holder.itemView.background = ContextCompat.getDrawable(holder.itemView.context,
                    R.drawable.bg_rounded_corner_top_12dp_primary_dark)
        } else {
            holder.itemView.setBackgroundColor(holder.itemView.context.getColorOrBlack(R.attr.colorPrimaryDark))
        }

        holder.storeDistanceTextView.setGoneOrVisible(viewModel.lastLocation == null)
        // The distance is formatted with the default locale, so 3.14159 shows as "3.14 km", or
        // "3,14 km" where a comma is the decimal separator.
        holder.storeDistanceTextView.text =
                String.format("%.2f", store.getDistanceToLocation(viewModel.lastLocation)) + " km"
        holder.storeNameTextView.text = store.name
    }

    override fun getItemCount() = viewModel.displayedStores.value?.size ?: 0
}
