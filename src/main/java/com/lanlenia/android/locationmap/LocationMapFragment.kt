/*
 * Shows stores on a Google Map with a searchable store list in one bottom sheet and a store detail
 * in a second, driven by LiveData from the activity-scoped LocationMapViewModel. onCreateView
 * copies the fragment arguments into the view model. onViewCreated wires the sheets, search view
 * and list adapter, then requests the map; onMapReady starts a location-settings check that leads,
 * through a settings dialog or permission request, to enableMyLocation. Plain store markers live
 * in storeMarkers, while the highlighted one is held apart in selectedStoreMarker and turned back
 * into a plain marker when the detail sheet hides or another store is picked. Tapping a marker or
 * list row selects a store in the view model, whose selectedStoreState then opens the detail
 * sheet; its action button saves the store and leaves the screen.
 */
package com.lanlenia.android.locationmap

import location.ui.MapInfoWindowAdapter
import location.ui.StoreAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.LocationMapFragmentBinding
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.util.LocationProvider
import constants.ArgumentKeys
import constants.DeliveryMethod
import constants.PermissionRequest
import androidx.appcompat.content.res.AppCompatResources as DrawableResources
import app.ui.extensions.hideKeyboard
import maps.addMarker
import maps.defaultLocation
import app.store.model.StoreUiModel
import app.ui.extensions.finish
import app.ui.extensions.setResult
import app.ui.ext.gone
import app.ui.ext.setGoneOrVisible
import app.ui.ext.setVisibleOrGone
import app.ui.ext.visible
import app.ui.ext.visibleIf

/**
 * Map screen that shows the stores with a store list and a store detail bottom sheet.
 */
