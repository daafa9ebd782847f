/*
 * Keeps the state of the delivery address screens: the saved locations list, the province,
 * district and subdistrict chain, the GPS position and the create or edit form. Each public action
 * sets the inherited loading flag, calls the repository with a success lambda that writes the
 * result into a MutableLiveData, and passes failures to handleError. Screens read the data through
 * the read-only getters and receive navigation through the DeliveryNavigator and
 * LocationUpdateListener set with the setters. Calls must go in order: a province is chosen before
 * loadDistricts, a district before loadSubdistricts, and initLocationProvider runs before
 * startLocating.
 */
package com.lanlenia.android.delivery

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.extensions.LiveDataNotifier
import app.livedata.SingleLiveEvent
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.util.LocationProvider
import com.lanlenia.android.delivery.entity.CreateAddressRequest
import com.lanlenia.android.delivery.entity.District
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.delivery.entity.Province
import com.lanlenia.android.delivery.entity.Subdistrict
import com.lanlenia.android.delivery.entity.UpdateAddressRequest
import chat.ChatUI
import user.GetCurrentUserUseCase

class DeliveryAddressViewModel(
    private val repository: AddressRepository,
    private val getUserProfileUseCase: GetCurrentUserUseCase,
    private val liveChatHelper: LiveChatHelper,
) : BaseViewModel(), DeliveryAddressCallbacks {

    /**
     * Stays null until setListView is called, so openLocation and the unsaved branch of
     * onSelectLocation do nothing before then.
     */
    private var listView: LocationUpdateListener? = null
    private var addressView: DeliveryNavigator? = null
    /**
     * Is set only when initLocationProvider gets a non-null activity; until then startLocating
     * turns loading on but asks nothing for a position.
     */
    private var locationProvider: LocationProvider? = null
    /**
     * Chooses the branch in saveAddress: true with a location edits that address, anything else
     * creates a new one.
     */
    private var locationEnabled = false
    /**
     * Id of the province whose districts are held in districts; the empty string means nothing is
     * cached yet.
     */
    private var cachedProvinceId = ""
    private var cachedDistrictId = ""

    val selectedLocation = MutableLiveData<Location>()
    override val locations = MutableLiveData<List<Location>>()
    /**
     * Position set by onSelectLocation when the user picks a usable saved location.
     */
    private val selectedIndex = MutableLiveData<Int>()
    /**
     * Index of the first location flagged isSelected in the last fetch, or -1 when none is
     * flagged.
     */
    private val locationIndex = MutableLiveData<Int>()
    private val provinces = MutableLiveData<List<Province>>()
    private val province = MutableLiveData<Province>()
    private val districts = MutableLiveData<List<District>>()
    private val district = MutableLiveData<District>()
    private val subdistricts = MutableLiveData<List<Subdistrict>>()
    private val subdistrict = MutableLiveData<Subdistrict>()
    val mapSelectionEnabled = MutableLiveData<Boolean>()
    val confirmEnabled = MutableLiveData<Boolean>()
    val mapErrorEvent = SingleLiveEvent<Boolean>()

    /**
     * Single-shot events are kept private and exposed as LiveData, so only this class can fire
     * them.
     */
    private val provinceChangedEvent = SingleLiveEvent<Boolean>()
    val provinceChangedLiveData: LiveData<Boolean> = provinceChangedEvent

    private val districtChangedEvent = SingleLiveEvent<Boolean>()
    val districtChangedLiveData: LiveData<Boolean> = districtChangedEvent


    /**
     * Saves the flagged location as current when an index is known, otherwise falls back to the
     * first one; for example index -1 with three locations saves the first, and an empty list
     * saves nothing.
     */
    private fun applySelectedLocation() {
        val index = locationIndex.value
        if (index != null && index != -1) {
            repository.saveCurrentLocation(locations.value?.getOrNull(index))
        } else if (!locations.value.isNullOrEmpty()) {
            repository.saveCurrentLocation(locations.value?.firstOrNull())
        }
    }

    /**
     * When no next location exists, it keeps the repository's current location if a location with
     * the same id is still in the refreshed list, and falls back to the index rule only when it is
     * gone.
     */
    private fun updateSelectedLocation(hasNextLocation: Boolean) {
        if (hasNextLocation) {
            applySelectedLocation()
        } else {
            val currentLocation = getCurrentLocation()
            val selectedLocation = currentLocation?.let { current ->
                locations.value?.find { loc -> loc.id == current.id }
            }
            if (selectedLocation != null) {
                repository.saveCurrentLocation(selectedLocation)
            } else {
                applySelectedLocation()
            }
        }
    }

    /**
     * A subdistrict belongs to a district, so clearing the district also clears the subdistrict.
     */
    private fun clearDistrictSelection() {
        district.value = null

        clearSubdistrict()
    }

    private fun clearSubdistrict() {
        subdistrict.value = null
    }

    private fun buildCreateRequest(
        location: Location?,
        label: String,
        buildingName: String?,
        floor: String?,
        room: String?,
        description: String?,
        postalCode: String?,
        mobileNumber: String,
        status: String?,
        storeId: String?,
        areaId: String?,
        isDefault: Boolean,
        latitude: String?,
        longitude: String?,
    ): CreateAddressRequest {
        // A region picked on screen wins over the one stored on the location; for example a picked
        // district "12" with a location district "7" sends "12".
        val resolvedProvinceId = province.value?.id ?: location?.provinceId
        val resolvedDistrictId = district.value?.id ?: location?.districtId
        val resolvedSubdistrictId = subdistrict.value?.id ?: location?.subdistrictId

        return CreateAddressRequest(
            name = label,
            buildingOrVillage = room,
            provinceId = resolvedProvinceId,
            districtId = resolvedDistrictId,
            subdistrictId = resolvedSubdistrictId,
            notes = description,
            isDefault = isDefault,
            contactNumber = mobileNumber,
            storeName = status,
            storeId = storeId,
            areaId = areaId,
            lat = latitude,
            longitude = longitude,
            postCode = postalCode,
            addressInfo = buildingName,
            number = floor
        )
    }

    private fun buildUpdateRequest(
        newLocation: Location?,
        currentLocation: Location?,
        label: String,
        buildingName: String?,
        floor: String?,
        room: String?,
        description: String?,
        postalCode: String?,
        mobileNumber: String,
        status: String? = null,
        storeId: String? = null,
        areaId: String? = null,
        provinceId: String? = null,
        districtId: String? = null,
        subdistrictId: String? = null,
        isDefault: Boolean
    ): UpdateAddressRequest {
        // Three-step fallback: an explicit argument first, then the screen selection, then the
        // address being edited.
        val resolvedProvinceId: String? =
            provinceId ?: province.value?.id ?: currentLocation?.provinceId

        val resolvedDistrictId: String? =
            districtId ?: district.value?.id ?: currentLocation?.districtId

        val resolvedSubdistrictId: String? =
            subdistrictId ?: subdistrict.value?.id ?: currentLocation?.subdistrictId

        // Store fields come from the caller when given, else from the location fetched by
        // coordinates.
        val resolvedStatus = status ?: newLocation?.status
        val resolvedStoreId = storeId ?: newLocation?.storeId
        val resolvedAreaId = areaId ?: newLocation?.areaId
        // Coordinates always come from the address being edited, never from the fetched location.
        val latitude = currentLocation?.lat?.toString()
        val longitude = currentLocation?.lng?.toString()

        return UpdateAddressRequest(
            name = label,
            buildingOrVillage = room,
            provinceId = resolvedProvinceId,
            districtId = resolvedDistrictId,
            subdistrictId = resolvedSubdistrictId,
            notes = description,
            isDefault = isDefault,
            contactNumber = mobileNumber,
            storeName = resolvedStatus,
            storeId = resolvedStoreId,
            areaId = resolvedAreaId,
            lat = latitude,
            longitude = longitude,
            postCode = postalCode,
            addressInfo = buildingName,
            number = floor
        )
    }

    /**
     * The provider reports coordinates, which the repository turns into a Location; the copy keeps
     * the exact device lat and lng instead of the ones the lookup returned. Loading ends on
     * provider failure or on a successful lookup, and lookup errors go to handleError.
     */
    fun initLocationProvider(activity: Activity?, lifecycle: Lifecycle) {
        if (activity != null) {
            val provider = LocationProvider(activity, lifecycle)
            provider.apply {
                onFailure = {
                    loading.value = false
                }
                onCoordinates = { lat: Double, lng: Double ->
                    repository.fetchLocationByCoordinates(lat, lng, { location ->
                        if (location != null)
                            selectedLocation.value = location.copy(
                                lat = lat,
                                lng = lng
                            )
                        loading.value = false
                    }, ::handleError)
                }
            }
            locationProvider = provider
        }
    }

    /**
     * Deletes the address and then reloads the list as filtered, so a new current location is
     * picked. mapErrorEvent fires either way: right away when no next location exists, or after
     * the reload when one does.
     */
    fun validateLocation(location: Location) {
        loading.value = true
        repository.deleteAddress(location.id.toString(), { hasNextLocation ->
            requestSavedLocations(true, hasNextLocation)
            if (!hasNextLocation) {
                mapErrorEvent.value = true
            }
        }, ::handleError)
    }

    /**
     * Ignores positions outside the list. Choosing the district that is already set does not fire
     * the event and keeps the subdistrict.
     */
    fun selectDistrict(position: Int) {
        val districtList = districts.value
        if (districtList.isNullOrEmpty() || position < 0 || position >= districtList.size) return
        if (district.value?.id != districtList[position].id) {
            val selected = districtList[position]
            district.value = selected
            districtChangedEvent.value = true

            clearSubdistrict()
        }
    }

    /**
     * A new province clears district and subdistrict, fires provinceChanged and resets
     * districtChanged to false, so screens drop the old lower levels.
     */
    fun selectProvince(position: Int) {
        val provinceList = provinces.value
        if (provinceList.isNullOrEmpty() || position < 0 || position >= provinceList.size) return
        if (province.value?.id != provinceList[position].id) {
            val selected = provinceList[position]
            province.value = selected
            provinceChangedEvent.value = true
            districtChangedEvent.value = false

            clearDistrictSelection()
        }
    }

    /**
     * Unlike the other two levels, this always sets the value, even when it equals the current
     * one, and fires no event.
     */
    fun selectSubdistrict(position: Int) {
        val subdistrictList = subdistricts.value
        if (subdistrictList.isNullOrEmpty() || position < 0 || position >= subdistrictList.size) return
        subdistrict.value = subdistrictList[position]
    }

    /**
     * Positions outside the list are ignored; a valid one is sent to the list view with the flag
     * set to true.
     */
    fun openLocation(position: Int) {
        val locationList = locations.value
        if (locationList != null && position >= 0 && position < locationList.size) {
            listView?.notifyLocationUpdated(locationList[position],  true)
        }
    }

    /**
     * Does nothing until a province is set. When the cached id matches, the loaded list is sent
     * out again without a network call. The cache id is written only after a non-null response.
     */
    fun loadDistricts() {
        val currentProvince = province.value ?: return
        val currentProvinceId = currentProvince.id
        // Districts of this province are already loaded; just notify observers again
        if (cachedProvinceId.isNotEmpty() && cachedProvinceId == currentProvinceId) {
            LiveDataNotifier.refresh(districts)
            return
        }
        loading.value = true
        repository.fetchDistricts(currentProvince.id.toString(), { isSuccess ->
            if (isSuccess != null) {
                loading.value = false
                cachedProvinceId = currentProvince.id ?: ""
                districts.value = isSuccess
            }
        }, ::handleError)
    }

    /**
     * Provinces are fetched only once; after the first success each call just sends the held list
     * out again.
     */
    fun loadProvinces() {
        if (provinces.value == null) {
            loading.value = true
            repository.fetchProvinces({ isSuccess ->
                if (isSuccess != null) {
                    loading.value = false
                    provinces.value = isSuccess
                }
            }, ::handleError)
        } else {
            LiveDataNotifier.refresh(provinces)
        }
    }

    /**
     * Same caching as loadDistricts, keyed on the district id. The request also carries the
     * selected province id.
     */
    fun loadSubdistricts() {
        val currentDistrict = district.value ?: return
        val currentDistrictId = currentDistrict.id
        // Subdistricts of this district are already loaded; just notify observers again
        if (cachedDistrictId.isNotEmpty() && cachedDistrictId == currentDistrictId) {
            LiveDataNotifier.refresh(subdistricts)
            return
        }
        loading.value = true
        repository.fetchSubdistricts(
            province.value?.id.toString(),
            currentDistrict.id.toString(),
            { isSuccess ->
                if (isSuccess != null) {
                    loading.value = false
                    cachedDistrictId = currentDistrict.id ?: ""
                    subdistricts.value = isSuccess
                }
            }, ::handleError
        )
    }

    /**
     * A saved location with coordinates becomes current at once. Any other location is flagged
     * isSelected and handed to the list view to be completed; with no list view attached, nothing
     * changes.
     */
    @SuppressLint("RestrictedApi")
    override fun onSelectLocation(position: Int) {
        val locationList = locations.value
        if (locationList != null) {
            val location = locationList.getOrNull(position)
            if (location != null) {
                if (location.isSaved && location.hasCoordinates) {
                    selectedIndex.value = position
                    repository.saveCurrentLocation(location)
                } else {
                    listView?.let {
                        location.isSelected = true
                        it.notifyLocationUpdated(location,  true)
                    }
                }
            }
        }
    }

    /**
     * Loading is cleared later by the provider's onFailure or by the coordinate lookup in
     * initLocationProvider.
     */
    fun startLocating() {
        loading.value = true
        locationProvider?.restartUpdates()
    }

    /**
     * Stores a copy of the response and records the first isSelected index; for example flags on
     * [A, B*, C*] give 1. Only filtered calls, as made by validateLocation, also update the
     * current location.
     */
    override fun requestSavedLocations(isFiltered: Boolean, hasNextLocation: Boolean) {
        loading.value = true
        repository.fetchLocations({ response ->
            if (response != null) {
                locations.value = response.toList()
                var selectedIndex = -1
                for (i in response.indices) {
                    if (response[i].isSelected) {
                        selectedIndex = i
                        break
                    }
                }
                locationIndex.value = selectedIndex
                if (isFiltered) {
                    updateSelectedLocation(hasNextLocation)
                    if (hasNextLocation)
                        mapErrorEvent.value = true
                }
                loading.value = false
            }
        }, ::handleError)
    }

    /**
     * The getters return the mutable holders typed as LiveData, so observers cannot write to them.
     */
    fun getSavedLocations(): LiveData<List<Location>> {
        return locations
    }

    fun getSelectedIndex(): LiveData<Int> {
        return selectedIndex
    }

    fun getLocationIndex(): LiveData<Int> {
        return locationIndex
    }

    fun getProvinces(): LiveData<List<Province>> {
        return provinces
    }

    fun getProvince(): LiveData<Province> {
        return province
    }

    fun getDistricts(): LiveData<List<District>> {
        return districts
    }

    fun getDistrict(): LiveData<District> {
        return district
    }

    fun getSubdistricts(): LiveData<List<Subdistrict>> {
        return subdistricts
    }

    fun getSubdistrict(): LiveData<Subdistrict> {
        return subdistrict
    }

    fun setAddressView(view: DeliveryNavigator) {
        this.addressView = view
    }

    /**
     * Must be set before saveAddress, because this flag decides between editing and creating.
     */
    fun setLocationEnabled(locationEnabled: Boolean) {
        this.locationEnabled = locationEnabled
    }

    fun setListView(view: LocationUpdateListener) {
        this.listView = view
    }

    /**
     * A null or empty id or name leaves the current district untouched; setProvince and
     * setSubdistrict follow the same rule.
     */
    fun setDistrict(id: String?, districtName: String?) {
        if (!id.isNullOrEmpty() && !districtName.isNullOrEmpty()) {
            district.value = District(id, districtName)
        }
    }

    fun setProvince(id: String?, provinceName: String?) {
        if (!id.isNullOrEmpty() && !provinceName.isNullOrEmpty()) {
            province.value = Province(id, provinceName)
        }
    }

    fun setSubdistrict(id: String?, name: String?) {
        if (!id.isNullOrEmpty() && !name.isNullOrEmpty()) {
            subdistrict.value = Subdistrict(id, name)
        }
    }

    /**
     * Edits the given address when location mode is on, otherwise creates a new address. Every
     * finished save ends in a call on the DeliveryNavigator.
     */
    fun saveAddress(
        location: Location?,
        name: String,
        buildingName: String?,
        floor: String?,
        room: String?,
        description: String?,
        postalCode: String?,
        contactNumber: String,
        status: String?,
        storeId: String?,
        areaId: String?,
        isDefault: Boolean
    ) {
        // Without locationEnabled, even a non-null location leads to a create request, with the
        // location supplying fallback region ids and coordinates.
        if (locationEnabled && location != null) {
            loading.value = true
            // With coordinates, the address is first looked up again so the fetched location
            // supplies status, storeId and areaId; the caller's values for these are not passed on
            // in this branch.
            if (location.hasCoordinates) {
                // hasCoordinates is expected to mean both values are present; 0.0 is used only if
                // one is null anyway.
                val lat = location.lat ?: 0.0
                val lng = location.lng ?: 0.0
                repository.fetchLocationByCoordinates(lat, lng, { fetched ->
                    if (fetched != null) {
                        repository.updateAddress(
                            location.id.toString(),
                            buildUpdateRequest(
                                newLocation = fetched,
                                currentLocation = location,
                                label = name,
                                buildingName = buildingName,
                                floor = floor,
                                room = room,
                                description = description,
                                postalCode = postalCode,
                                mobileNumber = contactNumber,
                                isDefault = isDefault
                            ),
                            { address ->
                                loading.value = false
                                addressView?.navigateToDeliveryAddress(address)
                            }, ::handleError
                        )
                    } else {
                        // A lookup that finds no location ends loading without saving anything.
                        loading.value = false
                    }
                }, ::handleError)
            } else {
                // Without coordinates, the caller's store fields are used, and the request's lat
                // and lng come out null.
                repository.updateAddress(
                    location.id.toString(),
                    buildUpdateRequest(
                        newLocation = null,
                        currentLocation = location,
                        label = name,
                        buildingName = buildingName,
                        floor = floor,
                        room = room,
                        description = description,
                        postalCode = postalCode,
                        mobileNumber = contactNumber,
                        status = status,
                        storeId = storeId,
                        areaId = areaId,
                        isDefault = isDefault
                    ),
                    { address ->
                        loading.value = false
                        addressView?.navigateToDeliveryAddress()
                    }, ::handleError
                )
            }
        } else {
            loading.value = true

            // Both strings are null when there is no location, so the request carries no
            // coordinates.
            val latitude = location?.lat?.toString()
            val longitude = location?.lng?.toString()
            val request = buildCreateRequest(
                location = location,
                label = name,
                buildingName = buildingName,
                floor = floor,
                room = room,
                description = description,
                postalCode = postalCode,
                mobileNumber = contactNumber,
                status = status,
                storeId = storeId,
                areaId = areaId,
                isDefault = isDefault,
                latitude = latitude,
                longitude = longitude
            )
            repository.createAddress(request, { address ->
                if (address != null) {
                    loading.value = false
                    // The old saved location is cleared before the new address is handled. With
                    // map selection on, the new address becomes current and the screen closes or
                    // cancels depending on confirmEnabled. Without it, confirmEnabled closes, and
                    // otherwise the new address is opened.
                    repository.clearSavedLocation()
                    when {
                        mapSelectionEnabled.value == true -> {
                            repository.saveCurrentLocation(address)
                            if (confirmEnabled.value == true) {
                                addressView?.close()
                            } else {
                                addressView?.onNavigationCancelled()
                            }
                        }
                        confirmEnabled.value == true ->
                            addressView?.close()
                        else ->
                            addressView?.navigateToDeliveryAddress(address)
                    }
                }
            }, ::handleError)
        }
    }

    /**
     * Passes the chat screen request straight to the live chat helper.
     */
    fun getChatUI(context: Context): ChatUI {
        return liveChatHelper.getChatUI(context)
    }

    /**
     * Returns an empty string when there is no current user or the user has no phone number.
     */
    fun getUserPhoneNumber(): String {
        val user = getUserProfileUseCase.getCurrentUser()
        return user?.phoneNumber.orEmpty()
    }

    /**
     * This is the repository's current location, which updateSelectedLocation tries to keep after
     * a reload.
     */
    fun getCurrentLocation(): Location? {
        return repository.currentLocation
    }
}
