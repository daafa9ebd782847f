/*
 * Shows one store on a Google map with its name, address and distance, and offers share and
 * directions actions. On view creation it gives the activity-scoped view model the last known
 * location and the store id, starts the async map load, and checks fine-location permission. Both
 * onMapReady and a granted permission run updateLocation, which centres the map on the device and
 * loads the store; a denied permission loads the store without re-reading location. Each store the
 * view model emits is bound to the overlay and marked on the map.
 */
package com.lanlenia.android.pizza.pizzatracking.showonmap

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.util.LocationProvider

import dagger.hilt.android.AndroidEntryPoint

import app.ui.kit.createMarkerOptions
import app.ui.kit.moveCameraTo

import ji.ExtraKey
import constants.PermissionRequest

import app.ui.util.openMap

import app.binding2.ShowOnMapBinding

import app.ui.ext.setVisible

import progress.LoadingDialog

import datetime.ProgressDialogHost

@AndroidEntryPoint
class ShowOnMapFragment : Hilt_ShowOnMapFragment(), OnMapReadyCallback,
    ProgressDialogHost {

    private lateinit var binding: ShowOnMapBinding

    private lateinit var locationManager: LocationManager

    /**
     * Null until onMapReady, so location and store updates made before then skip the map steps.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Scoped to the host activity, so the store id, location and loaded store are shared with it
     * and outlive this fragment.
     */
    override val viewModel by activityViewModels<ShowOnMapViewModel>()

    override val progressDialog: LoadingDialog by lazy { LoadingDialog() }

    override val dialogFragmentManager: FragmentManager by lazy { childFragmentManager }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ShowOnMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     *  Lifecycle
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        with(viewModel) {
            // Set before permission is settled, because the denied path loads the store without
            // calling updateLocation.
            activity?.let { setLastLocation(LocationProvider.lastKnownLocation(it, locationManager)) }
            // A missing argument falls back to store id 0.
            setStoreId(arguments?.getInt(ExtraKey.STORE_ID.key) ?: 0)
        }

        // The layout's map view must be a SupportMapFragment or this cast throws; onMapReady
        // arrives later, asynchronously.
        val mapFragment = (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
        mapFragment.getMapAsync(this)

        binding.mapOverlay.secondContainerLayout.setOnClickListener(this::onShareClick)
        binding.mapOverlay.firstContainerLayout.setOnClickListener(this::onDirectionsClick)

        // Without fine location it asks and waits for onRequestPermissionsResult; otherwise it
        // updates at once, possibly before the map is ready.
        context?.let { context ->
            if (
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                activity?.let {
                    requestPermissions(
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        PermissionRequest.LOCATION.requestCode
                    )
                }
            } else {
                updateLocation()
            }
        }
    }

    /**
     * Both observers follow the view lifecycle, so they detach with the view and re-attach on a
     * new one.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loading.observe(viewLifecycleOwner) { onLoadingChanged(it) }
        viewModel.getStoreLiveData().observe(viewLifecycleOwner) { onStoreChanged(it) }
    }

    private fun onStoreChanged(store: Store?) {
        store?.let(this::bindStore)
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        setProgressVisible(isLoading)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        updateLocation()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PermissionRequest.LOCATION.requestCode) {
            // An empty result, as when the request is cancelled, counts as denial and loads the
            // store with the earlier location.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                updateLocation()
            } else {
                viewModel.loadStore()
            }
        }
    }

    /**
     * Base functions
     */
    private fun updateLocation() {
        // Does nothing when detached. A null last-known location leaves the camera alone but still
        // overwrites the stored location and loads the store.
        activity?.let {
            val location = LocationProvider.lastKnownLocation(it, locationManager)?.also { location ->
                if (context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) }
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    // The my-location layer is enabled only with the permission, since the map
                    // throws SecurityException without it.
                    googleMap?.setMyLocationEnabled(true)
                }
                googleMap?.moveCameraTo(location.latitude, location.longitude, 18.25f)
            }

            with(viewModel) {
                setLastLocation(location)
                loadStore()
            }
        }
    }

    /**
     * Fills the overlay with name, distance from the stored location and address, then marks the
     * store and centres on it.
     */
    private fun bindStore(store: Store) {
        with(binding.mapOverlay) {
            subtitleText.setText(store.name)
            valueText.setText(store.getDisplayDistanceToLocation(viewModel.getLastLocation()))
            titleText.setText(store.getStoreAddress())
        }

        // Skipped if the map is not ready; every emitted store adds a new marker without removing
        // older ones.
        googleMap?.let {
            it.addMarker(
                createMarkerOptions(
                    R.drawable.ic_branch_selected_marker,
                    store.getStoreLat(),
                    store.getStoreLong()
                )
            )
            it.moveCameraTo(store.getStoreLat(), store.getStoreLong(), 18.25f)
        }
    }

    /**
     * Actions
     */
    private fun onShareClick(v: View) {
        // Acts only once a store is loaded; shares a plain-text maps query such as ?q=12.5,-3.25
        // built from the store coordinates.
        activity?.let { context ->
            viewModel.getStoreLiveData().value?.let { store ->

                ShareCompat.IntentBuilder(context)
                    .setText("http://maps.google.com/?q=" + store.getStoreLat() + "," + store.getStoreLong())
                    .setType("text/plain")
                    .startChooser()
            }

        }
    }

    private fun onDirectionsClick(v: View) {
        viewModel.getStoreLiveData().value?.let { store ->
            launchNavigation(store)
        }
    }

    private fun launchNavigation(store: Store) {
        context?.let {
            // A null store name is passed on as an empty label.
            it.openMap(store.getStoreLat(), store.getStoreLong(), store.name.orEmpty())
        }
    }


    /**
     * Visibility
     */
    fun setProgressVisible(visible: Boolean) {
        binding.progressBar.setVisible(visible)
    }

    companion object {
        /**
         * Stores the id under the same key that onViewCreated reads back.
         */
        fun newInstance(storeId: Int): ShowOnMapFragment {
            return ShowOnMapFragment().apply {
                arguments = bundleOf(
                    ExtraKey.STORE_ID.key to storeId
                )
            }
        }
    }
}
