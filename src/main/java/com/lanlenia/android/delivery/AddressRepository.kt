package com.lanlenia.android.delivery

import com.lanlenia.android.delivery.entity.CreateAddressRequest
import com.lanlenia.android.delivery.entity.District
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.delivery.entity.Province
import com.lanlenia.android.delivery.entity.Subdistrict
import com.lanlenia.android.delivery.entity.UpdateAddressRequest
import com.lanlenia.models.ErrorResponse

/**
 * Object that manages memory of the app operations through available apis
 */
interface AddressRepository {
    /**
     * Location that should be currently active in the application
     */
    val currentLocation: Location?

    /**
     * Save location onto the preferences
     * @param location Location that should be saved.
     */
    fun saveCurrentLocation(location: Location?)

    /**
     * Fetch location from provided coordinate
     * @param latitude Latitude of the location
     * @param longitude Longitude of the location
     * @param successHandler Callback called when the location is successfully found.
     *                       Location will be returned as a parameter
     * @param failureHandler Callback called when location is not found.
     *                       Error that occurred will be returned as a parameter
     */
    fun fetchLocationByCoordinates(latitude: Double,
                                   longitude: Double,
                                   successHandler: (Location) -> Unit,
                                   failureHandler: (ErrorResponse) -> Unit)

    /**
     * Fetch locations saved in the user account
     */
    fun fetchLocations(successHandler: (List<Location>) -> Unit,
                       failureHandler: (ErrorResponse) -> Unit)

    /**
     * Store the provided location to the user account
     * @param request The request for new address that should be stored
     */
    fun createAddress(request: CreateAddressRequest,
                      successHandler: (Location) -> Unit,
                      failureHandler: (ErrorResponse) -> Unit)

    /**
     * Clear location that is active locally
     */
    fun clearSavedLocation()

    /**
     * Delete address from server
     * @param id ID of the address to help server find it
     * @param successHandler Callback called when the address is deleted.
     *                       Whether the deleted address was the active location is passed as a parameter
     * @param failureHandler Callback called when the address could not be deleted.
     *                       Error that occurred will be returned as a parameter
     */
    fun deleteAddress(id: String,
                      successHandler: (Boolean) -> Unit,
                      failureHandler: (ErrorResponse) -> Unit)

    /**
     * Fetch all provinces available
     * @param successHandler Callback called when the provinces are fetched from server.
     *                       List of provinces will be returned as a parameter
     * @param failureHandler Callback called when provinces are not available.
     *                       Error that occurred will be returned as a parameter
     */
    fun fetchProvinces(successHandler: (List<Province>) -> Unit,
                       failureHandler: (ErrorResponse) -> Unit)

    /**
     * Find districts for provided Province
     * @param provinceId ID of the province whose district should be fetched
     * @param successHandler Callback called when the district are fetched from server.
     *                       List of districts will be returned as a parameter
     * @param failureHandler Callback called when district are not available.
     *                       Error that occurred will be returned as a parameter
     */
    fun fetchDistricts(provinceId: String,
                       successHandler: (List<District>) -> Unit,
                       failureHandler: (ErrorResponse) -> Unit)

    /**
     * Find subdistricts for selected Province and District
     * @param provinceId ID of the province of the district
     * @param districtId ID of the district to fetch subdistricts for
     * @param successHandler Callback called when the subdistricts are fetched from server.
     *                       List of subdistricts will be returned as a parameter
     * @param failureHandler Callback called when subdistricts are not available.
     *                       Error that occurred will be returned as a parameter
     */
    fun fetchSubdistricts(provinceId: String,
                          districtId: String,
                          successHandler: (List<Subdistrict>) -> Unit,
                          failureHandler: (ErrorResponse) -> Unit)

    /**
     * Update an address to server
     * @param id ID of the address to help server find it
     * @param request The request for new address that should be stored
     * @param successHandler Callback called when the address is updated.
     *                       Updated location will be returned as a parameter
     * @param failureHandler Callback called when the address could not be updated.
     *                       Error that occurred will be returned as a parameter
     */
    fun updateAddress(id: String,
                      request: UpdateAddressRequest,
                      successHandler: (Location) -> Unit,
                      failureHandler: (ErrorResponse) -> Unit)
}
