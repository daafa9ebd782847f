/*
 * Shows a map and an address search so the user can pick a location, then finishes the hosting
 * activity with RESULT_OK once a place, saved address or marker is chosen. onCreateView reads the
 * launch flags and binds the activity-scoped view model, onViewCreated wires the toolbar, lists
 * and search view and requests the map, and onActivityCreated starts the LiveData observers.
 * onMapReady starts a chain: checkLocationSettings asks Play services about device settings, then
 * either requests permission or calls enableMyLocation, which centres the map on live coordinates
 * or falls back to a default position. Request code 8000 is shared by the settings screen and the
 * settings resolution dialog, and onActivityResult resumes the same chain for it.
 */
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
import androidx.core.location.LocationManagerCompat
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
import app.location.LocationAdapter as SavedAddressAdapter
import app.ui.extensions.hideKeyboard

/**
 * Implements OnMapReadyCallback so onMapReady receives the map; the MapView members overridden
 * here (marker, map, info window adapter, title and icon) are the state and resources this class
 * supplies to that interface.
 */
class LocationMapPreviewFragment : Hilt_LocationMapPreviewFragment<LocationMapViewModel>(), OnMapReadyCallback,
    MapView {

    /**
     * Scoped to the activity, so the same instance is shared with anything else in that activity
     * using activityViewModels and outlives this fragment's view.
     */
    private val locationViewModel: LocationMapViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentOnboardingMapBinding

    /**
     * Its snippet is rewritten by the selectedLocationLive observer and read by
     * confirmMarkerLocation as the saved address label.
     */
    override var marker: Marker? = null

    /**
     * Stays null until onMapReady, so every use in this class goes through a safe call.
     */
    override var map: GoogleMap? = null

    override val viewModel: LocationMapViewModel get() = locationViewModel

    /**
     * Assigned in onActivityCreated and used there to publish whether device location is switched
     * on.
     */
    lateinit var locationManager: LocationManager

    /**
     * Links the search view to the activity's searchable configuration and installs the query
     * listener; the selectedLocationLive observer later detaches and reinstalls a fresh listener
     * from the same factory.
     */
    private fun setupSearchView() {
        val searchManager = activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        binding.searchView.setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
        binding.searchView.setOnQueryTextListener(createSearchQueryListener())
    }

    private fun setupSavedAddresses() {
        binding.mapLayout.recyclerView.apply {
            // The adapter is given the searchResults LiveData itself, so the searchResults
            // observer only has to call notifyDataSetChanged.
            val adapter = LocationAdapter(locationViewModel.searchResults)
            // The context check skips the click once the fragment is detached; otherwise the
            // tapped position is resolved to a place and the select-address layout is swapped for
            // the included layout.
            adapter.setOnItemClickListener { position ->
                if (this@LocationMapPreviewFragment.context != null) {
                    locationViewModel.isSelectAddressHidden.value = true
                    locationViewModel.fetchPlaceForResult(position)

                    this@LocationMapPreviewFragment.view?.hideKeyboard()
                    binding.mapLayout.root.gone()
                    binding.include.root.visible()
                }
            }

            this.adapter = adapter
        }
    }

    /**
     * A non-null currentAddress flags hasSelectedAddress and shows its name; a null one clears the
     * flag. The click handler reads currentAddress again at tap time, so it uses whatever the view
     * model holds then, not the value seen here.
     */
    private fun setupSelectedAddress() {
        locationViewModel.currentAddress?.apply {
            locationViewModel.hasSelectedAddress = true
            binding.mapLayout.also { item ->
                item.addressTextView.text = name
                item.bottomSheetLayout.setOnClickListener {
                    onSelectedAddressClick(this@LocationMapPreviewFragment.locationViewModel.currentAddress)
                }
            }
        } ?: run { locationViewModel.hasSelectedAddress = false }
    }

    /**
     * A null location is ignored; otherwise selectLocation saves it and finishes the activity.
     */
    private fun onSelectedAddressClick(location: Location?) {
        location?.apply(::selectLocation)
    }

    /**
     * The prompt is shown only while the view model says it has not been dismissed; tapping the
     * body or the close icon hides it.
     */
    private fun setupPermissionPrompt() {
        with(binding.bottomSheetLayout) {
            // Check if the permission prompt should be displayed.
            if (!locationViewModel.isPermissionPromptDismissed) {
                contentLayout.visible()
                contentLayout.setOnClickListener { v ->
                    onDismissPermissionPrompt(this, v)
                }

                closeIcon.setOnClickListener {
                    onDismissPermissionPromptAlt(this, it)
                }
            }
        }
    }

    private fun onDismissPermissionPrompt(
        binding: DialogBaseBinding,
        view: View
    ) {
        binding.contentLayout.gone()
    }

    private fun onDismissPermissionPromptAlt(bottomSheetInclude: DialogBaseBinding, view: View) {
        bottomSheetInclude.contentLayout.gone()
    }

    /**
     * Setting the hidden flag also triggers the isSelectAddressHidden observer, which recomputes
     * the action bar state.
     */
    private fun setLoadingState() {
        locationViewModel.isSelectAddressHidden.value = true
        binding.mapLayout.root.gone()
    }

    /**
     * Turns up-navigation on or off; nothing happens if the activity is not an AppCompatActivity
     * or has no support action bar.
     */
    private fun setActionBarState(enabled: Boolean) {
        (activity as? AppCompatActivity)?.apply {
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(enabled)
                setDisplayShowHomeEnabled(enabled)
            }
        }
    }

    /**
     * With fine location granted, it hides the select-address layout and checks device settings;
     * without it, it shows a dialog offering the system location settings or cancel. The dialog is
     * shown only if the activity is not finishing, because showing a window on a finishing
     * activity can fail.
     */
    private fun promptLocationEnable() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            binding.mapLayout.root.gone()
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

                if (!isFinishing)
                    alert.show()
            }
        }
    }

    /**
     * The result comes back to onActivityResult under request code 8000; the dialog and button
     * arguments are not used.
     */
    private fun openLocationSettings(dialog: DialogInterface, which: Int) {
        startActivityForResult(
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            8000
        )
    }

    /**
     * Cancel closes the dialog and hides the select-address layout through setLoadingState.
     */
    private fun dismissAndSkipLocation(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        setLoadingState()
    }

    /**
     * Lint's missing-permission check is suppressed for the my-location calls below.
     */
    @SuppressLint("MissingPermission")
    private fun enableMyLocation() {
        setupPermissionPrompt()

        // The provider's callbacks must all be assigned before restartUpdates starts delivering
        // results.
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
            // The map's own my-location button is turned off; the fab replaces it and is visible
            // only when my-location could be enabled.
            map?.uiSettings?.isMyLocationButtonEnabled = false
            binding.include.fab.setVisibleOrGone(map?.isMyLocationEnabled ?: false)

            // On each fix, the fab is rebound to animate to that fix at zoom 18.25, and the map is
            // set up centred there. Marker taps confirm the location, map taps reverse-geocode the
            // tapped point, and the last callback clears the search.
            locationProvider.onCoordinates = { lat, lng ->
                map?.isMyLocationEnabled = true
                binding.include.fab.setOnClickListener {
                    map?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(lat, lng), 18.25f
                        )
                    )
                }
                setupMap(LatLng(lat, lng), { markerClicked() }, { selectLatLngFromMap(it) }, {
                    clearSearch()
                })
            }

            // If no fix can be obtained, my-location is turned off and the map falls back to the
            // default position.
            locationProvider.onFailure = {
                map?.isMyLocationEnabled = false
                setupMapAtDefaultLocation()
            }

            locationProvider.onFailure = {
                map?.isMyLocationEnabled = false
                setupMapAtDefaultLocation()
            }

            locationProvider.restartUpdates()
        }
    }

    /**
     * A marker tap saves the selected location and finishes, through confirmMarkerLocation.
     */
    private fun markerClicked() {
        confirmMarkerLocation()
    }

    private fun selectLatLngFromMap(latLng: LatLng) {
        locationViewModel.findAddressAt(latLng.latitude, latLng.longitude)
    }

    /**
     * Clears both the view model's text and the widget; passing false to setQuery means
     * onQueryTextSubmit is not called.
     */
    private fun clearSearch() {
        locationViewModel.searchText = ""
        binding.searchView.setQuery("", false)
    }

    /**
     * Asks the Play services settings client whether device settings satisfy a high-accuracy
     * request. Success moves on to the permission check, and failure goes to
     * onLocationSettingsFailure. Nothing happens without a context.
     */
    private fun checkLocationSettings() {
        context?.let { context ->
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(
                    LocationRequest()
                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                )
            LocationServices.getSettingsClient(context)
                .checkLocationSettings(builder.build())
                .addOnSuccessListener {
                    val permissionState = ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )

                    // The permission is requested only while the view model has no record of an
                    // earlier request; after that, a missing permission goes straight to
                    // enableMyLocation, which then sets my-location from the permission check.
                    if (permissionState != PackageManager.PERMISSION_GRANTED && !locationViewModel.hasRequestedPermission) {
                        requestLocationPermission()
                    } else {
                        enableMyLocation()
                    }
                }
                .addOnFailureListener { e ->
                    onLocationSettingsFailure(e)
                }
        }
    }

    /**
     * A resolvable failure opens the system resolution dialog under code 8000 and returns early,
     * leaving the result to onActivityResult. A non-resolvable failure, or one whose intent cannot
     * be sent, shows the error and uses the default position.
     */
    private fun onLocationSettingsFailure(exception: Exception) {
        if (exception is ResolvableApiException) {
            try {
                exception.startResolutionForResult(
                    requireActivity(),
                    8000
                )
                return
            } catch (sendEx: IntentSender.SendIntentException) {
                // Falls through to the default location below.
            }
        }
        showErrorMessage(exception.message.orEmpty())
        setupMapAtDefaultLocation()
    }

    private fun setupMapAtDefaultLocation() {
        setupMap(defaultLatLng(), { markerClicked() }, { selectLatLngFromMap(it) }, { clearSearch() })
    }

    /**
     * Shows the search view, clears the map, and re-runs setupMap at the camera's current target;
     * nothing is set up while the map or its camera target is null.
     */
    private fun setupMapListeners() {
        binding.searchView.visible()
        clearMap()

        map?.apply {
            val target = cameraPosition?.target

            target?.let {
                setupMap(it, { markerClicked() }, { ll ->
                    selectLatLngFromMap(ll)
                }, { v ->
                    locationViewModel.searchText = ""
                    binding.searchView.setQuery("", false)
                })
            }
        }
    }

    /**
     * The marker's snippet is saved as the label for the selected location; the activity is
     * finished only if the fragment is still attached.
     */
    private fun confirmMarkerLocation() {
        locationViewModel.saveAddress(locationViewModel.selectedLocationLive.value, marker?.snippet)

        activity?.let {
            finishWithResult()
        }
    }

    /**
     * Delegates to the view model, which passes debounceCallback the runnable it wants scheduled;
     * the returned Boolean comes from the view model.
     */
    private fun searchAddress(
        query: String,
        debounceCallback: (r: Runnable) -> Unit
    ): Boolean {
        return locationViewModel.submitSearch(query, debounceCallback)
    }

    /**
     * getOrNull makes a stale or out-of-range position, or a null list, do nothing instead of
     * throwing.
     */
    private fun onSelectSavedAddress(position: Int) {
        locationViewModel.savedAddresses.value?.getOrNull(position)?.let {
            locationViewModel.saveSelectedAddress(it)
            finishWithResult()
        }
    }

    private fun selectLocation(location: Location) {
        locationViewModel.saveSelectedAddress(location)

        activity?.apply {
            finishWithResult()
        }
    }

    /**
     * The result is set before the activity is finished, so RESULT_OK is what the caller receives.
     */
    private fun finishWithResult() {
        setActivityResult(Activity.RESULT_OK)
        finishActivity()
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
     * This runs from onActivityCreated, after onCreateView has created the view.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        locationViewModel.apply {
            loading.observe(viewLifecycleOwner) { isLoading ->
                binding.mapLayout.progressBar.setVisibleOrGone(isLoading)
            }

            errorEvent.observe(viewLifecycleOwner) { errorResponse ->
                errorResponse
                    ?.let { showErrorMessage(it.message.orEmpty()) }
            }

            // The query listener is detached while the text is replaced and reattached afterwards,
            // so the programmatic text is not handled as user input.
            selectedLocationLive.observe(viewLifecycleOwner) { location ->
                with(binding.searchView) {
                    setOnQueryTextListener(null)
                    setQuery(location?.name, false)
                    clearFocus()
                    hideKeyboard()

                    // The close button clears the text and empties searchResults, which refreshes
                    // the results list through its observer.
                    val closeButton = findViewById<View>(com.facebook.login.R.id.search_close_btn)
                    closeButton.setOnClickListener { v ->
                        binding.searchView.setQuery("", false)
                        searchResults.value = mutableListOf()
                        v.clearFocus()
                    }

                    // Gaining focus shows the store list. Losing focus with an empty query shows
                    // the address list, and losing it with text leaves the list unchanged.
                    setOnQueryTextFocusChangeListener { v, hasFocus ->
                        when {
                            hasFocus -> {
                                locationViewModel.showStoreList()
                            }
                            query.isNullOrEmpty() -> {
                                locationViewModel.showAddressList()
                            }
                        }
                    }

                    setOnQueryTextListener(createSearchQueryListener())

                    // The title and marker snippet both become name, a space and address; for
                    // example, name "Home" and address "Main St" give "Home Main St". A null
                    // location blanks both and hides the info window.
                    location?.let {
                        binding.bottomSheetLayout.titleText.text = "${it.name} ${it.address}"
                        marker?.snippet = "${it.name} ${it.address}"
                        marker?.showInfoWindow()
                    } ?: run {
                        binding.bottomSheetLayout.titleText.text = ""
                        marker?.snippet = ""
                        marker?.hideInfoWindow()
                    }
                }
            }

            searchResults.observe(viewLifecycleOwner) { locations ->
                (binding.mapLayout.recyclerView.adapter as? LocationAdapter)?.notifyDataSetChanged()
            }

            // A null latitude or longitude becomes 0.0 before the map is moved; map taps
            // reverse-geocode the tapped point.
            currentLocation.observe(viewLifecycleOwner) { location ->
                location?.let {
                    val currentLocation = LatLng(it.latitude ?: 0.0, it.longitude ?: 0.0)
                    moveMap(currentLocation, { latLng -> selectLatLng(latLng) }, { pos ->
                        clearSearchText(
                            pos
                        )
                    })
                }
            }

            // A non-empty list shows the map container, sets showSelectAddress, restores the
            // layout through resetLoading and refreshes the store list; an empty list hides the
            // container, and null is ignored.
            savedAddresses.observe(viewLifecycleOwner) { savedAddresses ->
                savedAddresses?.apply {
                    if (isNotEmpty()) {
                        binding.mapLayout.mapContainer.visible()
                        showSelectAddress = true

                        resetLoading()

                        binding.mapLayout.storeListView.adapter?.notifyDataSetChanged()
                    } else {
                        binding.mapLayout.mapContainer.gone()
                    }
                }
            }

            // The action bar state comes from isLocationBusy, not from the emitted value; the
            // value only has to be non-null to trigger it.
            isSelectAddressHidden.observe(viewLifecycleOwner) { isHidden ->
                isHidden?.let {
                    setActionBarState(isLocationBusy())
                }
            }
        }
    }

    private fun selectLatLng(pos: LatLng) {
        locationViewModel.findAddressAt(pos.latitude, pos.longitude)
    }

    /**
     * The position argument is unused; only the view model's text is cleared, not the search
     * widget, unlike clearSearch.
     */
    private fun clearSearchText(pos: Int) {
        locationViewModel.searchText = ""
    }

    /**
     * Clears the hidden flag, but shows the select-address layout only when the service type is
     * DELIVERY.
     */
    fun resetLoading() {
        locationViewModel.isSelectAddressHidden.value = false
        if (locationViewModel.serviceType == DeliveryMethod.DELIVERY) {
            binding.mapLayout.root.visible()
        }
    }

    /**
     * Null counts as not hidden; only an explicit true returns true.
     */
    fun isSelectAddressLayoutHidden(): Boolean {
        return locationViewModel.isSelectAddressHidden.value == true
    }

    /**
     * Publishes whether device location is on before observers start, then registers every
     * observer through observeViewModel.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Get the location manager.
        activity?.apply {
            locationManager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager

            locationViewModel.locationEnabled.value =
                LocationManagerCompat.isLocationEnabled(
                    locationManager
                )
        }

        observeViewModel()
    }

    /**
     * Code 8000 arrives both from the system settings screen and from the settings resolution
     * dialog; either way the layout is hidden and the flow continues according to the current
     * permission state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 8000) {
            context?.apply {
                binding.mapLayout.root.gone()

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

    /**
     * Inflates the layout, copies the launch flags into the view model (a missing argument means
     * false), creates the Places client when a context exists, and binds the view model to the
     * layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingMapBinding.inflate(
            inflater,
            container,
            false
        )
        // Needed so LiveData bound in the layout updates with this fragment's view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        locationViewModel.apply {
            isUsingCurrentLocation = (
                this@LocationMapPreviewFragment.arguments?.getBoolean(ArgumentKeys.tableOrderKey, false) ?: false
            )
            flagL = (
                this@LocationMapPreviewFragment.arguments?.getBoolean(ArgumentKeys.checkoutKey, false) ?: false
            )

            this@LocationMapPreviewFragment.context?.let {
                // Initialize the Places API client.
                placesClient = Places.createClient(it)
            }
            binding.setViewModel(this)
        }

        return binding.root
    }

    /**
     * The map is stored before checkLocationSettings, because the chain it starts reads map.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.map = googleMap

        // Check the device location settings.
        checkLocationSettings()
    }

    /**
     * For the location code, an empty or denied result shows the select-address layout, still runs
     * enableMyLocation and focuses the search; a grant hides the layout and runs enableMyLocation.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            PermissionRequest.locationPermissionCode -> {
                if ((grantResults.isEmpty()) || (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                    binding.mapLayout.root.visible()

                    enableMyLocation()
                    binding.searchView.requestFocus()
                } else {
                    binding.mapLayout.root.gone()
                    enableMyLocation()
                }
            }
        }
    }

    /**
     * The toolbar must become the support action bar before setActionBarState, because that method
     * reads supportActionBar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding.toolbar)
        }

        setActionBarState(locationViewModel.isLocationBusy())
        setupSelectedAddress()
        setupSavedAddresses()
        setupSearchView()

        // Get the map.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map)
        // If the child at R.id.map is not a SupportMapFragment, onMapReady never runs and the
        // settings chain never starts.
        if (mapFragment is SupportMapFragment) {
            mapFragment.getMapAsync(this)
        }

        binding.mapLayout.storeListView.apply {
            // Taps on saved addresses arrive as positions, which onSelectSavedAddress resolves
            // against the view model's list.
            val adapter = SavedAddressAdapter(locationViewModel)
            adapter.setItemClickListener {
                onSelectSavedAddress(it)
            }
            this.adapter = adapter
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            addItemDecoration(LineDividerDecoration(this.context))
        }

        binding.mapLayout.mapView.apply {
            // Taps closer than 500 ms to the previous one are ignored, and every tap updates
            // lastClickTime. For example, taps at 1000, 1300 and 1700 ms run only the first: 300
            // and 400 are not over 500.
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

        // The view model's showSelectAddress decides the layout's initial visibility, and the flag
        // is written back with the same value.
        if (locationViewModel.showSelectAddress) {
            binding.mapLayout.root.visible()
            locationViewModel.showSelectAddress = true
        } else {
            locationViewModel.showSelectAddress = false
            binding.mapLayout.root.gone()
        }

        // Runs after the search view and lists are wired, and does nothing with the map until it
        // is non-null.
        setupMapListeners()
    }

    /**
     * A non-empty submit shows the store list and starts a search whose runnable is removed and
     * then re-posted 300 ms later, so a pending run of the same runnable is replaced. If the
     * search view has no handler, nothing is scheduled. An empty submit shows the address list.
     */
    private fun createSearchQueryListener(): SearchView.OnQueryTextListener {
        return object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (!query.isNullOrEmpty()) {
                    binding.mapLayout.root.visible()
                    locationViewModel.showStoreList()

                    searchAddress(query) { r ->
                        binding.searchView.handler?.apply {
                            removeCallbacks(r)
                            postDelayed(r, 300L)
                        }
                    }
                } else {
                    locationViewModel.showAddressList()
                }

                // Returning false lets SearchView perform its default submit action as well.
                return false
            }

            /**
             * Typing alone never starts a search; only a submit does.
             */
            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        }
    }

    /**
     * A new adapter is created on every read.
     */
    override val infoWindowAdapter: MapInfoWindowAdapter
        get() = MapInfoWindowAdapter(layoutInflater)

    override val markerTitle: String
        get() = getString(R.string.label_map_info_window_select_address)

    /**
     * Null if the drawable cannot be loaded; requireContext throws if the fragment is detached.
     */
    override val markerIcon: Bitmap?
        get() = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_home_location_pin)?.toBitmap()

    /**
     * Stores both flags under the keys that onCreateView reads back into the view model.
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
