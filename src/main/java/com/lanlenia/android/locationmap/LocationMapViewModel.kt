package com.lanlenia.android.locationmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.b0_2
import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.location.usecase.ClearLocationUseCase
import app.location.usecase.FetchAddressByCoordinatesUseCase
import app.location.usecase.FetchDeliveryLocationsUseCase
import app.location.usecase.FetchStoresUseCase
import app.location.usecase.GetCurrentLocationUseCase
import app.location.usecase.GetSavedLocationUseCase
import app.location.usecase.HasSavedLocationUseCase
import app.location.usecase.ResetLocationUseCase
import app.location.usecase.SaveLocationUseCase
import app.location.usecase.SaveStoreUseCase
import app.location.usecase.SaveTempLocationUseCase
import app.location.usecase.SearchPlacesUseCase
import app.store.model.StoreUiModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.models.ErrorResponse
import constants.DeliveryMethod
import account.CheckIsSignedInUseCase

class LocationMapViewModel(
    private val checkIsSignedInUseCase: CheckIsSignedInUseCase,
    private val checkIsAlreadyShowGuidelineUseCase: HasSavedLocationUseCase,
    private val getSavedAddressesUseCase: FetchDeliveryLocationsUseCase,
    private val findAddressUseCase: FetchAddressByCoordinatesUseCase,
    private val searchAddressUseCase: SearchPlacesUseCase,
    private val cancelSearchAddressUseCase: ClearLocationUseCase,
    private val saveTempAddressUseCase: SaveTempLocationUseCase,
    private val getTempAddressUseCase: GetSavedLocationUseCase,
    private val saveSelectedAddressUseCase: SaveLocationUseCase,
    private val saveSelectedStoreUseCase: SaveStoreUseCase,
    private val getAllStoreUseCase: FetchStoresUseCase,
    private val getSelectedAddressesUseCase: GetCurrentLocationUseCase,
    private val clearTempAddressUseCase: ResetLocationUseCase
) : BaseViewModel() {

    val errorMessage: SingleLiveEvent<String> = SingleLiveEvent()
    var isUsingCurrentLocation: Boolean = false
    val filteredStores: b0_2<List<Store>> = b0_2()
    val allStores: b0_2<List<Store>> = b0_2()
    private val _selectedStoreState = b0_2<StoreUiModel>()
    val selectedStoreState: LiveData<StoreUiModel> = _selectedStoreState
    val latLngLive: b0_2<LatLng> = b0_2()
    var isMapReady: Boolean = false
    var isCameraIdle: Boolean = false
    var isSelectionLocked: Boolean = false
    var isEditMode: Boolean = false
    var isFirstLoad: Boolean = false
    var isKeyboardShown: Boolean = false

    val selectedStoreLocation: b0_2<Location?> = b0_2()
    var placesClient: PlacesClient? = null
    var deviceLocationLive: b0_2<android.location.Location> = b0_2()
    var searchText: String = ""
    private var searchQuery: String? = null
    private var lastSearchTimeMillis: Long? = null

    var serviceType: DeliveryMethod = DeliveryMethod.DELIVERY

    // Selected location completed with the saved-address details of the selected address.
    val currentAddress: Location?
        get() {
            // This is null when no location is selected. The saved-address fields are always
            // overwritten, so with no selected address they become null and addressVerified
            // becomes false.
            return selectedLocationLive.f()?.let {
                it.copy(
                    addressId = selectedAddressLive.f()?.addressId,
                    addressTitle = selectedAddressLive.f()?.addressTitle,
                    addressVerified = selectedAddressLive.f()?.addressVerified ?: false,
                    geohash = selectedAddressLive.f()?.geohash,
                    additionalInfo = selectedAddressLive.f()?.additionalInfo
                )
            }
        }
    val tempAddress: Location?
        get() {
            return getTempAddressUseCase.getSavedLocation()
        }
    val selectedAddresses: Location?
        get() {
            return getSelectedAddressesUseCase.getCurrentLocation()
        }
    /**
     * This is read once at construction, so signing in later does not load saved addresses in this
     * instance.
     */
    val isSignedIn: Boolean = checkIsSignedInUseCase.isSignedIn()

    val busyFlagLive: b0_2<Boolean> = b0_2<Boolean>(false)
    val confirmEnabledLive: b0_2<Boolean> = b0_2()
    val saveEnabledLive: b0_2<Boolean> = b0_2()

    val busyLive: b0_2<Boolean> = b0_2()
    val locationLoading: b0_2<Boolean> = b0_2()
    val savedAddresses: b0_2<List<Location>> = b0_2()
    val searchResults: b0_2<List<Location>> = b0_2()
    val currentLocation: b0_2<Location> = b0_2()
    val selectedLocationLive: b0_2<Location?> = b0_2()
    val selectedAddressLive: b0_2<Location?> = b0_2()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so busyLive and the
     * store lists used below must stay declared above this block.
     */
    init {
        if (isSignedIn) {
            loadSavedAddresses()
        }
        loadAllStores()
    }

    private val delayedSearch = Runnable { applyQueryDeBounce() }

    fun loadSavedAddresses() {
        busyLive.p(true)
        getSavedAddressesUseCase.fetchDeliveryLocations(
            onSuccess = this::onGetSavedAddressesSuccess,
            onFailure = this::onGetSavedAddressesFail
        )
    }

    fun updateConfirmEnabled(find: Boolean) {
        // Confirm is enabled only while a temp address exists and the selection is not locked.
        confirmEnabledLive.p(find && tempAddress != null && isSelectionLocked.not())
    }

    fun updateSaveEnabled(show: Boolean) {
        saveEnabledLive.p(
            show && savedAddresses.f()?.isNotEmpty() == true && isSelectionLocked.not()
        )
    }

    fun setBusy(busy: Boolean) {
        busyFlagLive.p(busy)
    }

    fun showAddressList() {
        setBusy(false)
        updateSaveEnabled(true)
        updateConfirmEnabled(true)
    }

    fun isLocationBusy(): Boolean {
        return isUsingCurrentLocation || locationLoading.f() == true
    }

    private fun onGetSavedAddressesSuccess(locations: List<Location>?) {
        locations?.let {
            savedAddresses.p(it.toList())
            busyLive.p(false)
        }
    }

    private fun onGetSavedAddressesFail(errorResponse: ErrorResponse?) {
        selectedLocationLive.p(null)
        busyLive.p(false)
        errorMessage.p(errorResponse?.message)
    }

    fun findAddressAt(latitude: Double, longitude: Double, updateCurrentLocation: Boolean = false) {
        loadingState.p(true)

        findAddressUseCase.fetchAddress(
            latitude = latitude,
            longitude = longitude,
            onSuccess = {
                loadingState.p(false)
                it?.apply {
                    // The title becomes the current search text, and the requested coordinates
                    // replace whatever the lookup returned.
                    addressTitle = searchText
                    this.latitude = latitude
                    this.longitude = longitude
                }
                selectedLocationLive.p(it)
                if (updateCurrentLocation) {
                    // A null result is also passed on here, clearing the store location.
                    selectedStoreLocation.p(it)
                }
            },
            onFailure = this::onFindAddressFail
        )
    }

    private fun onFindAddressFail(response: ErrorResponse?) {
        selectedLocationLive.p(null)
        loadingState.p(false)

        response?.apply {
            errorMessage.p(this.message)
        }
    }

    fun saveAddress(address: Location?, name: String?) {
        if (address == null) return
        // An existing non-blank title is kept, and a null address is ignored without saving.
        if (address.addressTitle.isNullOrBlank()) {
            address.addressTitle = name?.trim()
        }
        saveTempAddressUseCase.saveTempLocation(address)
    }

    private fun loadAllStores() {
        loadingState.p(true)

        getAllStoreUseCase.fetchStores(
            loading = true,
            onSuccess = {
                loadingState.p(false)
                allStores.p(it)
                it?.sortedBy { store ->
                    store.getDistanceToLocation(deviceLocationLive.f())
                }?.let { sorted ->
                    filteredStores.p(sorted.toList())
                }
            },
            onFailure = this::onGetAllStoreFail
        )
    }

    private fun onGetAllStoreFail(response: ErrorResponse?) {
        selectedLocationLive.p(null)
        loadingState.p(false)

        response?.apply {
            errorMessage.p(this.message)
        }
    }

    fun selectStore(store: Store) {
        // The index is -1 when the store is absent or no list is loaded. Because filteredStores is
        // sorted by distance in both places it is filled, isSelected means first in that order.
        val index = filteredStores.f()?.indexOf(store) ?: -1
        _selectedStoreState.p(
            StoreUiModel(
                store = store,
                isSelected = index == 0
            )
        )
    }

    fun selectStoreAt(index: Int) {
        // Only a missing list returns early; an index outside the list throws.
        val store = filteredStores.f()?.get(index) ?: return
        val updatedModel = StoreUiModel(
            store = store,
            isSelected = index == 0
        )
        _selectedStoreState.p(updatedModel)
    }

    fun showStoreList() {
        setBusy(true)
        updateSaveEnabled(false)
        updateConfirmEnabled(false)
    }

    fun filterStores(query: String) {
        val stores = allStores.f() ?: return
        // With no stores loaded, or an empty list, filteredStores keeps its previous value.
        if (stores.isEmpty()) return
        if (query.isEmpty()) {
            filteredStores.p(
                stores.sortedBy {
                    it.getDistanceToLocation(deviceLocationLive.f())
                }.toList()
            )
        } else {
            // This is a case-insensitive substring match on the trimmed name. Stores with a null
            // name never match a non-empty query.
            val normalizedQuery = query.toLowerCase().trim()
            val filtered = stores.filter {
                it.name?.toLowerCase()?.trim()?.contains(normalizedQuery) == true
            }.sortedBy {
                it.getDistanceToLocation(deviceLocationLive.f())
            }
            filteredStores.p(filtered.toList())
        }
    }

    fun cancelSearch() {
        clearTempAddressUseCase.reset()
    }

    fun setLatLng(latLng: LatLng) {
        latLngLive.p(latLng)
    }

    fun saveSelectedStore(store: Store) {
        saveSelectedStoreUseCase.saveStore(store)
    }

    fun saveSelectedAddress(address: Location) {
        saveSelectedAddressUseCase.saveLocation(address)
    }

    fun findStoreByLatLng(latLng: LatLng): Store? {
        return allStores.f()?.find {
            // Exact Double equality means only a LatLng built from the same storeLat and storeLong
            // values finds a store.
            it.storeLat == latLng.latitude && it.storeLong == latLng.longitude
        }
    }

    fun isSelectedLocationDeliverable(): Boolean {
        return selectedLocationLive.f()?.isDeliverable == true
    }

    fun isAlreadyShowGuideline(): Boolean {
        return checkIsAlreadyShowGuidelineUseCase.hasSavedLocation()
    }

    fun isAtCurrentLocation(): Boolean {
        // Location supports copy() and so compares by value; two null addresses also count as
        // equal.
        return tempAddress == selectedAddresses
    }

    fun fetchPlaceForResult(index: Int) {
        // An index out of range, or a result without a placeId, does nothing and leaves
        // loadingState untouched.
        val location = searchResults.f()?.getOrNull(index) ?: return
        location.placeId?.let { placeId ->
            loadingState.p(true)

            val placeFields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)
            placesClient?.fetchPlace(FetchPlaceRequest.builder(placeId, placeFields).build())
                ?.addOnCompleteListener { task ->
                    if (task.t() && task.p() != null) {
                        // Only a successful task with a result updates currentLocation, and
                        // latitude and longitude may still be null.
                        val latLng = task.p()?.place?.latLng
                        val place = Location(
                            latitude = latLng?.latitude,
                            longitude = latLng?.longitude,
                            addressTitle = location.addressTitle
                        )
                        currentLocation.p(place)
                    }
                    loadingState.p(false)
                }?.addOnCanceledListener {
                    loadingState.p(false)
                }?.addOnFailureListener {
                    loadingState.p(false)
                } ?: loadingState.p(false)
        }
    }

    private fun applyQueryDeBounce() {
        lastSearchTimeMillis = System.currentTimeMillis()
        searchGooglePlaces(searchQuery)
    }

    private fun searchGooglePlaces(query: String?) {
        loadingState.p(true)
        query?.let {
            searchAddressUseCase.searchPlaces(
                query = query,
                onSuccess = {
                    loadingState.p(false)
                    it?.apply {
                        // For each prediction, the secondary text becomes the address and the main
                        // text becomes the title.
                        searchResults.p(
                            map { base ->
                                Location(
                                    address = base.secondaryText,
                                    addressTitle = base.mainText,
                                    placeId = base.placeId
                                )
                            }
                        )
                    }
                },
                onFailure = this::onSearchLocationFail
            )
        }
    }

    private fun onSearchLocationFail(response: ErrorResponse?) {
        loadingState.p(false)
        response?.apply {
            errorMessage.p(this.message)
        }
    }

    /**
     * The query is stored even when the call is too soon, so the next run of delayedSearch uses
     * the newest text. A null query changes nothing and returns false.
     */
    fun submitSearch(query: String?, onUiCancel: (Runnable) -> Unit): Boolean {
        query?.let {
            searchQuery = query
            val ready = canSearchNow()
            if (ready) {
                cancelSearchAddressUseCase.clear()
                onUiCancel.invoke(delayedSearch)
            }
            return ready
        }
        return false
    }

    // A new search may start only when more than 300 ms passed since the last one.
    private fun canSearchNow(): Boolean {
        // lastSearchTimeMillis changes only when delayedSearch actually runs, so every submit
        // before the first search passes. For example, with the last search at 10 000 ms, a submit
        // at 10 250 ms gives 250, which is not above 300, so it returns false; a submit at 10 301
        // ms returns true.
        return lastSearchTimeMillis == null ||
                System.currentTimeMillis() - lastSearchTimeMillis!! > 300
    }
}
