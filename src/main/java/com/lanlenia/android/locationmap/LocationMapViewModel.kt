/*
 * Holds the state of a map screen where the user picks a delivery address or a store, as LiveData
 * fields and plain flags that the view reads and sets. On creation it fetches saved addresses when
 * signed in, and it always fetches the store list. Use case callbacks write their results into
 * LiveData, and failures write errorMessage; loading and errorMessage are inherited from
 * BaseViewModel. Place search runs in stages: submitSearch stores the text and hands delayedSearch
 * to the caller to schedule, and the runnable then searches places. Picking a result then fetches
 * its coordinates through placesClient, which must be set beforehand.
 */
package com.lanlenia.android.locationmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
import auth.CheckIsSignedInUseCase

/**
 * The property names differ from their use case types (checkIsAlreadyShowGuidelineUseCase is a
 * HasSavedLocationUseCase, cancelSearchAddressUseCase a ClearLocationUseCase), so trace calls by
 * type, not by name.
 */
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

    var isUsingCurrentLocation: Boolean = false
    var flagL: Boolean = false
    var flagM: Boolean = false
    // The onboarding map's state, kept here so that it outlives the map's view
    val isSelectAddressHidden: MutableLiveData<Boolean> = MutableLiveData()
    val locationEnabled: MutableLiveData<Boolean> = MutableLiveData()
    var showSelectAddress: Boolean = false
    var hasSelectedAddress: Boolean = false
    var isPermissionPromptDismissed: Boolean = false
    var hasRequestedPermission: Boolean = false
    val filteredStores: MutableLiveData<List<Store>> = MutableLiveData()
    val allStores: MutableLiveData<List<Store>> = MutableLiveData()
    private val _selectedStoreState = MutableLiveData<StoreUiModel>()
    val selectedStoreState: LiveData<StoreUiModel> = _selectedStoreState
    val latLngLive: MutableLiveData<LatLng> = MutableLiveData()
    var isMapReady: Boolean = false
    var isCameraIdle: Boolean = false
    var isSelectionLocked: Boolean = false
    var isEditMode: Boolean = false
    var isFirstLoad: Boolean = false
    var isKeyboardShown: Boolean = false

    /**
     * Written only by findAddressAt when it is called with updateCurrentLocation set to true.
     */
    val selectedStoreLocation: MutableLiveData<Location?> = MutableLiveData()
    var placesClient: PlacesClient? = null
    var deviceLocationLive: MutableLiveData<android.location.Location> = MutableLiveData()
    /**
     * Becomes the addressTitle of every address that findAddressAt resolves from coordinates.
     */
    var searchText: String = ""
    /**
     * Newest text given to submitSearch; delayedSearch reads it when it runs, not when it is
     * posted.
     */
    private var searchQuery: String? = null
    /**
     * Stamped when a search actually starts, so canSearchNow measures from the last real search.
     */
    private var lastSearchTimeMillis: Long? = null

    var serviceType: DeliveryMethod = DeliveryMethod.DELIVERY

    // Selected location completed with the saved-address details of the selected address.
    val currentAddress: Location?
        get() {
            // If selectedAddressLive is empty, the copy gets a null addressId, addressTitle,
            // geohash and additionalInfo, and addressVerified false, so the selected location's
            // own values for those fields are replaced, not kept.
            return selectedLocationLive.value?.let {
                it.copy(
                    addressId = selectedAddressLive.value?.addressId,
                    addressTitle = selectedAddressLive.value?.addressTitle,
                    addressVerified = selectedAddressLive.value?.addressVerified ?: false,
                    geohash = selectedAddressLive.value?.geohash,
                    additionalInfo = selectedAddressLive.value?.additionalInfo
                )
            }
        }
    val tempAddress: Location?
        get() {
            // Read from the use case on every access and never cached, so updateConfirmEnabled
            // sees the latest saved temp location.
            return getTempAddressUseCase.getSavedLocation()
        }
    val selectedAddresses: Location?
        get() {
            return getSelectedAddressesUseCase.getCurrentLocation()
        }
    /**
     * Read once at construction; init runs after this line and relies on it, so signing in later
     * does not reload saved addresses.
     */
    val isSignedIn: Boolean = checkIsSignedInUseCase.isSignedIn()

    /**
     * Driven only by setBusy, unlike busyLive, which follows the saved-address fetch.
     */
    val busyFlagLive: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val confirmEnabledLive: MutableLiveData<Boolean> = MutableLiveData()
    val saveEnabledLive: MutableLiveData<Boolean> = MutableLiveData()

    val busyLive: MutableLiveData<Boolean> = MutableLiveData()
    val locationLoading: MutableLiveData<Boolean> = MutableLiveData()
    val savedAddresses: MutableLiveData<List<Location>> = MutableLiveData()
    val searchResults: MutableLiveData<List<Location>> = MutableLiveData()
    val currentLocation: MutableLiveData<Location> = MutableLiveData()
    val selectedLocationLive: MutableLiveData<Location?> = MutableLiveData()
    val selectedAddressLive: MutableLiveData<Location?> = MutableLiveData()

    /**
     * The fields that the fetch callbacks write are declared above this block, so they exist
     * before the fetches start.
     */
    init {
        if (isSignedIn) {
            loadSavedAddresses()
        }
        loadAllStores()
    }

    /**
     * The same instance is handed to the caller on every submitSearch, so a caller can cancel an
     * earlier post of it by identity.
     */
    private val delayedSearch = Runnable { applyQueryDeBounce() }

    /**
     * busyLive stays true until one of the two callbacks resets it. Without a sign-in this never
     * runs, savedAddresses stays empty, and updateSaveEnabled yields false.
     */
    fun loadSavedAddresses() {
        busyLive.setValue(true)
        getSavedAddressesUseCase.fetchDeliveryLocations(
            onSuccess = this::onGetSavedAddressesSuccess,
            onFailure = this::onGetSavedAddressesFail
        )
    }

    /**
     * For example, find true with a saved temp location but isSelectionLocked true gives false.
     */
    fun updateConfirmEnabled(find: Boolean) {
        confirmEnabledLive.setValue(find && tempAddress != null && isSelectionLocked.not())
    }

    fun updateSaveEnabled(show: Boolean) {
        // A null or empty savedAddresses gives false whatever show is.
        saveEnabledLive.setValue(
            show && savedAddresses.value?.isNotEmpty() == true && isSelectionLocked.not()
        )
    }

    fun setBusy(busy: Boolean) {
        busyFlagLive.setValue(busy)
    }

    /**
     * Mirror of showStoreList: clears the busy flag and recomputes both buttons instead of forcing
     * them off.
     */
    fun showAddressList() {
        setBusy(false)
        updateSaveEnabled(true)
        updateConfirmEnabled(true)
    }

    fun isLocationBusy(): Boolean {
        return isUsingCurrentLocation || locationLoading.value == true
    }

    private fun onGetSavedAddressesSuccess(locations: List<Location>?) {
        locations?.let {
            // A null list keeps the previous value; otherwise a copy is posted.
            savedAddresses.setValue(it.toList())
        }
        busyLive.setValue(false)
    }

    private fun onGetSavedAddressesFail(errorResponse: ErrorResponse?) {
        // A failure also clears the selected location, and errorMessage may receive null.
        selectedLocationLive.setValue(null)
        busyLive.setValue(false)
        errorMessage.setValue(errorResponse?.message)
    }

    fun findAddressAt(latitude: Double, longitude: Double, updateCurrentLocation: Boolean = false) {
        loading.setValue(true)

        // A null result is still posted, which clears the selection.
        findAddressUseCase.fetchAddress(
            latitude = latitude,
            longitude = longitude,
            onSuccess = {
                loading.setValue(false)
                it?.apply {
                    // The geocoded title is replaced by the current search text, and the
                    // coordinates by the requested ones, so the selection matches the exact map
                    // point.
                    addressTitle = searchText
                    this.latitude = latitude
                    this.longitude = longitude
                }
                selectedLocationLive.setValue(it)
                if (updateCurrentLocation) {
                    selectedStoreLocation.setValue(it)
                }
            },
            onFailure = this::onFindAddressFail
        )
    }

    private fun onFindAddressFail(response: ErrorResponse?) {
        selectedLocationLive.setValue(null)
        loading.setValue(false)

        response?.apply {
            errorMessage.setValue(this.message)
        }
    }

    fun saveAddress(address: Location?, name: String?) {
        if (address == null) return
        // The title is filled in from the trimmed name only when it is null or blank; the passed
        // object itself is changed before it is saved.
        if (address.addressTitle.isNullOrBlank()) {
            address.addressTitle = name?.trim()
        }
        saveTempAddressUseCase.saveTempLocation(address)
    }

    private fun loadAllStores() {
        loading.setValue(true)

        // allStores gets the raw list, while filteredStores gets a copy sorted against the device
        // location as it is when the callback runs. A later device location does not re-sort the
        // list until filterStores runs. A null list sets allStores to null and leaves
        // filteredStores unchanged.
        getAllStoreUseCase.fetchStores(
            forceRefresh = true,
            onSuccess = {
                loading.setValue(false)
                allStores.setValue(it)
                it?.sortedBy { store ->
                    store.getDistanceToLocation(deviceLocationLive.value)
                }?.let { sorted ->
                    filteredStores.setValue(sorted.toList())
                }
            },
            onFailure = this::onGetAllStoreFail
        )
    }

    private fun onGetAllStoreFail(response: ErrorResponse?) {
        // Failing to load stores also clears the selected location.
        selectedLocationLive.setValue(null)
        loading.setValue(false)

        response?.apply {
            errorMessage.setValue(this.message)
        }
    }

    fun selectStore(store: Store) {
        // indexOf compares by equality. A store not in filteredStores gives -1 and no badge, and
        // only the first entry in sorted order gets showNearMeBadge.
        val index = filteredStores.value?.indexOf(store) ?: -1
        _selectedStoreState.setValue(
            StoreUiModel(
                store = store,
                showNearMeBadge = index == 0
            )
        )
    }

    fun selectStoreAt(index: Int) {
        // A null filtered list returns without posting; the badge shows only for index 0.
        val store = filteredStores.value?.get(index) ?: return
        val updatedModel = StoreUiModel(
            store = store,
            showNearMeBadge = index == 0
        )
        _selectedStoreState.setValue(updatedModel)
    }

    fun showStoreList() {
        setBusy(true)
        updateSaveEnabled(false)
        updateConfirmEnabled(false)
    }

    /**
     * If allStores is null or empty, filteredStores keeps its current value.
     */
    fun filterStores(query: String) {
        val stores = allStores.value ?: return
        if (stores.isEmpty()) return
        if (query.isEmpty()) {
            filteredStores.setValue(
                stores.sortedBy {
                    it.getDistanceToLocation(deviceLocationLive.value)
                }.toList()
            )
        } else {
            // Matching ignores case and surrounding spaces: query " Mall " becomes "mall" and
            // matches a store named "City Mall". Stores with a null name never match.
            val normalizedQuery = query.lowercase().trim()
            val filtered = stores.filter {
                it.name?.lowercase()?.trim()?.contains(normalizedQuery) == true
            }.sortedBy {
                it.getDistanceToLocation(deviceLocationLive.value)
            }
            filteredStores.setValue(filtered.toList())
        }
    }

    fun cancelSearch() {
        clearTempAddressUseCase.reset()
    }

    fun setLatLng(latLng: LatLng) {
        latLngLive.setValue(latLng)
    }

    fun saveSelectedStore(store: Store) {
        saveSelectedStoreUseCase.saveStore(store)
    }

    fun saveSelectedAddress(address: Location) {
        saveSelectedAddressUseCase.saveLocation(address)
    }

    /**
     * Coordinates are compared with exact double equality, so only a LatLng that carries the
     * store's own values finds it.
     */
    fun findStoreByLatLng(latLng: LatLng): Store? {
        return allStores.value?.find {
            it.getStoreLat() == latLng.latitude && it.getStoreLong() == latLng.longitude
        }
    }

    fun isSelectedLocationDeliverable(): Boolean {
        return selectedLocationLive.value?.isDeliverable == true
    }

    fun isAlreadyShowGuideline(): Boolean {
        return checkIsAlreadyShowGuidelineUseCase.hasSavedLocation()
    }

    fun isAtCurrentLocation(): Boolean {
        // Compared with equals, so two distinct but equal locations count as the same, and two
        // nulls also give true.
        return tempAddress == selectedAddresses
    }

    fun fetchPlaceForResult(index: Int) {
        // An index out of range, or a result without a placeId, does nothing and leaves
        // loading untouched.
        val location = searchResults.value?.getOrNull(index) ?: return
        location.placeId?.let { placeId ->
            loading.setValue(true)

            // ID and DISPLAY_NAME are requested, but only LOCATION is read; the title comes from
            // the search result.
            val placeFields = listOf(Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.LOCATION)
            placesClient?.fetchPlace(FetchPlaceRequest.builder(placeId, placeFields).build())
                ?.addOnCompleteListener { task ->
                    if (task.isSuccessful && task.result != null) {
                        val latLng = task.result?.place?.location
                        // A place without a location still posts a Location with null coordinates.
                        val place = Location(
                            latitude = latLng?.latitude,
                            longitude = latLng?.longitude,
                            addressTitle = location.addressTitle
                        )
                        currentLocation.setValue(place)
                    }
                    loading.setValue(false)
                }?.addOnCanceledListener {
                    loading.setValue(false)
                }?.addOnFailureListener {
                    loading.setValue(false)
                } ?: loading.setValue(false)
        }
    }

    private fun applyQueryDeBounce() {
        // The time is stamped when the search runs, not when it was submitted, so the 300 ms
        // window counts from here.
        lastSearchTimeMillis = System.currentTimeMillis()
        searchGooglePlaces(searchQuery)
    }

    private fun searchGooglePlaces(query: String?) {
        loading.setValue(true)
        // When reached through delayedSearch, the query is the last non-null text given to
        // submitSearch.
        query?.let {
            searchAddressUseCase.searchPlaces(
                query = query,
                onSuccess = {
                    loading.setValue(false)
                    it?.apply {
                        // Each prediction becomes a Location: mainText becomes addressTitle,
                        // secondaryText becomes address, and placeId is kept for
                        // fetchPlaceForResult. A null result keeps the previous list.
                        searchResults.setValue(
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
        loading.setValue(false)
        response?.apply {
            errorMessage.setValue(this.message)
        }
    }

    /**
     * The query is stored and delayedSearch handed on even when the call is too soon, so the next
     * run of delayedSearch uses the newest text. Only a call that is not too soon cancels the
     * search in flight and returns true. A null query changes nothing and returns false.
     */
    fun submitSearch(query: String?, onUiCancel: (Runnable) -> Unit): Boolean {
        query?.let {
            searchQuery = query
            val ready = canSearchNow()
            if (ready) {
                cancelSearchAddressUseCase.clear()
            }
            onUiCancel.invoke(delayedSearch)
            return ready
        }
        return false
    }

    // A call is not too soon when more than 300 ms passed since the last search started.
    private fun canSearchNow(): Boolean {
        // Null means no search has run yet. If the last search started at 1000 ms, a call at 1250
        // ms gives 250, which is not above 300, so false; a call at 1301 ms gives true.
        return lastSearchTimeMillis == null ||
                System.currentTimeMillis() - lastSearchTimeMillis!! > 300
    }
}
