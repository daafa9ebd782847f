/*
 * Fetches a single device location fix for an activity and passes it to callbacks the caller sets,
 * with the request tied to the host lifecycle. Construction registers the object as a lifecycle
 * observer. restartUpdates clears any earlier request, checks fine-location permission and asks
 * the fused client for updates on the main looper. The lazily built callback reports availability
 * changes, can prompt for location settings, and on the first usable result stops updates and
 * delivers that location. onPause stops updates and detaches the observer, and the companion
 * offers a synchronous lookup of the newest cached fix across providers.
 */
package com.lanlenia.android.common.util

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.annotation.RequiresPermission
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.minor.pizzacompany.R

class LocationProvider(
    val activity: Activity,
    private val lifeCycle: Lifecycle,
    val showSettingsPrompt: Boolean =true
) : DefaultLifecycleObserver {
    /**
     * Location Fetch Success Call Back
     */
    var onLocation: ((Location) -> Unit)? = null
    /**
     * Called after onLocation, with the latitude and longitude of that same location.
     */
    var onCoordinates: ((Double, Double) -> Unit)? = null

    /**
     * On Failure while Fetching Location details
     * Permission is denied
     */
    var onFailure: (() -> Unit)? = null

    /**
     * On Location Availability
     */
    var onAvailability: (() -> Unit)? = null

    /**
     * Client used to request and remove location updates.
     */
    private val fusedLocationProviderClient: FusedLocationProviderClient by lazy {
        // Created on first use, with the activity as context.
        LocationServices.getFusedLocationProviderClient(activity)
    }

    /**
     * Listener for location updates
     */
    private val locationCallback: LocationCallback by lazy {
        object : LocationCallback() {

            /**
             * onAvailability fires on every availability change, available or not. The settings
             * dialog appears only when location is unavailable and showSettingsPrompt is true.
             */
            override fun onLocationAvailability(availability: LocationAvailability) {
                onAvailability?.invoke()
                when (availability.isLocationAvailable) {
                    true -> { /* Do Nothing */ }
                    false -> { if (showSettingsPrompt) { showSettingsDialog() } }
                }
            }

            override fun onLocationResult(locationResult: LocationResult) {
                // Results with an empty list, or arriving while the lifecycle is below STARTED,
                // are ignored and updates keep running. The first accepted result ends the
                // request, so each restartUpdates call delivers at most one location.
                if (locationResult.locations.isNotEmpty() && lifeCycle.currentState.isAtLeast(
                        Lifecycle.State.STARTED
                    )
                ) {
                    /** Location updated, stop listening  */
                    stopLocationUpdates()
                    // Only the first location of a batch is delivered.
                    locationResult.locations.first().apply {
                        onLocation?.invoke(this)
                        onCoordinates?.invoke(
                            this.latitude,
                            this.longitude
                        )
                    }
                }
            }
        }
    }

    init {
        // Registering here lets onPause reach this object without any further setup by the caller.
        lifeCycle.addObserver(this)
    }

    /**
     * Stop Location Updates
     */
    private fun stopLocationUpdates() = locationCallback.let {
        // Removes the same callback instance that restartUpdates registers, so the earlier request
        // is cleared before a new one is made.
        fusedLocationProviderClient.removeLocationUpdates(it)
    }

    /**
     * Show Location Settings Dialog
     */
    private fun showSettingsDialog() {
        AlertDialog.Builder(activity)
            .setMessage(activity.resources.getString(R.string.gps_network_not_enable))
            .setPositiveButton(
                activity.resources.getString(R.string.open_location_setting),
                { _, _ ->
                    activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                })
            .setNegativeButton(activity.resources.getString(R.string.label_cancel),
                { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                })
            .create().apply {
                // The dialog is not shown over an activity that is already finishing.
                if (activity.isFinishing == false) {
                    show()
                }
            }
    }


    /**
     * Initialize, stop and start Location Updates
     */
    fun restartUpdates() {
        stopLocationUpdates()
        // Below CREATED, before creation or after destruction, nothing is requested and no
        // callback fires, not even onFailure.
        if (lifeCycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            // onFailure is called immediately when fine-location permission is missing, and later
            // if the request task itself fails.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED) {
                // Uses a default LocationRequest, and callbacks run on the main thread.
                fusedLocationProviderClient.requestLocationUpdates(
                    LocationRequest.create(),
                    locationCallback,
                    Looper.getMainLooper()
                ).addOnFailureListener {
                    onFailure?.invoke()
                }
            } else {
                onFailure?.invoke()
            }
        }

    }

    /**
     * Stop Location updates and remove Lifecycle Observer on Pause
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        stopLocationUpdates()
        // With the observer removed, later lifecycle events no longer reach this object, and
        // restartUpdates does not add it back.
        lifeCycle.removeObserver(this)
    }

    companion object {
        @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        fun lastKnownLocation(activity: Activity, locationManager: LocationManager): Location? {
            // Returns null when fine-location permission is not granted.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED) {
                // Find the best provider that matches this criteria
                val criteria = Criteria().apply {
                    accuracy = Criteria.ACCURACY_FINE
                }

                // Only enabled providers are considered. A null provider leaves bestLocation null
                // until the comparisons below.
                val bestProvider = locationManager.getBestProvider(criteria, true)
                var bestLocation = bestProvider?.let {
                    locationManager.getLastKnownLocation(
                            it
                    )
                }


                // Each provider's cached fix is compared in turn and the newest kept. For example,
                // best at time 500 and GPS at 900 keeps GPS, and a null network fix leaves it
                // unchanged.
                bestLocation = newerLocation(
                    bestLocation,
                    locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                )

                bestLocation = newerLocation(
                    bestLocation,
                    locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                )

                bestLocation = newerLocation(
                    bestLocation,
                    locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
                )

                return bestLocation
            } else {
                return null
            }
        }

        /**
         * A null on either side yields the other one. When times are equal, the first argument is
         * kept; for times 1000 and 2000, the second is returned.
         */
        fun newerLocation(as1: Location?, as2: Location?): Location? {
            return when {
                as1== null -> { as2 }
                as2== null -> { as1 }
                else -> { if (as2.time > as1.time) as2 else as1 }
            }
        }
    }
}
