/*
 * RecyclerView list adapter that shows Coupon2 items in DeviceViewHolder rows, using
 * ItemDiffCallback for list updates. The click callback is passed to every holder.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding2.CouponsFilterItemBinding
import app.coupon3.Coupon2
import app.devices.ui.DeviceViewHolder

class ItemListAdapter(
    private val onItemClicked: (Int?, Int) -> Unit
) : ListAdapter<Coupon2, DeviceViewHolder>(ItemDiffCallback()) {

    /**
     * The binding is inflated with attachToParent false because RecyclerView attaches the row view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        return DeviceViewHolder(
            onItemClicked,
            CouponsFilterItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
