package maps

import androidx.annotation.DrawableRes
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/** Where the maps open when the device's location is unknown: the default point that Store falls back to. */
fun defaultLatLng(): LatLng = LatLng(13.9146035, 100.471012)

fun defaultLocation(): LatLng = defaultLatLng()

/** Adds a marker drawn with the given drawable at the point. */
fun GoogleMap.addMarker(@DrawableRes icon: Int, latitude: Double, longitude: Double): Marker? =
    addMarker(MarkerOptions().position(LatLng(latitude, longitude)).icon(BitmapDescriptorFactory.fromResource(icon)))
