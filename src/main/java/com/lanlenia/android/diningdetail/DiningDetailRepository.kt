/*
 * Implements DiningDetailDataSource by combining values held in PreferenceStorage, PizzaApi
 * requests run through ApiCallExecutor, and the Cart. Location loading reads a cached object first
 * and only falls back to fetching saved addresses, caching the pick for later calls. Setters write
 * to storage so that getters read the choice back: setStore records pick-up and
 * setSelectedLocation records delivery, which orderType and hasPendingOrder then see. Config
 * getters fall back to fixed defaults when no PizzaConfig is stored. Results reach callers through
 * success and failure callbacks.
 */
package com.lanlenia.android.diningdetail

import api.PizzaApi
import app.extensions.ApiCallExecutor
import app.locale.languagePreferenceKey
import app.location2.selectLocation
import app.user.UserSession
import cartstorage.PreferenceStorage
import com.lanlenia.android.common.entity.PizzaConfig
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.menu.entity.StoreDetail
import com.lanlenia.models.ErrorResponse
import constants.DeliveryMethod
import io.AppKeys.PreferenceKeys
import io.AppKeys

class DiningDetailRepository(
    private val api: PizzaApi,
    private val preferenceStorage: PreferenceStorage,
    private val userManager: UserSession,
    private val cart: Cart
) : DiningDetailDataSource {
    override fun loadLocations(
        successHandler: (location: Location) -> Unit,
        failureHandler: (error: ErrorResponse?) -> Unit
    ) {
        // Returns early with the cached location, so the address request runs only when nothing is
        // stored under this key.
        preferenceStorage.getPersistenceObject(
            AppKeys.selectedLocationKey,
            Location::class.java
        )?.let {
            successHandler(it)
            return
        }
        // Nothing cached yet: pick one from the saved addresses and cache it
        ApiCallExecutor.execute(api.getAddresses(), { addressList ->
            val fetchedLocations = addressList?.let {
                // A null address list, or a null result from selectLocation, ends in
                // failureHandler(null) with no error body.
                selectLocation(it)
            }
            if (fetchedLocations != null) {

                // Caching the pick means the next call is served from storage before any request.
                preferenceStorage.setPersistenceObject(
                    AppKeys.selectedLocationKey,
                    fetchedLocations
                )
                successHandler(fetchedLocations)
            } else {
                failureHandler(null)
            }
        }, failureHandler)
    }

    override fun loadStore(
        successHandler: (store: Store) -> Unit,
        failureHandler: (error: ErrorResponse?) -> Unit
    ) {
        // Reads storage only; with no stored store, failure gets null and no request is made.
        preferenceStorage.getPersistenceObject(PreferenceKeys.storeKey, Store::class.java)
            ?.let(successHandler)
            ?: failureHandler(null)

    }

    override val storeName: String
        get() {
            // The stored language preference wins; the session's language value is used only when
            // nothing is stored.
            return preferenceStorage.getString2(languagePreferenceKey)
                ?: userManager.language.value
        }

    /**
     * A missing entry is passed to DeliveryMethod.fromValue as an empty string, and fromValue's
     * result for that input becomes the type.
     */
    override val orderType: DeliveryMethod
        get() =
            DeliveryMethod.fromValue(
                preferenceStorage.getString2(AppKeys.deliveryMethodKey) ?: ""
            )

    override fun setStore(store: Store) {
        preferenceStorage.setPersistenceObject(PreferenceKeys.storeKey, store)
        // Recording pick-up here makes hasPendingOrder return false until setSelectedLocation
        // records delivery.
        preferenceStorage.putString2(AppKeys.deliveryMethodKey, DeliveryMethod.PICK_UP.value)
    }

    override val selectedLocation: Location?
        get() = preferenceStorage.getPersistenceObject<Location>(
            PreferenceKeys.selectedLocationKey,
            Location::class.java
        )


    /**
     * With a dipper in the cart, null or false gives true and true gives false; with no dipper the
     * result is false for every input.
     */
    override fun validateSelection(isConfirmationPage: Boolean?): Boolean {
        if (cart.isHaveDipperInCart()) {
            return isConfirmationPage != true
        }
        return false
    }

    override fun hasPendingOrder(): Boolean {
        return cart.isHaveDipperInCart() &&
                orderType != DeliveryMethod.PICK_UP
    }

    /**
     * An address with an id is written only under the AppKeys key; one without is also flagged
     * saved and written under the PreferenceKeys key that selectedLocation reads.
     */
    override fun setSelectedLocation(address: Location) {
        // An address without an id is marked as saved and stored under its own key
        if(address.id == null){
            address.isSaved = true
            preferenceStorage.setPersistenceObject(PreferenceKeys.selectedLocationKey,address)
        }
        preferenceStorage.setPersistenceObject(AppKeys.selectedLocationKey, address)
        preferenceStorage.putString2(AppKeys.deliveryMethodKey, DeliveryMethod.DELIVERY.value)

    }

    /**
     * Returns the string that setPromoCode stores under dateTimeKey.
     */
    override val deliveryAddress: String?
        get() = preferenceStorage.getString2(PreferenceKeys.dateTimeKey)

    /**
     * Defaults to true when setDipperRequired has never stored a value.
     */
    override val isStoreOpen: Boolean
        get() = preferenceStorage.getBoolean2(PreferenceKeys.dipperRequiredKey, true)

    override fun loadStoreDetail(
        latitude: Double,
        longitude: Double,
        successHandler: (store: StoreDetail) -> Unit,
        failureHandler: (error: ErrorResponse?) -> Unit
    ) {
        // Coordinates go out as Double.toString text, so 3.5 becomes "3.5"; the detail is cached
        // under storeDetailKey before the caller is notified.
        ApiCallExecutor.execute(api.getStoreDetail(latitude.toString(), longitude.toString()), { store ->
            preferenceStorage.setPersistenceObject(
                AppKeys.storeDetailKey,
                store
            )
            successHandler(store)
        }, { errorResponse ->
            failureHandler(errorResponse)
        }
        )
    }

    override fun loadNearbyLocations(
        successHandler: (addressList: List<Location>) -> Unit,
        failureHandler: (error: ErrorResponse?) -> Unit
    ) {

        // Unlike loadLocations, the list is passed straight through with no selection or caching.
        ApiCallExecutor.execute(api.getAddresses(), { addressList ->
            successHandler(addressList)
        }, failureHandler)
    }

    /**
     * Defaults to 180 when no config is stored or its field is null.
     */
    override val timeSlotIndex: Int
        get() = preferenceStorage.getPizzaConfig()?.futureOrderDipper ?: 180

    override fun isHaveDipperInCart(): Boolean {
        return cart.isHaveDipperInCart()
    }

    override fun setDipperRequired(required: Boolean) {
        preferenceStorage.putBoolean2(PreferenceKeys.dipperRequiredKey, required)
    }

    override fun setPromoCode(dateTime: String) {
        preferenceStorage.putString2(PreferenceKeys.dateTimeKey, dateTime)
    }

    /**
     * Defaults to 30 when no config is stored or its field is null.
     */
    override val dateSlotIndex: Int
        get() = preferenceStorage.getPizzaConfig()?.futureOrderInterval ?: 30

    /**
     * This and phoneNumber fall back to "21:00" and "10:00" when the config or its field is
     * missing.
     */
    override val orderNote: String
        get() = preferenceStorage.getPizzaConfig()?.storeCloseTime ?: "21:00"

    override val phoneNumber: String
        get() = preferenceStorage.getPizzaConfig()?.storeOpenTime ?: "10:00"
}
