package com.lanlenia.android.locationmap

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.LocationManager
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.libraries.places.api.Places
import com.minor.pizzacompany.R
import com.lanlenia.android.common.util.LocationProvider
import com.lanlenia.android.delivery.LineDividerDecoration
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.locationmap.LocationMapViewModel
import com.lanlenia.android.locationmap.MapView
import constants.ArgumentKeys
import constants.DeliveryMethod
import constants.PermissionRequest
import app.binding2.DialogBaseBinding
import app.binding2.FragmentOnboardingMapBinding
import app.ui.ext.gone
import app.ui.ext.lastClickTime
import app.ui.ext.setVisibleOrGone
import app.ui.ext.visible
import location.ui.LocationAdapter
import location.ui.MapInfoWindowAdapter
import maps.defaultLatLng
import app.ui.extensions.finishActivity
import app.ui.extensions.setActivityResult
import com.lanlenia.android.locationmap.SavedAddressAdapter
import app.ui.extensions.hideKeyboard

class LocationMapPreviewFragment : Hilt_LocationMapPreviewFragment<LocationMapViewModel>(), OnMapReadyCallback,
    MapView {

    /**
     * Shared with the host activity, so selection and search state outlive this fragment's view.
     */
    private val locationViewModel: LocationMapViewModel by activityViewModels()
    private lateinit var binding: FragmentOnboardingMapBinding

    override var marker: Marker? = null

    override var map: GoogleMap? = null

    override fun getViewModel(): LocationMapViewModel = locationViewModel

    lateinit var locationManager: LocationManager

    private fun setupSearchView() {
        val searchManager = activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        binding.searchAddressView.setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
        binding.searchAddressView.setOnQueryTextListener(createSearchQueryListener())
    }

    private fun setupSavedAddresses() {
        binding.selectAddressLayout.searchResultsList.apply {
            val adapter = LocationAdapter(locationViewModel.searchResults)
            // Clicks arriving after the fragment lost its context are ignored.
            adapter.setItemClickListener { position ->
                if (this@LocationMapPreviewFragment.context != null) {
                    locationViewModel.isSelectAddressHidden.value = true
                    locationViewModel.selectSearchResult(position)

                    this@LocationMapPreviewFragment.view?.hideKeyboard()
                    binding.selectAddressLayout.root.gone()
                    binding.toolbarInclude.root.visible()
                }
            }

            this.adapter = adapter
        }
    }

    private fun setupSelectedAddress() {
        // A non-null currentAddress marks an address as selected and binds it; null only clears
        // the flag.
        locationViewModel.currentAddress?.apply {
            locationViewModel.setHasSelectedAddress(true)
            binding.selectAddressLayout.selectedAddressItem.also { item ->
                item.addressText.text = name
                item.root.setOnClickListener {
                    // currentAddress is read again when clicked, not captured when the listener is
                    // bound.
                    onSelectedAddressClick(this@LocationMapPreviewFragment.locationViewModel.currentAddress)
                }
            }
        } ?: locationViewModel.setHasSelectedAddress(false)
    }

    private fun onSelectedAddressClick(location: Location?) {
        location?.apply(::selectLocation)
    }

    private fun setupPermissionPrompt() {
        with(binding.bottomSheetInclude) {
            // Check if the permission prompt should be displayed.
            if (!locationViewModel.isPermissionPromptDismissed) {
                permissionPromptView.visible()
                permissionPromptView.setOnClickListener { v ->
                    onDismissPermissionPrompt(this, v)
                }

                dismissPromptButton.setOnClickListener {
                    onDismissPermissionPromptAlt(this, it)
                }
            }
        }
    }

    private fun onDismissPermissionPrompt(
        binding: DialogBaseBinding,
        view: View
    ) {
        binding.permissionPromptView.gone()
    }

    private fun onDismissPermissionPromptAlt(bottomSheetInclude: DialogBaseBinding, view: View) {
        bottomSheetInclude.permissionPromptView.gone()
    }

    private fun setLoadingState() {
        locationViewModel.isSelectAddressHidden.value = true
        binding.selectAddressLayout.root.gone()
    }

    private fun setActionBarState(enabled: Boolean) {
        (activity as? AppCompatActivity)?.apply {
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(enabled)
                setDisplayShowHomeEnabled(enabled)
            }
        }
    }

    /**
     * With permission the system settings check runs directly; otherwise a dialog offers to open
     * the location settings screen.
     */
    private fun promptLocationEnable() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            binding.selectAddressLayout.root.gone()
            checkLocationSettings()
        } else {
            activity?.apply {
                val alert = AlertDialog.Builder(this)
                    .setMessage(resources.getString(R.string.gps_network_not_enable))
                    .setPositiveButton(resources.getString(R.string.open_location_setting)) { dialog, which ->
                        openLocationSettings(dialog, which)
                    }.setNegativeButton(resources.getString(R.string.label_cancel)) { dialog, which ->
                        dismissAndSkipLocation(dialog, which)
                    }.create()

                // The dialog is not shown while the activity is finishing, because showing a
                // window then can fail.
                if (!isFinishing)
                    alert.show()
            }
        }
    }

    private fun openLocationSettings(dialog: DialogInterface, which: Int) {
        startActivityForResult(
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            8000
        )
    }

    /**
     * Cancelling skips location entirely and hides the address list.
     */
    private fun dismissAndSkipLocation(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        setLoadingState()
    }

    @SuppressLint("MissingPermission")
    private fun enableMyLocation() {
        setupPermissionPrompt()

        activity?.let { activity ->
            val locationProvider = LocationProvider(
                activity,
                lifecycle,
                true
            )

            // Check for location permissions.
            map?.isMyLocationEnabled =
                context?.let { context ->
                    ContextCompat.checkSelfPermission(
                        context, Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                } ?: false
            // The map's built-in button stays off. The toolbar button replaces it and is shown
            // only when the my-location layer was enabled.
            map?.uiSettings?.isMyLocationButtonEnabled = false
            binding.toolbarInclude.myLocationButton.setVisibleOrGone(map?.isMyLocationEnabled ?: false)

            locationProvider.onLocationFound { lat, lng ->
                map?.isMyLocationEnabled = true
                // The listener is rebound on every fix, so the button zooms (18.25) to the most
                // recent coordinates reported.
                binding.toolbarInclude.myLocationButton.setOnClickListener {
                    map?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(lat, lng), 18.25f
                        )
                    )
                }
                // Tapping the marker confirms the location, tapping the map selects that point,
                // and the last callback clears the search text.
                setupMap(LatLng(lat, lng), { markerClicked() }, { selectLatLngFromMap(it) }, {
                    clearSearch()
                })
            }

            locationProvider.onLocationDisabled {
                map?.isMyLocationEnabled = false
                // Disabled location and location errors both fall back to defaultLatLng with the
                // same marker, tap and clear handlers.
                setupMap(defaultLatLng(), { markerClicked() }, {
                    selectLatLngFromMap(
                        it
                    )
                }, { clearSearch() })
            }

            locationProvider.onLocationError {
                map?.isMyLocationEnabled = false
                setupMap(defaultLatLng(), { markerClicked() }, {
                    selectLatLngFromMap(
                        it
                    )
                }, { clearSearch() })
            }

            locationProvider.start()
        }
    }

    private fun markerClicked() {
        confirmMarkerLocation()
    }

    private fun selectLatLngFromMap(latLng: LatLng) {
        locationViewModel.updateLocation(latLng.latitude, latLng.longitude)
    }

    private fun clearSearch() {
        locationViewModel.setSearchText("")
        binding.searchAddressView.setQuery("", false)
    }

    private fun checkLocationSettings() {
        context?.let { context ->
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(
                    LocationRequest()
                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                )
            // The settings check is asynchronous. On success the permission is read again at
            // callback time, and failures that can be resolved open the system dialog.
            LocationServices.getSettingsClient(context)
                .checkLocationSettings(builder.build())
                .addOnSuccessListener {
                    val permissionState = ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )

                    // Permission is requested at most once, guarded by hasRequestedPermission.
                    // Later passes go straight to enableMyLocation, which leaves the my-location
                    // layer off when the permission is still missing.
                    if (permissionState != PackageManager.PERMISSION_GRANTED && !locationViewModel.hasRequestedPermission) {
                        requestLocationPermission(this)
                    } else {
                        enableMyLocation()
                    }
                }
                .addOnFailureListener { e ->
                    onLocationSettingsFailure(e)
                }
        }
    }

    private fun onLocationSettingsFailure(exception: Exception) {
        if (exception is ResolvableApiException) {
            try {
                exception.startResolutionForResult(
                    requireActivity(),
                    8000
                )
            } catch (sendEx: IntentSender.SendIntentException) {
                // Ignore the error.
            }
        }
    }

    private fun setupMapListeners() {
        binding.searchAddressView.visible()
        clearMapMarkers()

        map?.apply {
            // Only a map already delivered to onMapReady is reused, with its camera target
            // becoming the marker position.
            val target = cameraPosition?.target

            target?.let {
                setupMap(it, { markerClicked() }, { ll ->
                    selectLatLngFromMap(ll)
                }, { v ->
                    locationViewModel.setSearchText("")
                    binding.searchAddressView.setQuery("", false)
                })
            }
        }
    }

    private fun confirmMarkerLocation() {
        // The snippet carries the address text set by the selectedLocation observer.
        locationViewModel.confirmMapLocation(locationViewModel.selectedLocation.value, marker?.snippet)

        activity?.let {
            notifyResultActivity(it)
        }
    }

    private fun searchAddress(
        query: String,
        debounceCallback: (r: Runnable) -> Unit
    ): Boolean {
        return locationViewModel.searchAddress(query, debounceCallback)
    }

    private fun onSelectSavedAddress(position: Int) {
        // getOrNull drops clicks on a position the current list no longer has.
        locationViewModel.savedAddresses.value?.getOrNull(position)?.let {
            locationViewModel.selectAddress(it)
            finishWithResult()
        }
    }

    private fun selectLocation(location: Location) {
        locationViewModel.selectAddress(location)

        activity?.apply {
            notifyResultActivity(this)
        }
    }

    private fun finishWithResult() {
        setActivityResult(Activity.RESULT_OK)
        finishActivity()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        locationViewModel.apply {
            isLoading.observe(viewLifecycleOwner) { isLoading ->
                binding.selectAddressLayout.progressBar.setVisibleOrGone(isLoading)
            }

            errorEvent.observe(viewLifecycleOwner) { errorResponse ->
                errorResponse
                    ?.let { showErrorMessage(it.message.orEmpty()) }
            }

            selectedLocation.observe(viewLifecycleOwner) { location ->
                with(binding.searchAddressView) {
                    // The query listener is detached while the selected name is written into the
                    // search box and reattached at 397, so this programmatic text change never
                    // reaches the search listener.
                    setOnQueryTextListener(null)
                    setQuery(location?.name, false)
                    clearFocus()
                    hideKeyboard()

                    val closeButton = findViewById<View>(com.facebook.login.R.id.search_close_btn)
                    // The close button clears the query and empties the search results rather than
                    // only the text.
                    closeButton.setOnClickListener { v ->
                        binding.searchAddressView.setQuery("", false)
                        searchResults.value = mutableListOf()
                        v.clearFocus()
                    }

                    // Gaining focus starts search mode. Losing focus with an empty query reports
                    // an empty search, and losing focus with text does nothing.
                    setOnQueryTextFocusChangeListener { v, hasFocus ->
                        when {
                            hasFocus -> {
                                locationViewModel.onSearchStarted()
                            }
                            query.isNullOrEmpty() -> {
                                locationViewModel.onSearchEmpty()
                            }
                        }
                    }

                    setOnQueryTextListener(createSearchQueryListener())

                    // Name and address are joined with one space, e.g. "Home 12 Main St". The same
                    // text becomes the marker snippet that confirmMarkerLocation passes to
                    // confirmMapLocation.
                    location?.let {
                        binding.bottomSheetInclude.addressText.text = "${it.name} ${it.address}"
                        marker?.snippet = "${it.name} ${it.address}"
                        marker?.showInfoWindow()
                    } ?: run {
                        binding.bottomSheetInclude.addressText.text = ""
                        marker?.snippet = ""
                        marker?.hideInfoWindow()
                    }
                }
            }

            searchResults.observe(viewLifecycleOwner) { locations ->
                (binding.selectAddressLayout.searchResultsList.adapter as? LocationAdapter)?.notifyDataSetChanged()
            }

            searchedLocation.observe(viewLifecycleOwner) { location ->
                location?.let {
                    // Missing coordinates become 0.0.
                    val currentLocation = LatLng(it.latitude ?: 0.0, it.longitude ?: 0.0)
                    showLocationOnMap(currentLocation, { latLng -> selectLatLng(latLng) }, { pos ->
                        clearSearchText(
                            pos
                        )
                    })
                }
            }

            savedAddresses.observe(viewLifecycleOwner) { savedAddresses ->
                savedAddresses?.apply {
                    // A non-empty list shows the saved section and the select-address layout. An
                    // empty list hides only the section, and a null list changes nothing.
                    if (isNotEmpty()) {
                        binding.selectAddressLayout.savedAddressSection.visible()
                        setSelectAddressShown(true)

                        resetLoading()

                        binding.selectAddressLayout.savedAddressList.adapter?.notifyDataSetChanged()
                    } else {
                        binding.selectAddressLayout.savedAddressSection.gone()
                    }
                }
            }

            // The value itself is unused; any non-null change reapplies the action bar state from
            // isHomeAsUpEnabled.
            isSelectAddressHidden.observe(viewLifecycleOwner) { isHidden ->
                isHidden?.let {
                    setActionBarState(isHomeAsUpEnabled)
                }
            }
        }
    }

    private fun selectLatLng(pos: LatLng) {
        locationViewModel.updateLocation(pos.latitude, pos.longitude)
    }

    private fun clearSearchText(pos: Int) {
        locationViewModel.setSearchText("")
    }

    fun resetLoading() {
        locationViewModel.isSelectAddressHidden.value = false
        // The select-address layout is shown again only for DELIVERY; the hidden flag is cleared
        // for every method.
        if (locationViewModel.deliveryMethod == DeliveryMethod.DELIVERY) {
            binding.selectAddressLayout.root.visible()
        }
    }

    fun isSelectAddressLayoutHidden(): Boolean {
        return locationViewModel.isSelectAddressHidden.value == true
    }

    /**
     * Observers use viewLifecycleOwner, which exists only once onCreateView has returned.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Get the location manager.
        activity?.apply {
            locationManager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // Whether location is enabled is sampled once here and not refreshed by this fragment.
            locationViewModel.locationEnabled.value =
                LocationProvider.isLocationEnabled(
                    this,
                    locationManager
                )
        }

        observeViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The result code is not checked; permission is re-read instead. Both the location
        // settings screen and the settings resolution dialog use request code 8000, so both end up
        // here.
        if (requestCode == 8000) {
            context?.apply {
                binding.selectAddressLayout.root.gone()

                // Without permission this goes back through checkLocationSettings, which asks for
                // permission only if it has not been asked before.
                if (ContextCompat.checkSelfPermission(
                        this@apply,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    checkLocationSettings()
                } else {
                    enableMyLocation()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingMapBinding.inflate(
            inflater,
            container,
            false
        )
        // Needed so LiveData bound in the layout updates with this fragment's lifecycle.
        binding.lifecycleOwner = this
        locationViewModel.apply {
            // Missing arguments default both flags to false.
            setTableOrder(
                this@LocationMapPreviewFragment.arguments?.getBoolean(ArgumentKeys.tableOrderKey, false) ?: false
            )
            setCheckout(
                this@LocationMapPreviewFragment.arguments?.getBoolean(ArgumentKeys.checkoutKey, false) ?: false
            )

            this@LocationMapPreviewFragment.context?.let {
                // Initialize the Places API client.
                setPlacesClient(Places.createClient(it))
            }
            binding.setViewModel(this)
        }

        return binding.root
    }

    /**
     * The map arrives asynchronously after getMapAsync; the settings and permission chain starts
     * only from here.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.map = googleMap

        // Check the device location settings.
        checkLocationSettings()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            PermissionRequest.locationPermissionCode -> {
                // An empty grantResults means the request was cancelled and is treated as a
                // denial. The address list is shown and search gets focus, but enableMyLocation
                // still runs so the map is set up without the my-location layer.
                if ((grantResults.isEmpty()) || (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                    binding.selectAddressLayout.root.visible()

                    enableMyLocation()
                    binding.searchAddressView.requestFocus()
                } else {
                    binding.selectAddressLayout.root.gone()
                    enableMyLocation()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding.toolbar)
        }

        setActionBarState(locationViewModel.showHomeAsUp)
        setupSelectedAddress()
        setupSavedAddresses()
        setupSearchView()

        // Get the map.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map)
        if (mapFragment is SupportMapFragment) {
            mapFragment.getMapAsync(this)
        }

        binding.selectAddressLayout.savedAddressList.apply {
            val adapter = SavedAddressAdapter(locationViewModel)
            adapter.setLocationClickListener {
                onSelectSavedAddress(it)
            }
            this.adapter = adapter
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            addItemDecoration(LineDividerDecoration(this.context))
        }

        binding.selectAddressLayout.getCurrentLocationButton.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Ignore repeated taps within half a second.
                    if ((SystemClock.elapsedRealtime() - lastClickTime) > 500L) {
                        v.isEnabled = false

                        locationViewModel.isSelectAddressHidden.value = true

                        promptLocationEnable()

                        v.isEnabled = true
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            })
        }

        if (locationViewModel.showSelectAddress) {
            binding.selectAddressLayout.root.visible()
            locationViewModel.setSelectAddressShown(true)
        } else {
            locationViewModel.setSelectAddressShown(false)
            binding.selectAddressLayout.root.gone()
        }

        setupMapListeners()
    }

    private fun createSearchQueryListener(): SearchView.OnQueryTextListener {
        return object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (!query.isNullOrEmpty()) {
                    binding.selectAddressLayout.root.visible()
                    locationViewModel.onSearchStarted()

                    // Removing r before posting means a repeat post of the same runnable restarts
                    // the 300 ms delay instead of queuing it twice. With no handler (view
                    // detached) nothing is scheduled.
                    searchAddress(query) { r ->
                        binding.searchAddressView.handler?.apply {
                            val dt = 300L
                            removeCallbacks(r)
                            postDelayed(r, dt)
                        }
                    }
                } else {
                    locationViewModel.setSearching(false)
                }

                // Returning false leaves the submit to SearchView's default handling, which uses
                // the searchable info set in setupSearchView.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        }
    }

    override fun getInfoWindowAdapter(): MapInfoWindowAdapter {
        return MapInfoWindowAdapter(layoutInflater)
    }

    override fun getInfoWindowTitle(): String {
        return getString(R.string.label_map_info_window_select_address)
    }

    /**
     * Returns null if the drawable cannot be loaded.
     */
    override fun getMarkerIcon(): Bitmap? {
        val drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_home_location_pin)
        return drawable?.toBitmap()
    }

    /**
     * The flags are read back in onCreateView and passed to the view model.
     */
    companion object {
        fun newInstance(
            isTableOrder: Boolean,
            isCheckout: Boolean
        ): LocationMapPreviewFragment {
            return LocationMapPreviewFragment()
                .apply {
                    arguments = Bundle().apply {
                        putBoolean(ArgumentKeys.tableOrderKey, isTableOrder)
                        putBoolean(ArgumentKeys.checkoutKey, isCheckout)
                    }
                }
        }
    }
}
