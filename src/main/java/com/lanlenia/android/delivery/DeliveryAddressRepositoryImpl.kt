/*
 * Implements the address repository by handing each server request, with the caller's handlers, to
 * ApiCallExecutor.execute, while the active location lives in preference storage. currentLocation
 * and saveCurrentLocation read and write the same preference key. The delete and update paths
 * check that stored copy after the server succeeds, so it stays in step: a deleted active address
 * is cleared, and an updated one is replaced.
 */
package com.lanlenia.android.delivery

import api.PizzaApi
import cartstorage.PreferenceStorage
import com.google.gson.Gson
import com.lanlenia.android.delivery.entity.CreateAddressRequest
import com.lanlenia.android.delivery.entity.District
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.delivery.entity.Province
import com.lanlenia.android.delivery.entity.Subdistrict
import com.lanlenia.android.delivery.entity.UpdateAddressRequest
import com.lanlenia.models.ErrorResponse
import io.AppKeys
import app.extensions.ApiCallExecutor
import io.AppKeys.PreferenceKeys

class DeliveryAddressRepositoryImpl(private val api: PizzaApi,
                                    private val preferenceStorage: PreferenceStorage,
                                    private val gson: Gson) : AddressRepository {



    /**
     * Re-read from preference storage as a Location on every access, so it reflects the latest
     * save.
     */
    override val currentLocation: Location?
        get() = preferenceStorage.getPersistenceObject(AppKeys.selectedLocationKey, Location::class.java)


    /**
     * Passing null stores null under the same key, which is how deleteAddress drops the active
     * location.
     */
    override fun saveCurrentLocation(location: Location?) {
        preferenceStorage.setPersistenceObject(AppKeys.selectedLocationKey, location)
    }

    override fun fetchLocationByCoordinates(latitude: Double, longitude: Double, successHandler: (Location) -> Unit, failureHandler: (ErrorResponse) -> Unit) {
        ApiCallExecutor.execute(api.findAddress(latitude.toString(), longitude.toString()), successHandler, failureHandler)
    }

    override fun createAddress(request: CreateAddressRequest, successHandler: (Location) -> Unit, failureHandler: (ErrorResponse) -> Unit) {
        ApiCallExecutor.execute(api.createAddress(request), successHandler, failureHandler)
    }

    override fun clearSavedLocation() {
        preferenceStorage.removeKey(PreferenceKeys.getSavedLocationKey())
    }

    override fun deleteAddress(id: String, successHandler: (Boolean) -> Unit, failureHandler: (ErrorResponse) -> Unit) {
        // id must parse as a Long for the comparison; for example, with stored location id 42,
        // deleting "42" clears the saved location and passes true, while with no stored location
        // the result is false.
        ApiCallExecutor.execute(api.deleteAddress(id), { _: Void? ->
            val isDeletingSelectedLocation = currentLocation?.let { it.id == id.toLong() }
                    ?: false

            if (isDeletingSelectedLocation)
                saveCurrentLocation(null)

            successHandler(isDeletingSelectedLocation)
        }, failureHandler)
    }

    override fun fetchSubdistricts(provinceId: String, districtId: String,
                                   successHandler: (List<Subdistrict>) -> Unit, failureHandler: (ErrorResponse) -> Unit) {
        ApiCallExecutor.execute(api.getSubdistricts(provinceId, districtId), successHandler, failureHandler)
    }

    override fun fetchLocations(successHandler: (List<Location>) -> Unit, failureHandler: (ErrorResponse) -> Unit) {
        ApiCallExecutor.execute(api.getAddresses(), successHandler, failureHandler)
    }

    override fun fetchProvinces(successHandler: (List<Province>) -> Unit, failureHandler: (ErrorResponse) -> Unit) {
        ApiCallExecutor.execute(api.getProvinces(), successHandler, failureHandler)
    }

    override fun fetchDistricts(provinceId: String, successHandler: (List<District>) -> Unit, failureHandler: (ErrorResponse) -> Unit) {
        ApiCallExecutor.execute(api.getDistricts(provinceId), successHandler, failureHandler)
    }

    override fun updateAddress(id: String, request: UpdateAddressRequest, successHandler: (Location) -> Unit, failureHandler: (ErrorResponse) -> Unit) {
        // If the returned location has the active location's id, it replaces the stored copy
        // before the caller is told, so currentLocation shows the edit; for example, with stored
        // id 7 an updated id 7 is saved, while an updated id 9 leaves it alone.
        ApiCallExecutor.execute(api.updateAddress(id, request), { newLocation ->
            if (newLocation?.id == currentLocation?.id) {
                saveCurrentLocation(newLocation)
            }
            successHandler(newLocation)
        }, failureHandler)
    }
}
