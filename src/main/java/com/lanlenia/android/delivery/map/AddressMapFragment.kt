/*
 * Lets the user pick a delivery address by moving a map under a marker, then hands the chosen
 * location to the add-address screen. Once the map is ready, enableMyLocation centres it on the
 * device's coordinates or a default point, and placeMarker attaches the camera listeners. Each
 * camera move drags the marker to the centre, the start of a move clears the view model's address,
 * and idle asks the view model for the location at the centre coordinates. That location returns
 * through locationLiveData to set the marker's snippet, and a tap on the info window opens the
 * add-address activity. A search result places the marker again, while a successful add-address
 * result finishes the host with RESULT_OK.
 */
package com.lanlenia.android.delivery.map

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.minor.pizzacompany.R
import com.lanlenia.android.common.util.LocationProvider
import com.lanlenia.android.delivery.AddDeliveryAddressActivity
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.delivery.search.SearchAddressActivity
import ji.ArgumentKeys2
import constants.ExtraKeys
import constants.PermissionRequest
import app.ui.extensions.slideIn
import app.ui.extensions.finish
import app.ui.extensions.setResult
import app.extensions.DefaultLocation
import app.extensions.whenAllNonNull2

/**
 * The map and marker fields stay null until onMapReady and the first placeMarker; every use goes
 * through safe calls, so callbacks that arrive earlier do nothing.
 */
class AddressMapFragment : Hilt_AddressMapFragment<AddressMapViewModel>(), OnMapReadyCallback {
    private var map: GoogleMap? = null
    private var marker: Marker? = null

    override val viewModel: AddressMapViewModel by viewModels()

    private lateinit var locationManager: LocationManager

    /**
     * Picks the snippet text: an out-of-trade-zone error, or street and number such as "Main 12",
     * both with the window open; a null location empties the snippet and hides the window.
     */
    private fun updateLocationSnippet(
        model: AddressMapViewModel,
        location: Location?
    ) {
        location?.run {
            if (isOutOfTradeZone) {
                updateMarkerInfo(resources.getString(R.string.error_out_of_trade_zone), true)
            } else {
                updateMarkerInfo("$street $number", true)
            }
        } ?: updateMarkerInfo("", false)
    }

    /**
     * Removes the previous marker before adding a new one, so this method leaves at most one
     * marker on the map.
     */
    private fun placeMarker(lng: LatLng) {
        marker?.remove()

        map?.run {
            // The move-started listener is detached before moveCamera and attached again only at
            // the end of this block.
            setOnCameraMoveStartedListener(null)
            moveCamera(CameraUpdateFactory.newLatLngZoom(lng, 18.25f))

            marker = addMarker(MarkerOptions().apply {
                // The camera target is lng at this point, because moveCamera has just set it.
                position(cameraPosition.target)
                title(getString(R.string.label_map_info_window_select_address))
            })

            // Lets the custom adapter draw the title and the snippet as two centred lines.
            setInfoWindowAdapter(MarkerInfoWindowAdapter())
            marker?.showInfoWindow()

            setOnInfoWindowClickListener {
                onMarkerInfoClick(it)
            }

            // Every idle after a move fetches the location at the centre; the result reaches
            // updateLocationSnippet through the observer set in observeViewModel.
            setOnCameraIdleListener {
                onCameraIdle(this)
            }

            // Keeps the marker pinned to the centre while the map is being dragged.
            setOnCameraMoveListener {
                onCameraMove(this)
            }

            setOnCameraMoveStartedListener {
                onCameraMoveStarted(it)
            }

            setOnMyLocationClickListener {
                onMyLocationClick(this, it)
            }

            setOnMapClickListener {
                onMapClick(it)
            }
        }
    }

    private fun onMapClick(it: LatLng) {
        marker?.showInfoWindow()
    }

    /**
     * Every move start, whatever its reason code, empties the view model's address, so a title
     * taken from a search result lasts only until the map moves.
     */
    private fun onCameraMoveStarted(it: Int) {
        viewModel.address = ""
    }

