package com.lanlenia.android.locationmap

import api.PizzaApi
import cartstorage.PreferenceStorage
import com.lanlenia.android.common.entity.GPlace
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.models.ErrorResponse
import constants.DeliveryMethod
import io.AppKeys.PreferenceKeys
import io.AppKeys
import network.async
import retrofit2.Call

class LocationRepository(
    private val api: PizzaApi,
    private val preferenceStorage: PreferenceStorage
) {
    /**
     * At most one place search is tracked; starting a new one cancels the previous call.
     */
    private var pendingSearch: Call<List<GPlace>>? = null

    fun cancelSearch() {
        pendingSearch?.let {
            it.cancel()
            pendingSearch = null
        }
    }

    fun searchPlaces(
        query: String,
        successHandler: (List<GPlace>?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        cancelSearch()
        pendingSearch = api.searchPlaces(query).async(successHandler, failureHandler)
    }

    fun fetchStores(
        isDelivery: Boolean,
        successHandler: (List<Store>?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        (if (isDelivery) {
            // Delivery lists only restricted stores, while pick-up lists all stores.
            api.restrictedStores()
        } else {
            api.getStores()
        }).async(successHandler, failureHandler)
    }

    /**
     * Returns false on the first call ever and true on every later call, because the first call
     * stores the flag.
     */
    fun consumeFirstRunFlag(): Boolean {
        return if (!preferenceStorage.getBoolean(PreferenceKeys.firstRun, false)) {
            preferenceStorage.putBoolean(PreferenceKeys.firstRun, true)
            false
        } else true
    }

    fun saveDeliveryAddress(address: Location) {
        // Saving an address also switches the delivery method so the two stay consistent.
        preferenceStorage.setPersistenceObject(AppKeys.selectedLocationKey, address)
        preferenceStorage.putString(AppKeys.deliveryMethodKey, DeliveryMethod.DELIVERY.text)
    }

    fun savePickUpStore(store: Store) {
        preferenceStorage.setPersistenceObject(PreferenceKeys.pickUpStoreKey, store)
        preferenceStorage.putString(AppKeys.deliveryMethodKey, DeliveryMethod.PICK_UP.text)
    }

    fun saveTempAddress(tempAddress: Location) {
        // apply mutates the caller's object, so the selected-location entry is also saved with
        // isTemporary = true.
        preferenceStorage.setPersistenceObject(PreferenceKeys.tempLocationKey, tempAddress.apply { isTemporary = true })
        preferenceStorage.setPersistenceObject(AppKeys.selectedLocationKey, tempAddress)
        preferenceStorage.putString(AppKeys.deliveryMethodKey, DeliveryMethod.DELIVERY.text)
    }

    fun clearTempAddress() {
        // Only the temporary entry is cleared; the selected location keeps its copy.
        preferenceStorage.setPersistenceObject(PreferenceKeys.tempLocationKey, null)
    }

    fun getDeliveryAddress() = preferenceStorage.getPersistenceObject(AppKeys.selectedLocationKey, Location::class.java)

    fun fetchAddressByCoordinates(
        latitude: Double,
        longitude: Double,
        successHandler: (Location?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // Coordinates are sent as Double.toString text, e.g. 52.5 becomes "52.5".
        api.findAddress(latitude.toString(), longitude.toString()).async(successHandler, failureHandler)
    }

    fun getTempAddress() = preferenceStorage.getPersistenceObject(PreferenceKeys.tempLocationKey, Location::class.java)

    fun fetchLocations(
        successHandler: (List<Location>?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        api.getAddresses().async(successHandler, failureHandler)
    }
}
