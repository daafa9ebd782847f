/*
 * Google Maps helpers. They build a marker from a drawable resource and coordinates, build a
 * camera update that frames a set of markers with pixel padding, and move a map's camera to a
 * point at a given zoom without animation.
 */
package app.ui.kit

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

fun createMarkerOptions( iconResId: Int, latitude: Double, longitude: Double): MarkerOptions =
    MarkerOptions()
        .icon(BitmapDescriptorFactory.fromResource(iconResId))
        .position(LatLng(latitude, longitude))

fun buildBoundsUpdate(padding: Int, vararg markers: Marker): CameraUpdate {
    val builder = LatLngBounds.Builder()
    markers.forEach { builder.include(it.position) }
    // LatLngBounds.Builder.build throws IllegalStateException when nothing was included, so at
    // least one marker must be passed.
    return CameraUpdateFactory.newLatLngBounds(builder.build(), padding)
}

fun GoogleMap.moveCameraTo(latitude: Double, longitude: Double, zoom: Float) {
    moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom))
}
