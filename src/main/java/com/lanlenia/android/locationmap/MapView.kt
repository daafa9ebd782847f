/*
 * Shared map behaviour for screens that pick a location on a GoogleMap. Implementers supply the
 * map, the marker slot, an info-window adapter, and the marker's title and icon. setupMap places
 * the camera at once and wires the full set of listeners, including one that keeps the marker at
 * the camera centre. moveMap animates to a new point and rebinds only the idle and move-started
 * callbacks. clearMap removes the map content and unsets the listeners that setupMap installs.
 * While map is null, none of these methods change the map.
 */
package com.lanlenia.android.locationmap

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.lanlenia.android.main.MainActivity
import constants.PermissionRequest
import location.ui.MapInfoWindowAdapter

interface MapView {

    val map: GoogleMap?

    var marker: Marker?

    val infoWindowAdapter: MapInfoWindowAdapter

    val markerTitle: String

    /**
     * When this is null, the marker keeps the default icon.
     */
    val markerIcon: Bitmap?

    fun moveMap(
        latLng: LatLng,
        onCameraIdleListener: (latLng: LatLng) -> Unit,
        onCameraMoveStartedListener: (reason: Int) -> Unit,
        onAnimationFinished: ((latLng: LatLng) -> Unit)? = null,
        showMarker: Boolean = true
    ) {
        marker?.remove()
        map?.let { googleMap ->
            googleMap.setOnCameraMoveStartedListener(null)
            googleMap.setOnCameraIdleListener(null)
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(latLng, 18.25f),
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        // Reports where the camera actually ended up, not the requested latLng;
                        // onCancel reports nothing.
                        onAnimationFinished?.invoke(googleMap.cameraPosition.target)
                    }

                    override fun onCancel() {}
                }
            )
            if (showMarker) {
                marker = googleMap.addMarker(
                    MarkerOptions()
                        .position(googleMap.cameraPosition.target)
                        .title(markerTitle)
                )?.apply { markerIcon?.let { setIcon(BitmapDescriptorFactory.fromBitmap(it)) } }
                googleMap.setInfoWindowAdapter(infoWindowAdapter)
                marker?.showInfoWindow()
            }
            googleMap.setOnCameraIdleListener { onCameraIdleListener(googleMap.cameraPosition.target) }
            googleMap.setOnCameraMoveStartedListener { onCameraMoveStartedListener(it) }
        }
    }

    fun setupMap(
        latLng: LatLng,
        onMarkerClick: ((Marker) -> Unit)? = null,
        onCameraIdleListener: (latLng: LatLng) -> Unit,
        onCameraMoveStartedListener: (reason: Int) -> Unit,
        showMarker: Boolean = true
    ) {
        marker?.remove()
        map?.run {
            // The old move-started callback is unbound during the instant move; the new one is
            // installed at the end of setup.
            setOnCameraMoveStartedListener(null)
            moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.25f))
            if (showMarker) {
                marker = addMarker(
                    MarkerOptions()
                        .position(cameraPosition.target)
                        .title(markerTitle)
                        .anchor(0.5f, 0.85f)
                )?.apply { markerIcon?.let { setIcon(BitmapDescriptorFactory.fromBitmap(it)) } }
                setInfoWindowAdapter(infoWindowAdapter)
                marker?.showInfoWindow()
            }

            setOnInfoWindowClickListener {
                onMarkerClick?.invoke(it)
            }

            // Idle passes false to setConfirmVisible and move-start passes true, so the flag turns
            // on when motion begins and off when the camera settles.
            setOnCameraIdleListener {
                onCameraIdleListener(cameraPosition.target)
                infoWindowAdapter.setConfirmVisible(false)
            }

            // Keeps the marker at the camera centre while the map is dragged
            setOnCameraMoveListener {
                marker?.position = cameraPosition.target
            }

            setOnCameraMoveStartedListener {
                infoWindowAdapter.setConfirmVisible(true)
                onCameraMoveStartedListener(it)
            }

            // Re-zooms to 18.25 around the tapped location.
            setOnMyLocationClickListener {
                this@MapView.map?.apply {
                    moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 18.25f))
                }
            }

            setOnMapClickListener {
                // A map tap otherwise closes the info window, so this reopens it.
                marker?.showInfoWindow()
            }
        }
    }

    fun clearMap() {
        map?.run {
            // clear() drops the markers; the six listeners that setupMap sets are then unset one
            // by one.
            clear()
            setOnInfoWindowClickListener(null)
            setOnCameraIdleListener(null)
            setOnCameraMoveListener(null)
            setOnCameraMoveStartedListener(null)
            setOnMyLocationClickListener(null)
            setOnMapClickListener(null)
        }
    }

    fun Activity.returnToMainActivity() {
        val mainActivity = Intent(this, MainActivity::class.java)
        // CLEAR_TOP finishes any activities above an existing MainActivity in the task, and
        // finish() then closes this activity.
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(mainActivity)
        finish()
    }

    fun Fragment.requestLocationPermission(){
        // The result arrives in this fragment's onRequestPermissionsResult under the
        // PermissionRequest.Location code.
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PermissionRequest.Location)
    }
}
