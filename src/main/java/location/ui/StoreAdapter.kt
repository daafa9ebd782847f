package location.ui

import android.annotation.SuppressLint
import android.location.Location
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.selectstore.StoreViewHolder
import app.ui.ext.setGoneOrVisible
import app.ui.ext.setVisibleOrGone

/**
 * Lists stores from a LiveData with each store's distance to an optional user location, and badges
 * the first row. Both the stores and the location are read at bind time and not observed.
 */
class StoreAdapter(private val data: MutableLiveData<List<Store>>) :
    RecyclerView.Adapter<StoreViewHolder>() {

    private var clickListener: ((Int) -> Unit)? = null
    /**
     * Reads only its current value; a new value needs the adapter to be notified before it shows.
     */
    private var userLocation: MutableLiveData<Location>? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {

        val store = data.value?.getOrNull(position)

        if (store != null) {
            holder.storeNameTextView.text = store.name
            // The flag is true when no user location value is known, yet the distance is still
            // computed and set below.
            holder.storeDistanceTextView.setGoneOrVisible(userLocation?.value == null)
            val distance = store.getDistanceToLocation(userLocation?.value)
            // Formats with the default locale, for example 1.234 becomes "1.23 km" (a comma
            // separator in some locales).
            holder.storeDistanceTextView.text = "%.2f".format(distance) + " km"

            // Depends only on position, so the store at index 0 gets the badge whatever its
            // distance.
            holder.nearMeBadgeView.setVisibleOrGone(position == 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        return StoreViewHolder(
            parent,
            R.layout.viewholder_store,
            clickListener
        )
    }

    fun setOnStoreClickListener(listener: ((Int) -> Unit)?) {
        this.clickListener = listener
    }

    fun setUserLocation(location: MutableLiveData<Location>?) {
        userLocation = location
    }

    override fun getItemCount(): Int {
        return data.value?.size ?: 0
    }
}
