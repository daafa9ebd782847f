/*
 * Lists the view model's saved addresses. It reads the live value on every count and bind instead
 * of holding its own copy. Clicks go out through two optional callbacks that can be set or cleared
 * at any time: one gets the row position, the other gets the address whose option button was
 * pressed.
 */
package app.location

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.locationmap.LocationMapViewModel
import app.ui.ext.setVisible

class LocationAdapter(private val viewModel: LocationMapViewModel) :
    RecyclerView.Adapter<LocationViewHolder>() {

    private var itemClickListener: ((Int) -> Unit)? = null
    private var locationClickListener: ((Location) -> Unit)? = null

    override fun onBindViewHolder(viewHolder: LocationViewHolder, index: Int) {
        // getOrNull skips binding when the index is past the current list, which leaves the row's
        // old content in place.
        viewModel.savedAddresses.value?.getOrNull(index)?.let { address ->
            viewHolder.nameTextView.text = address.name
            viewHolder.infoTextView.text = address.addressDetail
            // Flag addresses whose saved details are incomplete
            viewHolder.missingAddressLayout.setVisible(!address.isAddressComplete || !address.isLocationComplete || address.isInfoMissing)
            // A row is checked only when the user is not at the current location and this
            // address's id matches the selected one. While the current location is in use, no row
            // is checked.
            viewHolder.activeCheckMark.isSelected =
                !viewModel.isAtCurrentLocation() && viewModel.selectedAddresses?.id == address.id
            viewHolder.defaultTextView.setVisible(address.isDefault)
            viewHolder.itemView.setOnClickListener {
                // The position is read at click time rather than captured from index, so it
                // follows later moves. It is NO_POSITION (-1) if the holder is no longer bound.
                itemClickListener?.invoke(viewHolder.adapterPosition)
            }
            viewHolder.optionButton.setOnClickListener { locationClickListener?.invoke(address) }
        }
    }

    /**
     * Zero while the list has no value yet.
     */
    override fun getItemCount(): Int = viewModel.savedAddresses.value?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        return LocationViewHolder(parent)
    }

    fun setItemClickListener(listener: ((Int) -> Unit)?) {
        itemClickListener = listener
    }

    fun setLocationClickListener(listener: ((Location) -> Unit)?) {
        this.locationClickListener = listener
    }
}