    private fun onCameraMove(map: GoogleMap) {
        marker?.position = map.cameraPosition.target
    }

    /**
     * Recentres on the tapped my-location dot at the same 18.25 zoom that placeMarker uses; the
     * idle that follows then fetches that spot.
     */
    private fun onMyLocationClick(
        map: GoogleMap,
        location: android.location.Location
    ) {
        this.map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 18.25f))
    }

    private fun onCameraIdle(map: GoogleMap) {
        viewModel.fetchLocation(map.cameraPosition.target.latitude, map.cameraPosition.target.longitude)
    }

    /**
     * Uses the last fetched location rather than the marker's position, plus the change_address
     * flag (false when absent) and the location given at creation.
     */
    private fun onMarkerInfoClick(marker: Marker) {
        val location = viewModel.locationLiveData.value
        openDeliveryAddress(location, arguments?.getBoolean("change_address") ?: false, arguments?.getParcelable(ExtraKeys.location))
    }

    private fun updateMarkerInfo(title: String, opened: Boolean) {
        marker?.snippet = title
        if (opened) {
            marker?.showInfoWindow()
        } else {
            marker?.hideInfoWindow()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_address_map, container, false)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val viewModel = viewModel
        // Bound to the view lifecycle, so the observer is removed together with the view.
        viewModel.locationLiveData.observe(viewLifecycleOwner) {
            updateLocationSnippet(viewModel, it)
        }
    }

    /**
     * Does nothing for a null location or one outside the trade zone, so a tap on a window that
     * shows the zone error leads nowhere; request code 3005 is matched in onActivityResult.
     */
    fun openDeliveryAddress(location: Location?, changeAddress: Boolean, prevLocation: Location?) {
        location?.let {
            if (it.isOutOfTradeZone) {
                return
            }
            context?.let { ctx ->
                val intent = Intent(ctx, AddDeliveryAddressActivity::class.java)
                // A copy is changed, so the value held by locationLiveData stays as fetched. City,
                // street, state and zip come from the previous location in the arguments where it
                // has them, else they stay as fetched.
                intent.putExtra(ExtraKeys.location, it.copy().apply {
                    city = prevLocation?.city ?: city
                    street = prevLocation?.street ?: street
                    state = prevLocation?.state ?: state
                    zip = prevLocation?.zip ?: zip
                })
                intent.putExtra(ExtraKeys.changeAddress, changeAddress)
                // Forwards the creation flag, which defaults to false.
                intent.putExtra(
                    "set_selected_address",
                    arguments?.getBoolean("set_selected_address", false) ?: false,
                )
                startActivityForResult(intent, 3005)
            }
        }
    }

    /**
     * The result for request code 7000 is handled in onActivityResult; slideIn runs on the host
     * activity after the start.
     */
    fun openSearchAddress() {
        activity?.let {
            val intent = Intent(it, SearchAddressActivity::class.java)
            startActivityForResult(intent, 7000)
            it.slideIn()
        }
    }

    /**
     * Does the setup that needs the host activity: the location manager, asynchronous map loading,
     * the title for the current mode, the observers, an optional search, and the location settings
     * check.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val mapFragment = childFragmentManager.findFragmentById(R.id.map)
        // getMapAsync runs only when the child with R.id.map is a SupportMapFragment; otherwise
        // onMapReady never arrives and map stays null.
        if (mapFragment is SupportMapFragment) {
            mapFragment.getMapAsync(this@AddressMapFragment)
        }


        // An update shows the update-address title; a new address, or a missing flag, shows the
        // add-address title.
        if (arguments?.getBoolean("change_address") == true) {
            activity?.title = getString(R.string.label_menu_update_address)
        } else {
            activity?.title = getString(R.string.title_add_address)
        }

        observeViewModel()

        if (arguments?.getBoolean(ArgumentKeys2.openSearch) == true) {
            openSearchAddress()
        }

        // Checks for high-accuracy settings. Fine location permission is requested only when that
        // check succeeds, and a grant leads onRequestPermissionsResult to call enableMyLocation
        // again.
        val locationRequest: LocationRequest = LocationRequest().setPriority(
            LocationRequest.PRIORITY_HIGH_ACCURACY
        )
        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        context?.let { ctx ->
            LocationServices.getSettingsClient(ctx)
                .checkLocationSettings(builder.build())
                .addOnSuccessListener {
                    val permission = ContextCompat.checkSelfPermission(ctx, ACCESS_FINE_LOCATION)
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        if (activity != null) {
                            requestPermissions(
                                arrayOf(ACCESS_FINE_LOCATION),
                                PermissionRequest.ACCESS_FINE_LOCATION,
                            )
                        }
                    }
                }
        }
    }

    /**
     * For the search (7000), RESULT_OK with coordinates places the marker again, and any other
     * code, such as RESULT_CANCELED after a back press, finishes the host. For add-address (3005),
     * only RESULT_OK counts; it passes OK up and closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 7000) {
            if (resultCode == Activity.RESULT_OK) {
                data?.getParcelableExtra<Location>(ExtraKeys.locationKey())?.let {
                    val addressTitle = it.address
                    // A marker is placed only when the result has both latitude and longitude. A
                    // missing address becomes an empty title.
                    whenAllNonNull2(it.latitude, it.longitude) { lat, lng ->
                        viewModel.address = addressTitle ?: ""
                        placeMarker(LatLng(lat, lng))
                    }
                }
            } else {
                finish()
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 3005) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        menuInflater.inflate(R.menu.map_delivery, menu)
    }

    /**
     * The map exists only from this point, so enableMyLocation can set the my-location layer and
     * place the marker.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        enableMyLocation()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.help_menu -> {
                // The help item starts a chat session on the host activity through the client
                // built from the view model's chat UI.
                activity?.run<FragmentActivity, Unit> {
                    viewModel.getChatUi(this)
                        .createClient(this)
                        .onResult { ui, client ->
                            client.startChatSession(this)
                        }
                }
                true
            }
            R.id.search_menu -> {
                openSearchAddress()
                true
            }
            else -> false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a grant for the fine location request runs enableMyLocation again; a denial or an
        // empty result changes nothing here.
        if (requestCode == PermissionRequest.ACCESS_FINE_LOCATION &&
            grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            enableMyLocation()
        }
    }

    /**
     * Called from onMapReady and after a grant. The my-location layer is enabled only if the
     * permission is held at this moment; coordinates from the provider centre the marker there,
     * and a failure falls back to DefaultLocation.
     */
    fun enableMyLocation() {
        activity?.let {
            // Initializes the lazy view model.
            viewModel
            LocationProvider(it, lifecycle, false).apply {
                map?.isMyLocationEnabled = context?.let {
                    ContextCompat.checkSelfPermission(it, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                } ?: false
                onCoordinates = { lat, lng ->
                    map?.isMyLocationEnabled = true
                    placeMarker(LatLng(lat, lng))
                }
                onFailure = {
                    map?.isMyLocationEnabled = false
                    placeMarker(DefaultLocation.latLng())
                }
                onFailure = {
                    map?.isMyLocationEnabled = false
                    placeMarker(DefaultLocation.latLng())
                }
                // The callbacks are set before restartUpdates, so the first coordinates or failure
                // already have a handler.
                restartUpdates()
            }
        }

    }

    /**
     * The keys written here are the ones read in onActivityCreated, onMarkerInfoClick and
     * openDeliveryAddress. location may be null, and then no field overrides the fetched one.
     */
    companion object {
        fun newInstance(
            changeAddress: Boolean,
            shouldOpenSearch: Boolean,
            location: Location?,
            setAsSelectedAddress: Boolean,
        ) = AddressMapFragment().apply {
            arguments = Bundle().apply {
                putBoolean("change_address", changeAddress)
                putBoolean(ArgumentKeys2.openSearch, shouldOpenSearch)
                putParcelable(ExtraKeys.location, location)
                putBoolean("set_selected_address", setAsSelectedAddress)
            }
        }
    }
}
