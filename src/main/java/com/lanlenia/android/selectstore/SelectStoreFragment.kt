/*
 * Shows a map and a bottom-sheet list of stores from a view model shared with the host activity,
 * lets the user search and pick a store, and then either returns it as a pick-up result or opens
 * it in a maps app. onViewCreated reads the arguments, sets up both bottom sheets and the list,
 * starts the async map load and checks location settings; onMapReady then centers the camera and
 * asks the view model to load stores. The observers in observeViewModel turn view model changes
 * into list refreshes, map markers and the detail sheet. Marker state is split between
 * storeMarkers, which holds plain markers, and selectedMarker, which holds the highlighted store,
 * and each selection or hide moves a marker between the two.
 */
package com.lanlenia.android.selectstore

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.util.LocationProvider
import constants.ArgumentKeys
import constants.PermissionRequest
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.MapSelectStoreBinding
import app.extensions.DefaultLocation
import maps.addMarker
import app.extensions.setRecyclerPadding
import app.extensions.styleSearchText
import app.extensions.tintSearchIcon
import app.ui.extensions.setResult
import app.ui.extensions.finish
import app.ui.extensions.hideKeyboard
import app.ui.util.openMap
import app.ui.ext.setVisible

/**
 * Acts as the map-ready callback and the search query listener, so this same instance is passed to
 * getMapAsync and setOnQueryTextListener.
 */
