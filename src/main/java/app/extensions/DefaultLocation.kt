package app.extensions

import com.google.android.gms.maps.model.LatLng
import maps.defaultLatLng

/** The maps' default point, as the store and address maps ask for it. */
object DefaultLocation {

    fun latLng(): LatLng = defaultLatLng()

    operator fun invoke(): LatLng = defaultLatLng()
}