class LocationMapFragment :
    Hilt_LocationMapFragment<LocationMapViewModel>(),
    MapView,
    OnMapReadyCallback {

    /**
     * Inflated in onCreateView; being lateinit, any access before that throws.
     */
    lateinit var binding: LocationMapFragmentBinding
    /**
     * Scoped to the host activity, so this state is shared with the activity's other fragments and
     * outlives a recreation of this fragment.
     */
    override val viewModel: LocationMapViewModel by activityViewModels()

    /**
     * Null until onMapReady; every use goes through a safe call, so map work requested earlier is
     * skipped.
     */
    override var map: GoogleMap? = null
    override var marker: Marker? = null
    /**
     * Only assigned in onActivityCreated, and only when an activity is attached.
     */
    lateinit var locationManager: LocationManager

    /**
     * The highlighted marker, which is never also in storeMarkers; clearing it means removing it
     * from the map and adding a plain marker at the same spot back into storeMarkers.
     */
    private var selectedStoreMarker: Marker? = null
    /**
     * Null until setupBottomSheets computes 40% of the screen height; readers fall back to
     * defaultPeekHeight.
     */
    private var bottomSheetPeekHeight: Int? = null

    private lateinit var storeListBottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var storeDetailBottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Plain markers of every store; updateSelectedMarker finds a store's marker here by exact
     * coordinate equality.
     */
    private val storeMarkers = mutableListOf<Marker>()

    /**
     * In pixels, like BottomSheetBehavior.peekHeight; used only when bottomSheetPeekHeight is
     * still null.
     */
    private val defaultPeekHeight = 600

    /**
     * Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
     * registered again with a new view.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            errorEvent.observe(viewLifecycleOwner) { error ->
                error?.let {
                    // An error with no message is shown as an empty string.
                    showErrorMessage(it.message.orEmpty())
                }
            }

            // Handle location selection
            selectedLocationLive.observe(viewLifecycleOwner, { location ->
                binding.searchView.run {
                    // The query listener is dropped before setQuery, so putting the chosen address
                    // into the field does not run a listener callback.
                    setOnQueryTextListener(null)
                    setQuery(location?.address, false)
                    clearFocus()
                    hideKeyboard()

                    // Replaces the close button's click handling: it clears the text, empties the
                    // search results and drops focus.
                    val cancelButton = findViewById<View>(R.id.search_close_btn)
                    cancelButton.setOnClickListener {
                        binding.searchView.setQuery("", false)
                        viewModel.searchResults.value = arrayListOf()
                        it.clearFocus()
                    }
                    // Gaining focus shows the store list; losing focus shows the address list only
                    // when the field is empty, and otherwise nothing changes.
                    setOnQueryTextFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            viewModel.showStoreList()

                        } else if (query.isNullOrEmpty()) {
                            viewModel.showAddressList()
                        }
                    }
                }
            })

            // Handle current location updates
            currentLocation.observe(viewLifecycleOwner) {
                // The first callback passed to moveMap receives a location and asks the view model
                // for the address there; the second clears the stored search text.
                it?.let {
                    val latitude = it.latitude
                    val longitude = it.longitude
                    // A missing latitude or longitude becomes 0.0.
                    moveMap(
                        LatLng(latitude ?: 0.0, longitude ?: 0.0),
                        { location -> viewModel.findAddressAt(location.latitude, location.longitude) },
                        {
                            viewModel.searchText = ""
                        }
                    )
                }
            }

            // Every emitted store opens the detail sheet, including a store picked again.
            selectedStoreState.observe(viewLifecycleOwner) { uiModel ->
                showStoreDetail(uiModel)
            }

            filteredStores.observe(viewLifecycleOwner) { stores ->
                stores?.let {
                    // The adapter was given the filteredStores LiveData itself, so a full refresh
                    // is enough to show the new list; the peek height is then reset for the list
                    // sheet.
                    binding.loadingInclude.recyclerView.adapter?.notifyDataSetChanged()
                    (storeListBottomSheetBehavior).peekHeight = bottomSheetPeekHeight ?: defaultPeekHeight
                }
            }

            // Every non-null emission resets the map to the default location and adds one marker
            // per store.
            allStores.observe(viewLifecycleOwner) { stores ->
                stores?.let {
                    onStoresLoaded()
                }
            }

            // The emitted value only gates the call; visibility comes from isLocationBusy, not
            // from busy itself.
            busyLive.observe(viewLifecycleOwner) { busy ->
                busy?.let {
                    setHomeButtonVisible(viewModel.isLocationBusy())
                }
            }
        }
    }

    /**
     * Seeds deviceLocationLive with the last known location before any updates arrive; the store
     * adapter and showStoreDetail read it to show distances.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            locationManager = it.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            viewModel.deviceLocationLive.value = LocationProvider.lastKnownLocation(it, locationManager)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 8000 is the request code passed to startResolutionForResult in requestLocationSettings,
        // so this branch handles the user's answer to the location-settings dialog. Without the
        // fine-location permission an accepted dialog runs the settings check again, and that
        // path asks for permission or, under flag L, goes on anyway; a declined dialog does the
        // same without checking the settings again.
        if (requestCode == 8000) {
            context?.let { context ->
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    if (resultCode == Activity.RESULT_OK) {
                        requestLocationSettings()
                    } else if (viewModel.flagL) {
                        enableMyLocation()
                    } else {
                        requestLocationPermission()
                    }
                } else {
                    // With the permission already granted, location is enabled whatever the dialog
                    // result was.
                    enableMyLocation()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding observes LiveData with the fragment itself as lifecycle owner, not
        // viewLifecycleOwner.
        binding = LocationMapFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        viewModel.run {
            // Missing arguments, or a missing key, count as false for this and both flags.
            isUsingCurrentLocation =
                arguments?.getBoolean(
                    ArgumentKeys.usingCurrentLocation,
                    false
                ) ?: false

            flagL = arguments?.getBoolean(ArgumentKeys.flagL, false) ?: false
            flagM = arguments?.getBoolean(ArgumentKeys.flagM, false) ?: false
            // serviceType is overwritten only when the argument string is present; otherwise the
            // view model keeps its current value.
            arguments?.getString(ArgumentKeys.serviceType)?.let {
                serviceType = DeliveryMethod.fromString(it)
            }

            context?.let {
                // The Places client is created only while a context is available.
                placesClient = Places.createClient(it)
            }

        }

        binding.setViewModel(viewModel)
        return binding.root
    }

    /**
     * Runs after getMapAsync in onViewCreated; from here on map is non-null and the location flow
     * begins.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        requestLocationSettings()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PermissionRequest.locationRequestCode -> {
                // Both branches enable location; a denial also focuses the search field, and
                // enableMyLocation then finds no permission and keeps the my-location layer and
                // its button off.
                when (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    true -> {
                        enableMyLocation()
                    }

                    false -> {
                        binding.searchView.requestFocus()
                        enableMyLocation()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        // The up button starts visible only when the screen was opened for the current location;
        // busyLive updates it later.
        setHomeButtonVisible(viewModel.isUsingCurrentLocation)

        // The bottom sheets must be set up first, because the search view callbacks,
        // showStoreDetail and the store observers all use their behaviors.
        setupBottomSheets()
        setupSearchView()

        val mapFragment = childFragmentManager.findFragmentById(
            R.id.fLocationMapView
        ) as? SupportMapFragment
        // onMapReady is the callback; if the child map fragment is absent, map stays null and map
        // calls are skipped.
        mapFragment?.getMapAsync(this)

        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The custom divider is used only when both the context and the drawable resolve;
        // otherwise the default divider stays.
        context?.let { ContextCompat.getDrawable(it, R.drawable.recyclerview_divider) }?.let {
            itemDecoration.setDrawable(it)
        }

        binding.loadingInclude.recyclerView.run {
            // A row click passes its adapter position to the view model, which resolves it to a
            // store against its own list.
            adapter =
                StoreAdapter(viewModel.filteredStores).apply {
                    setOnStoreClickListener { position -> viewModel.selectStoreAt(position) }
                    setUserLocation(viewModel.deviceLocationLive)
                }
            layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(itemDecoration)
        }

        // Shows the store list layout and hides the search view right away, without waiting for
        // allStores to emit.
        onStoresLoaded()
    }

    /**
     * The collapse is posted 200 ms later, so it runs after the search view below has been
     * iconified and the keyboard hidden.
     */
    fun dismissSearch() {
        Handler().postDelayed(
            {
                storeListBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            },
            200
        )

        binding.loadingInclude.searchView.run {
            clearFocus()
            isIconified = true
        }

        view?.hideKeyboard()
    }

    fun hideStoreDetail() {
        // Hiding triggers the detail sheet callback, which restores the selected marker to a plain
        // one and shows the store list.
        storeDetailBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun isStoreListExpanded(): Boolean {
        // A list collapsed to its peek height counts as not expanded.
        return storeListBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
    }

    fun isStoreDetailShown(): Boolean {
        // Dragging, settling and hidden states all count as not shown.
        return storeDetailBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED ||
            storeDetailBottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * A new adapter is built on each read.
     */
    override val infoWindowAdapter: MapInfoWindowAdapter
        get() = MapInfoWindowAdapter(layoutInflater)

    /**
     * Without a context the title is an empty string.
     */
    override val markerTitle: String
        get() = context?.getString(R.string.label_map_info_window_select_address) ?: ""

    /**
     * requireContext throws if the fragment is not attached when this is read.
     */
    override val markerIcon: Bitmap?
        get() = DrawableResources.getDrawable(requireContext(), R.drawable.ic_home_location_pin)?.toBitmap()

    private fun setupBottomSheets() {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        // Calculate 40% of the screen height
        val screenHeight = displayMetrics.heightPixels
        // For a screen 2000 px high, (2000 * 0.4).toInt() gives a peek height of 800 px.
        bottomSheetPeekHeight = (screenHeight * 0.4).toInt()

        storeListBottomSheetBehavior =
            BottomSheetBehavior.from(binding.loadingInclude.root)

        storeDetailBottomSheetBehavior = BottomSheetBehavior.from(binding.mapContainer)
        // The detail sheet starts hidden and appears only through showStoreDetail.
        storeDetailBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        storeDetailBottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int
            ) {
                when (newState) {
                    // On hide, the highlighted marker is swapped for a plain one at the same
                    // position and the list is shown again; setStoreListExpanded(true) itself
                    // calls hideStoreDetail.
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        /* remove marker if store detail sheet is hidden */
                        selectedStoreMarker?.also { selectedMarker ->
                            selectedMarker.remove()
                            map
                                ?.addMarker(
                                    R.drawable.ic_branch_marker,
                                    selectedMarker.position.latitude,
                                    selectedMarker.position.longitude
                                )?.also {
                                    storeMarkers.add(it)
                                }
                            selectedStoreMarker = null
                        }

                        /* show the store list if store detail sheet is hidden */
                        setStoreListExpanded(true)
                    }

                    else -> {}
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        // Falls back to 600 px if the peek height could not be computed.
        storeListBottomSheetBehavior.peekHeight = bottomSheetPeekHeight ?: defaultPeekHeight
    }

    private fun setupSearchView() {
        binding.loadingInclude.run {
            val searchManager =
                activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
            searchView.run {
                setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
                // The listener filters stores on every keystroke as well as on submit.
                setOnQueryTextListener(createSearchListener())
                maxWidth = android.R.attr.width
                isIconified = true
                clearFocus()
                // Returning false lets SearchView run its default close handling after the list
                // collapse is posted for 100 ms later.
                setOnCloseListener {
                    Handler().postDelayed({
                        storeListBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }, 100)

                    hideStoreDetail()

                    false
                }

                // Opening the search hides the detail sheet, then expands the list 450 ms later.
                setOnSearchClickListener {
                    hideStoreDetail()

                    Handler().postDelayed({
                        storeListBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }, 450)
                }
            }
        }
    }

    /**
     * Both callbacks return true to mark the event handled, so SearchView does not run its default
     * action; null text is ignored.
     */
    private fun createSearchListener() = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            if (query != null) {
                viewModel.filterStores(query)
            }
            return true
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            if (newText != null) {
                viewModel.filterStores(newText)
            }
            return true
        }
    }

    private fun setStoreListExpanded(expanded: Boolean) {
        // "Expanded" here means collapsed to the peek height and made non-hideable, which also
        // hides the detail sheet.
        if (expanded) {
            storeListBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            storeListBottomSheetBehavior.isHideable = false
            hideStoreDetail()
        } else {
            // isHideable is set before STATE_HIDDEN, because a non-hideable sheet cannot move to
            // the hidden state.
            storeListBottomSheetBehavior.isHideable = true
            storeListBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    private fun onStoresLoaded() {
        binding.loadingInclude.rootLayout.visible()
        binding.searchView.gone()

        // The map is reset to the default location with no-op callbacks before the store markers
        // are added again.
        setupMap(defaultLocation(), null, {}, {}, false)
        addStoreMarkers()
    }

    private fun showStoreDetail(uiModel: StoreUiModel) {
        // Hide keyboard first
        view?.hideKeyboard()

        // Keyboard hiding is immediate, while swapping the list for the detail sheet waits 200 ms;
        // the camera and marker changes below run straight away.
        Handler().postDelayed({
            setStoreListExpanded(false)
            storeDetailBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }, 200)

        val store = uiModel.store
        map?.let { map ->
            map.animateCamera(
                CameraUpdateFactory.newLatLng(
                    LatLng(
                        store.getStoreLat(),
                        store.getStoreLong()
                    )
                )
            )
            updateSelectedMarker(map, uiModel.store)
        }

        val deviceLocationLive = viewModel.deviceLocationLive
        binding.toolbarInclude.apply {
            titleText.text = store.getStoreAddress()
            // Whether the distance shows depends on a known device location; the same value is
            // used to build the distance text.
            valueText.setGoneOrVisible(deviceLocationLive.value == null)
            valueText.text =
                store.getDisplayDistanceToLocation(deviceLocationLive.value)
            labelText.text = store.name

            // The divider appears only when the model carries the near-me badge.
            bottomDivider.visibleIf(uiModel.showNearMeBadge)

            actionButton.setOnClickListener {
                onSelectStoreClick(it, store)
            }

            secondIcon.setOnClickListener {
                onBackClick(it)
            }
        }
    }

    /**
     * Example: selecting A removes A's plain marker and adds a selected one; then selecting B
     * re-adds a plain A, removes B's plain marker and adds a selected B. If no plain marker
     * matches the exact coordinates, the selected marker is still added.
     */
    private fun updateSelectedMarker(map: GoogleMap, store: Store) {
        selectedStoreMarker?.run {
            remove()
            this@LocationMapFragment.map
                ?.addMarker(
                    R.drawable.ic_branch_marker,
                    position.latitude,
                    position.longitude
                )?.also {
                    storeMarkers.add(it)
                }
            selectedStoreMarker = null
        }

        /* find the marker at the store's position */
        var foundMarkerAtPosition: Marker? = null
        for (storeMarker in storeMarkers) {
            if (storeMarker.position.latitude == store.getStoreLat() &&
                storeMarker.position.longitude == store.getStoreLong()
            ) {
                foundMarkerAtPosition = storeMarker
                break
            }
        }

        /* remove store marker from list */
        foundMarkerAtPosition?.let {
            it.remove()
            storeMarkers.remove(it)
        }

        /* set marker as a branch_selected_marker */
        selectedStoreMarker =
            map.addMarker(
                R.drawable.ic_branch_selected_marker,
                store.getStoreLat(),
                store.getStoreLong()
            )
    }

    private fun onSelectStoreClick(
        it: View,
        store: Store
    ) {
        // Saves the store in the view model before leaving, so the choice is stored before the
        // screen goes away.
        viewModel.saveSelectedStore(store)
        popBackStack()
    }

    private fun onBackClick(it: View) {
        activity?.onBackPressed()
    }

    private fun onShareClick(it: View) {
        shareLocation()
    }

    private fun popBackStack() {
        // With flagM set, RESULT_OK goes back to the caller, which is set before finishing so that
        // the caller receives it. Otherwise the main screen is brought forward again.
        if (viewModel.flagM) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            activity?.returnToMainActivity()
        }
    }

    private fun addStoreMarkers() {
        // Nothing is added while allStores is null or map is null.
        viewModel.allStores.value?.let {
            it.forEach { store ->
                map
                    ?.addMarker(
                        R.drawable.ic_branch_marker,
                        store.getStoreLat(),
                        store.getStoreLong()
                    )?.also { storeMarker ->
                        storeMarkers.add(storeMarker)
                    }
            }

        }

        // Passing null restores the map's default info window.
        map?.setInfoWindowAdapter(null)
        map?.setOnMarkerClickListener(::onMarkerClick)

        // The share action is wired here, so it exists only once stores have been loaded.
        binding.toolbarInclude.pizzaImage.setOnClickListener(::onShareClick)
    }

    /**
     * Returning false lets the map's default marker-click behaviour run, centring on the marker
     * and opening its info window, alongside the store selection.
     */
    private fun onMarkerClick(marker: Marker): Boolean {
        viewModel.findStoreByLatLng(marker.position)?.let {
            viewModel.selectStore(it)
        }

        return false
    }

    private fun setHomeButtonVisible(show: Boolean) {
        (activity as? AppCompatActivity)?.run {
            // Both the up arrow and the home display are switched together.
            supportActionBar?.setDisplayHomeAsUpEnabled(show)
            supportActionBar?.setDisplayShowHomeEnabled(show)
        }
    }

    /**
     * Shares only when a store marker is selected, sending its coordinates as plain text through a
     * chooser.
     */
    private fun shareLocation() {
        val activity: FragmentActivity? = activity
        if (activity != null) {
            val selectedMarker: Marker? = selectedStoreMarker
            if (selectedMarker != null) {
                val latLng: LatLng? = selectedMarker.position
                if (latLng != null) {
                    ShareCompat.IntentBuilder.from(activity)
                        .setText("http://maps.google.com/?q=" + latLng.latitude + "," + latLng.longitude)
                        .setType("text/plain")
                        .startChooser()
                }
            }
        }
    }

    /**
     * The fine-location permission check made inside the method decides when the my-location layer
     * starts enabled.
     */
    @SuppressLint("MissingPermission")
    private fun enableMyLocation() {
        // The callbacks are assigned on the LocationProvider before restartUpdates is called at
        // the end.
        activity?.let { activity ->
            LocationProvider(
                activity,
                lifecycle,
                true
            ).run {
                map?.isMyLocationEnabled = context?.let {
                    ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                } == PackageManager.PERMISSION_GRANTED

                // The map's own my-location button is turned off; the fab replaces it and is shown
                // only while the my-location layer is on.
                map?.uiSettings?.isMyLocationButtonEnabled = false

                binding.searchLayout.fab.setVisibleOrGone(map?.isMyLocationEnabled == true)

                // On coordinates, the fab zooms to them at level 18.25 and the map is set up
                // centred there, with clearing of the search text and field.
                onCoordinates = { latitude, longitude ->
                    map?.isMyLocationEnabled = true
                    binding.searchLayout.fab.setOnClickListener {
                        map?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(latitude, longitude),
                                18.25f
                            )
                        )
                    }
                    setupMap(
                        LatLng(latitude, longitude),
                        null,
                        { location ->
                            viewModel.findAddressAt(location.latitude, location.longitude)
                        },
                        {
                            viewModel.searchText = ""
                            binding.searchView.setQuery("", false)
                        },
                        false
                    )
                }
                // On failure the layer is turned off and the map falls back to the default
                // location with the same callbacks.
                onFailure = {
                    map?.isMyLocationEnabled = false
                    setupMap(
                        defaultLocation(),
                        null,
                        { location ->
                            viewModel.findAddressAt(location.latitude, location.longitude)
                        },
                        {
                            viewModel.searchText = ""
                            binding.searchView.setQuery("", false)
                        },
                        false
                    )
                }
                onFailure = {
                    map?.isMyLocationEnabled = false
                    setupMap(
                        defaultLocation(),
                        null,
                        { location ->
                            viewModel.findAddressAt(location.latitude, location.longitude)
                        },
                        {
                            viewModel.searchText = ""
                            binding.searchView.setQuery("", false)
                        },
                        false
                    )
                }

                restartUpdates()
            }
        }
    }

    /**
     * Checks that device settings allow high-accuracy location; success moves on to the permission
     * check, while a resolvable failure shows the system dialog whose answer arrives in
     * onActivityResult.
     */
    private fun requestLocationSettings() {
        val context = context
        if (context != null) {
            val locationRequest = LocationRequest()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)

            val settingsClient = LocationServices.getSettingsClient(context)
            val task = settingsClient.checkLocationSettings(builder.build())
            task.addOnSuccessListener { locationSettingsResponse ->
                when (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )) {
                    PackageManager.PERMISSION_GRANTED -> {
                        enableMyLocation()
                    }

                    else -> {
                        // With flagL set, location is enabled without asking for permission, and
                        // the layer then stays off because the permission check fails.
                        if (viewModel.flagL) {
                            enableMyLocation()
                        } else {
                            requestLocationPermission()
                        }
                    }
                }
            }
            // A failure that cannot be resolved, or a dialog that cannot be sent, is dropped,
            // leaving the map without location.
            task.addOnFailureListener { exception ->
                if (exception is ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed by showing the user a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult(), and check the result in onActivityResult().
                        exception.startResolutionForResult(
                            requireActivity(),
                            8000
                        );
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // Ignore the error.
                    }
                }
            }
        }
    }

    /**
     * The answer arrives in onRequestPermissionsResult under the same request code.
     */
    private fun requestLocationPermission() {
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            PermissionRequest.locationRequestCode
        )
    }

    companion object {
        /**
         * Builds the arguments that onCreateView reads back; a null serviceType gives no string,
         * so the view model keeps its current service type.
         */
        fun newInstance(
            usingCurrentLocation: Boolean,
            isFlagL: Boolean,
            serviceType: String?,
            isFlagM: Boolean
        ): LocationMapFragment {
            return LocationMapFragment().apply {
                arguments = bundleOf(
                    ArgumentKeys.usingCurrentLocation to usingCurrentLocation,
                    ArgumentKeys.flagL to isFlagL,
                    ArgumentKeys.serviceType to serviceType,
                    ArgumentKeys.flagM to isFlagM,
                )
            }
        }
    }
}
