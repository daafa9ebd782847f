/*
 * Shows a list of locations held in a LiveData. Count and bind read data.value on each call and
 * never observe it, so changes appear only after the adapter is notified.
 */
package location.ui

import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.lanlenia.android.delivery.LocationViewHolder
import com.lanlenia.android.delivery.entity.Location
import app.ui.ext.makeGone

class LocationAdapter(private val data: MutableLiveData<List<Location>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Handed to each holder when it is created, so setting it later does not reach holders that
     * already exist.
     */
    private var clickListener: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // getOrNull gives null for a null list or an out-of-range position, and the holder is then
        // left as it was.
        val location = data.value?.getOrNull(position)

        if (location != null && holder is LocationViewHolder) {
            holder.locationNameTextView.text = location.name
            holder.locationInfoTextView.text = location.address
            // The option view is hidden on every bound row.
            holder.locationOption.makeGone()
        }

    }

    fun setOnItemClickListener(listener: ((Int) -> Unit)?) {
        this.clickListener = listener
    }

    override fun getItemCount(): Int {
        // A null list counts as zero items.
        return data.value?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LocationViewHolder(
            parent,
            clickListener
        )
    }
}
