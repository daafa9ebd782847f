/*
 * Data access for the order-type-and-time screen. Each load hands its result to one of two
 * callbacks instead of returning it. The failure callback's error may be null, so callers must
 * cope with a failure that comes without details. The other members read or replace the selection
 * it keeps.
 */
package com.lanlenia.android.diningdetail

import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.menu.entity.StoreDetail
import com.lanlenia.models.ErrorResponse
import constants.DeliveryMethod

/**
 * What the order-type-and-time screen reads and keeps: the chosen delivery address or pick-up
 * store, the order time and dipper choice, and the opening hours and time-slot settings.
 */
interface DiningDetailDataSource {

    fun loadLocations(successHandler: (location: Location) -> Unit, failureHandler: (error: ErrorResponse?) -> Unit)

    fun loadStore(successHandler: (store: Store) -> Unit, failureHandler: (error: ErrorResponse?) -> Unit)

    val storeName: String

    val orderType: DeliveryMethod

    fun setStore(store: Store)

    val selectedLocation: Location?

    fun validateSelection(isConfirmationPage: Boolean?): Boolean

    fun hasPendingOrder(): Boolean

    fun setSelectedLocation(address: Location)

    val deliveryAddress: String?

    val isStoreOpen: Boolean

    /**
     * Takes a bare latitude and longitude rather than a Location, so the caller decides which of a
     * Location's two coordinate pairs to pass.
     */
    fun loadStoreDetail(
        latitude: Double,
        longitude: Double,
        successHandler: (store: StoreDetail) -> Unit,
        failureHandler: (error: ErrorResponse?) -> Unit
    )

    fun loadNearbyLocations(successHandler: (addressList: List<Location>) -> Unit, failureHandler: (error: ErrorResponse?) -> Unit)

    val timeSlotIndex: Int

    fun isHaveDipperInCart(): Boolean

    fun setDipperRequired(required: Boolean)

    fun setPromoCode(dateTime: String)

    val dateSlotIndex: Int

    val orderNote: String

    val phoneNumber: String
}
