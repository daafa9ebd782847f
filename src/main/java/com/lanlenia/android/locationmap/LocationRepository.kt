/*
 * Wraps the remote API and preference storage for choosing a delivery address or a pick-up store.
 * Network calls go to ApiCallExecutor with caller-supplied success and failure callbacks, while
 * choices are written to preferences under fixed keys. Place search keeps at most one request
 * open, because each new query cancels the previous call before starting its own. Saving an
 * address or a store also records the matching delivery method, so the method key changes together
 * with the stored location.
 */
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
import app.extensions.ApiCallExecutor
import retrofit2.Call

class LocationRepository(
    private val api: PizzaApi,
    private val preferenceStorage: PreferenceStorage
) {
    /**
     * The single in-flight place search, kept so that a later query or cancelSearch can abort it;
     * it is set to null once cancelled.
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
        // Cancelling first stops the previous query's request, so only the latest search stays
        // pending.
        cancelSearch()
        pendingSearch = ApiCallExecutor.execute(api.searchPlaces(query), successHandler, failureHandler)
    }

    fun fetchStores(
        isDelivery: Boolean,
        successHandler: (List<Store>?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // Delivery uses the restricted-stores endpoint and pick-up uses the full store list; both
        // report through the same callbacks.
        ApiCallExecutor.execute(if (isDelivery) {
            api.getRestrictedStores()
        } else {
            api.getStores()
        }, successHandler, failureHandler)
    }

    /**
     * Returns false on the very first call (the flag is absent or false, with false as the
     * default) and writes true, so every later call returns true.
     */
    fun consumeFirstRunFlag(): Boolean {
        return if (!preferenceStorage.getBoolean2(PreferenceKeys.firstRun, false)) {
            preferenceStorage.putBoolean2(PreferenceKeys.firstRun, true)
            false
        } else true
    }

    fun saveDeliveryAddress(address: Location) {
        preferenceStorage.setPersistenceObject(AppKeys.selectedLocationKey, address)
        preferenceStorage.putString2(AppKeys.deliveryMethodKey, DeliveryMethod.DELIVERY.value)
    }

    fun savePickUpStore(store: Store) {
        preferenceStorage.setPersistenceObject(PreferenceKeys.pickUpStoreKey, store)
        preferenceStorage.putString2(AppKeys.deliveryMethodKey, DeliveryMethod.PICK_UP.value)
    }

    fun saveTempAddress(tempAddress: Location) {
        // apply changes the caller's Location itself, so the same object saved next as the
        // selected address also carries isTemporary = true.
        preferenceStorage.setPersistenceObject(PreferenceKeys.tempLocationKey, tempAddress.apply { isTemporary = true })
        preferenceStorage.setPersistenceObject(AppKeys.selectedLocationKey, tempAddress)
        preferenceStorage.putString2(AppKeys.deliveryMethodKey, DeliveryMethod.DELIVERY.value)
    }

    fun clearTempAddress() {
        // Only the temporary slot is emptied; the selected address written by saveTempAddress
        // stays in place.
        preferenceStorage.setPersistenceObject(PreferenceKeys.tempLocationKey, null)
    }

    fun getDeliveryAddress() = preferenceStorage.getPersistenceObject(AppKeys.selectedLocationKey, Location::class.java)

    fun fetchAddressByCoordinates(
        latitude: Double,
        longitude: Double,
        successHandler: (Location?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // Coordinates are sent as Double.toString text, so 52.5 becomes "52.5".
        ApiCallExecutor.execute(api.findAddress(latitude.toString(), longitude.toString()), successHandler, failureHandler)
    }

    fun getTempAddress() = preferenceStorage.getPersistenceObject(PreferenceKeys.tempLocationKey, Location::class.java)

    fun fetchLocations(
        successHandler: (List<Location>?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        ApiCallExecutor.execute(api.getAddresses(), successHandler, failureHandler)
    }
}