@AndroidEntryPoint
class SelectStoreFragment :
    Hilt_SelectStoreFragment<SelectStoreViewModel>(),
    OnMapReadyCallback,
    SearchView.OnQueryTextListener {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MapSelectStoreBinding
    /**
     * Assigned in onViewCreated before getMapAsync is called, so it is already set when setupMap
     * reads it.
     */
    private lateinit var locationManager: LocationManager

    /**
     * Null until the options menu is inflated; closeSearch skips the search view while it is null.
     */
    private var searchView: SearchView? = null

    /**
     * Null until onMapReady, and every map call uses a null-safe call, so map work requested
     * before the map loads is skipped.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Controls binding.contentContainer; the detail sheet below controls binding.emptyContainer.
     * Both are assigned in onViewCreated.
     */
    private lateinit var storeListBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var storeDetailBehavior: BottomSheetBehavior<FrameLayout>
    /**
     * 40% of the screen height, for example 2000 px gives 800; it stays null until onViewCreated
     * runs.
     */
    private var peekHeightPx: Int? = null

    /**
     * Scoped to the host activity, so other fragments in the same activity see the same store list
     * and selection.
     */
    private val viewModelDelegate: Lazy<SelectStoreViewModel> = activityViewModels()
    override val viewModel: SelectStoreViewModel by viewModelDelegate

    /**
     * The one marker drawn with the selected icon; it is kept out of storeMarkers.
     */
    private var selectedMarker: Marker? = null
    /**
     * Plain store markers; a store position appears either here or as selectedMarker, not both.
     */
    private val storeMarkers = mutableListOf<Marker>()

    /**
     * Fallback list peek height in pixels, used while peekHeightPx is still null.
     */
    private val defaultPeekHeight = 600

    /**
     * Runs at once; showStoreDetail posts it after 200 ms. Hides the list sheet and shows the
     * detail sheet collapsed.
     */
    private fun collapseDetailSheetDelayed() {
        setStoreListExpanded(false)
        storeDetailBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Swaps icons: the previous selection is redrawn plain and returned to storeMarkers, then the
     * plain marker at the store's coordinates is removed and redrawn with the selected icon.
     * Matching uses exact double equality, so a store at (1.5, 2.5) matches only a marker placed
     * at exactly those values; with no match, remove(null) does nothing and the selected marker is
     * still added.
     */
    private fun updateSelectedMarker(
        googleMap: GoogleMap,
        store: Store,
    ) {
        // Put the previously selected store back to the normal marker icon
        selectedMarker?.let { oldMarker ->
            oldMarker.remove()
            val newMarker =
                googleMap.addMarker(
                    R.drawable.ic_branch_marker,
                    oldMarker.position.latitude,
                    oldMarker.position.longitude,
                )
            // The addMarker extension yields a nullable marker; a null result is left out of the
            // list.
            if (newMarker != null) {
                storeMarkers.add(newMarker)
            }
            selectedMarker = null
        }
        val marker = storeMarkers.find {
            it.position.latitude == store.getStoreLat() && it.position.longitude == store.getStoreLong()
        }
        marker?.remove()

        storeMarkers.remove(marker)
        selectedMarker =
            googleMap.addMarker(R.drawable.ic_branch_selected_marker, store.getStoreLat(), store.getStoreLong())
    }

    /**
     * Detail mode: the pick-up image, button and divider are hidden; tapping the detail area
     * shares a maps query and tapping the content opens directions.
     */
    private fun initDetailViews() {
        val includedLayout = binding.includedLayout

        activity?.setTitle(getString(R.string.label_title_select_store))

        includedLayout.pizzaImage.setVisible(false)
        includedLayout.actionButton.setVisible(false)
        includedLayout.dividerView.setVisible(false)
        includedLayout.frameLayout.setVisible(true)

        includedLayout.detailLayout.setOnClickListener { openStoreInMaps() }
        includedLayout.contentLayout.setOnClickListener { v -> onDetailSelectClicked(v) }
    }

    private fun onDetailSelectClicked(v: View) {
        // Nothing happens when no store is selected.
        viewModel.selectedStore.value?.let(::openDirections)
    }

    /**
     * Selection reaches the screen through the selectedStore observer. Returning false keeps the
     * map's default marker handling, which moves the camera and shows the info window.
     */
    private fun onMarkerClicked(marker: Marker): Boolean {
        viewModel
            .findStoreAt(marker.position)
            ?.let(viewModel::selectStore)
        return false
    }

    /**
     * Pick-up mode: the action button returns the chosen store to the caller.
     */
    private fun initPickUpViews() {
        activity?.setTitle(getString(R.string.label_select_store))
        binding.includedLayout.actionButton.setOnClickListener { v -> onPickUpClicked(v) }
        binding.includedLayout.pizzaImage.setOnClickListener { openStoreInMaps() }
    }

    /**
     * No-op without a selected store; otherwise the store goes under the key "pick_up_branch" with
     * RESULT_OK and the screen finishes.
     */
    private fun onPickUpClicked(v: View) {
        viewModel.selectedStore.value?.let { store ->
            val resultIntent =
                Intent().apply {
                    putExtra("pick_up_branch", store)
                }

            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * Shares plain text with the selected marker's coordinates through a chooser; does nothing
     * when no marker is selected or the fragment is detached.
     */
    private fun openStoreInMaps() {
        activity?.let { c ->
            selectedMarker
                ?.position
                ?.let { latLng ->
                    ShareCompat.IntentBuilder
                        .from(c)
                        .setText("http://maps.google.com/?q=${latLng.latitude},${latLng.longitude}")
                        .setType("text/plain")
                        .startChooser()
                }
        }
    }

    /**
     * With a last known location, enables the my-location layer and zooms to it at 18.25. Without
     * one, centers on DefaultLocation, enables the layer only when fine location is granted, and
     * starts a provider whose callback recenters and rebuilds the list. loadStores runs on both
     * paths, so a later provider fix calls it a second time.
     */
    private fun setupMap() {
        activity?.let { activity ->
            viewModel.lastLocation = LocationProvider.lastKnownLocation(activity, locationManager)

            val location = viewModel.lastLocation
            if (location != null) {
                googleMap?.isMyLocationEnabled = true
                googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 18.25f),
                )
            } else {
                val provider =
                    LocationProvider(
                        activity = activity,
                        lifeCycle = lifecycle,
                        showSettingsPrompt = false,
                    )

                googleMap?.run {
                    // Uses the permission check result so the layer stays off when fine location
                    // is not granted or there is no context.
                    isMyLocationEnabled =
                        context?.let { context ->
                            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                                PackageManager.PERMISSION_GRANTED
                        } ?: false

                    moveCamera(CameraUpdateFactory.newLatLngZoom(DefaultLocation(), 18.25f))
                }

                // Keeps the new fix in the view model so distances in the list and detail sheet
                // are computed from it.
                provider.onLocation = { location ->
                    googleMap?.isMyLocationEnabled = true
                    googleMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 18.25f),
                    )
                    viewModel.lastLocation = location

                    // Rebuild the list so distances are shown for the new location
                    binding.recyclerView.run {
                        // Detaching the adapter and layout manager and clearing the pool discards
                        // cached rows, so every row is rebound against the new lastLocation.
                        adapter = null
                        layoutManager = null

                        recycledViewPool.clear()

                        adapter = SelectStoreAdapter(viewModel)
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        adapter?.notifyDataSetChanged()
                    }
                    viewModel.loadStores()
                }

                provider.onFailure = {
                    googleMap?.isMyLocationEnabled = false
                    googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(DefaultLocation(), 18.25f))
                }

                provider.onFailure = {
                    googleMap?.isMyLocationEnabled = false
                    googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(DefaultLocation(), 18.25f))
                }

                provider.restartUpdates()
            }

            viewModel.loadStores()
        }
    }
    /**
     * Hides the detail at once and collapses the list 100 ms later; returning false lets
     * SearchView run its default close.
     */
    private fun onSearchClosed(): Boolean {
        Handler().postDelayed({
            collapseStoreListOnClose()
        }, 100)
        hideStoreDetail()
        return false
    }

    /**
     * Hides the detail, then expands the list after 450 ms so the full list shows under the open
     * search field.
     */
    private fun onSearchOpened(v: View) {
        hideStoreDetail()
        Handler().postDelayed({
            expandStoreList()
        }, 450)
    }

    /**
     * Called from the selectedStore observer. Hides the keyboard, then 200 ms later hides the list
     * and collapses the detail sheet; meanwhile it animates the camera to the store, swaps the
     * marker icon and fills the detail text.
     */
    fun showStoreDetail(store: Store) {
        view?.hideKeyboard()

        Handler().postDelayed({
            collapseDetailSheetDelayed()
        }, 200L)

        googleMap?.animateCamera(CameraUpdateFactory.newLatLng(
            LatLng(
                store.getStoreLat(),
                store.getStoreLong()
            )
        ))

        googleMap?.let { googleMap ->
            updateSelectedMarker(googleMap, store)
        }
        val includedLayout = binding.includedLayout

        includedLayout.titleText.text = store.getStoreAddress()
        includedLayout.labelText.text =
            store.getDisplayDistanceToLocation(viewModel.lastLocation)
        includedLayout.valueText.text = store.name

        // The back press leaves the detail view through the host activity.
        includedLayout.secondIcon.setOnClickListener {
            activity?.onBackPressed()
        }
    }


    /**
     * true shows the list collapsed, makes it non-hideable and hides the detail; false sets
     * hideable before hiding, because a sheet that is not hideable cannot be set to STATE_HIDDEN.
     */
    fun setStoreListExpanded(isExpand: Boolean) {
        if (isExpand) {
            storeListBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            storeListBehavior.isHideable = false
            hideStoreDetail()
        } else {
            storeListBehavior.isHideable = true
            storeListBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Observers are tied to the view lifecycle, so they stop when the view is destroyed and not
     * only when the fragment is.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.run {
            loading.observe(viewLifecycleOwner) { loading ->
                setLoading(loading)
            }

            // The adapter reads stores from the view model, so a full refresh is enough; the peek
            // height is applied once the list has data.
            displayedStores.observe(viewLifecycleOwner) { storeList ->
                if (storeList != null) {
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                    storeListBehavior.peekHeight = peekHeightPx ?: defaultPeekHeight
                }
            }

            // Markers follow the full store list rather than the filtered one, so searching does
            // not remove markers.
            allStores.observe(viewLifecycleOwner) { storeList ->
                if (storeList != null) {
                    addStoreMarkers(storeList)
                }
            }

            // A null selection is ignored, so clearing it does not hide the detail sheet.
            selectedStore.observe(viewLifecycleOwner) { selectedStore ->
                if (selectedStore != null) {
                    showStoreDetail(selectedStore)
                }
            }
        }
    }

    /**
     * Clears the plain markers and redraws one per store, skipping the store at the selected
     * position, which stays as selectedMarker. For 3 stores with one selected, 2 plain markers
     * result. With no map yet, nothing is drawn and storeMarkers stays empty.
     */
    fun addStoreMarkers(storeList: List<Store>) {
        storeMarkers.forEach { it.remove() }
        storeMarkers.clear()
        val selectedPosition = selectedMarker?.position
        storeList.forEach { store ->
            if (selectedPosition != null &&
                selectedPosition.latitude == store.getStoreLat() &&
                selectedPosition.longitude == store.getStoreLong()
            ) {
                // Skips only this store, acting like continue.
                return@forEach
            }
            googleMap?.addMarker(
                R.drawable.ic_branch_marker,
                store.getStoreLat(),
                store.getStoreLong(),
            )?.let(storeMarkers::add)
        }
        googleMap?.setOnMarkerClickListener(::onMarkerClicked)
    }

    /**
     * Collapses the list after 200 ms, iconifies the search view and hides the keyboard.
     */
    fun closeSearch() {
        Handler().postDelayed({
            collapseStoreListSheet()
        }, 200)
        searchView?.let { view ->
            view.clearFocus()
            view.setIconified(true)
        }

        view?.hideKeyboard()
    }

    /**
     * Keeps the SearchView from the action_search item so closeSearch can reach it later.
     */
    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        inflater.inflate(R.menu.select_store, menu)

        val item = menu.findItem(R.id.action_search)
        val view = item?.actionView

        if (view is SearchView) {
            searchView = view
        }
        // A local copy lets the nullable property be smart-cast inside the block.
        val searchView = searchView

        if (searchView != null) {
            searchView.tintSearchIcon(R.attr.textOutlineColor)

            searchView.styleSearchText(R.attr.textAppearanceHeadline5, R.attr.textOutlineColor)
            searchView.setOnQueryTextListener(this)
            searchView.setMaxWidth(android.R.attr.width)
            searchView.setIconified(true)
            searchView.clearFocus()
            // Opening and closing the search drive the sheets through onSearchOpened and
            // onSearchClosed.
            searchView.setOnCloseListener(::onSearchClosed)
            searchView.setOnSearchClickListener(::onSearchOpened)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Not attached to the container here; the fragment manager attaches the returned root.
        binding = MapSelectStoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Store loading waits for the map, so markers added from allStores have a map to draw on.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        setupMap()
    }

    /**
     * The help item starts a chat session; it reports true even when the fragment is detached, and
     * every other item returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.help_menu ->
            activity?.let { activity ->
                viewModel
                    .getLiveChatUi(activity)
                    .createClient(activity)
                    .onResult { _, chatUiClient ->
                        chatUiClient.startChatSession(activity)
                    }
            }.let { true }

        else -> false
    }

    /**
     * The result comes from the request made after the location settings check in onViewCreated.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            PermissionRequest.LOCATION.code -> {
                // Granted reruns setupMap to center on the user; denied only loads stores, so the
                // map keeps its current camera.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setupMap()
                } else {
                    viewModel.loadStores()
                }
            }
        }
    }

    override fun onViewCreated(
        v: View,
        savedState: Bundle?,
    ) {
        super.onViewCreated(v, savedState)

        setHasOptionsMenu(true)

        // A missing PICK_UP flag reads as false and selects detail mode; with no arguments neither
        // init runs.
        arguments?.let { args ->
            val isPickUpCase = args.getBoolean(ArgumentKeys.PICK_UP)

            if (isPickUpCase) {
                initPickUpViews()
            } else {
                initDetailViews()
            }
        }

        // The "restricted_store" flag is stored as nearMeEnabled on the view model.
        arguments?.let { args ->
            val isPlaceOrderCase = args.getBoolean("restricted_store")

            viewModel.nearMeEnabled = isPlaceOrderCase
        }

        val metrics = DisplayMetrics()
        activity?.let { activity ->
            activity.windowManager?.let { windowManager ->
                windowManager.defaultDisplay?.let { defaultDisplay ->
                    defaultDisplay.getMetrics(metrics)
                }
            }
        }

        // Stays 0 when no activity supplied metrics, and that 0 then becomes the list peek height.
        peekHeightPx = (metrics.heightPixels * 0.4).toInt()

        storeListBehavior =
            BottomSheetBehavior.from(binding.contentContainer)
        storeDetailBehavior =
            BottomSheetBehavior.from(binding.emptyContainer)

        // The detail sheet starts hidden until a store is selected.
        storeDetailBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        storeDetailBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // On hide, the selected marker returns to the plain icon and storeMarkers,
                    // then the list sheet is shown again; hideStoreDetail reaches this path too.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        selectedMarker?.let { selectedMarker ->
                            selectedMarker.remove()
                            googleMap?.let { googleMap ->
                                val newMarker =
                                    googleMap.addMarker(
                                        R.drawable.ic_branch_marker,
                                        selectedMarker.position.latitude,
                                        selectedMarker.position.longitude,
                                    )
                                if (newMarker != null) {
                                    storeMarkers.add(newMarker)
                                }
                            }
                            this@SelectStoreFragment.selectedMarker = null
                        }
                        setStoreListExpanded(true)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            },
        )

        // Assigned before getMapAsync so setupMap can read it.
        locationManager =
            activity?.getSystemService(
                Context.LOCATION_SERVICE,
            ) as LocationManager
        // The map is a child fragment with id map; onMapReady is called later, not within
        // getMapAsync.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment

        mapFragment.getMapAsync(this)

        binding.recyclerView.run {
            adapter = SelectStoreAdapter(viewModel)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setRecyclerPadding()
        }

        // Permission is requested only after the device location settings pass the high-accuracy
        // check; if they fail, no request is made here.
        context?.let { context ->
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))

            val client = LocationServices.getSettingsClient(context)
            client.checkLocationSettings(builder.build()).addOnSuccessListener {

                val permission =
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)

                if (permission != PackageManager.PERMISSION_GRANTED && activity != null) {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                        ),
                        PermissionRequest.LOCATION.code,
                    )
                }
            }
        }
    }

    /**
     * Driven by the view model's loading LiveData.
     */
    fun setLoading(loading: Boolean) {
        with(binding) {
            listProgress.setVisible(loading)
        }
    }

    /**
     * Submit and each text change both filter; returning true marks the query as handled.
     */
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

    /**
     * Used by closeSearch after its 200 ms delay.
     */
    private fun collapseStoreListSheet() {
        storeListBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Used by onSearchClosed after its 100 ms delay.
     */
    private fun collapseStoreListOnClose() {
        storeListBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun expandStoreList() {
        storeListBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Setting STATE_HIDDEN fires the detail sheet callback, which resets the selected marker and
     * shows the list.
     */
    fun hideStoreDetail() {
        storeDetailBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * A missing store name is passed as an empty string.
     */
    private fun openDirections(store: Store) {
        context?.let { context ->
            context.openMap(
                store.getStoreLat(),
                store.getStoreLong(),
                store.name ?: "",
            )
        }
    }

    /**
     * Visible counts as expanded: true for collapsed or expanded, false for hidden and for
     * dragging or settling states.
     */
    fun isDetailExpanded(): Boolean = when (storeDetailBehavior.state) {
        BottomSheetBehavior.STATE_COLLAPSED -> true
        BottomSheetBehavior.STATE_EXPANDED -> true
        else -> false
    }

    /**
     * Only the fully expanded state counts; collapsed returns false.
     */
    fun isStoreListExpanded(): Boolean = when (storeListBehavior.state) {
        BottomSheetBehavior.STATE_EXPANDED -> true
        else -> false
    }

    companion object {
        /**
         * The keys written here are the ones onViewCreated reads to pick the mode and
         * nearMeEnabled.
         */
        fun newInstance(
            pickUp: Boolean,
            restricted: Boolean,
        ): SelectStoreFragment = SelectStoreFragment().apply {
            arguments =
                Bundle().apply {
                    putBoolean(ArgumentKeys.PICK_UP, pickUp)
                    putBoolean("restricted_store", restricted)
                }
        }
    }
}
