/*
 * Serves the cart screens by joining a shared Cart object, preference storage and the remote API
 * behind one data source. Cart contents, prices and promo state are read and changed through the
 * injected Cart. Store, selected location, coupon, delivery method and cached lists come from
 * preference storage. Remote calls go through ApiCallExecutor, which reports to success and
 * failure callbacks. Location lookup keeps the stored selected location in step with the server's
 * address list, then loads store details for its coordinates.
 */
package com.lanlenia.android.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.ApiCallExecutor
import app.extensions.flowTransform
import app.extensions.whenAllNonNull2
import app.location2.selectLocation
import api.PizzaApi as ApiService
import app.user.UserSession
import cartstorage.PreferenceStorage
import com.google.gson.Gson
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.PromoCode
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.common.entity.cart.CartCoupon
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.menu.entity.StoreDetail
import com.lanlenia.android.recentorder.entity.RecentOrderPizza
import com.lanlenia.android.recentorder.entity.RecentOrderPizzaHnH
import com.lanlenia.android.recentorder.entity.RecentOrderPromotion
import com.lanlenia.android.usermanager.domain.models.User
import com.lanlenia.models.ErrorResponse
import constants.DeliveryMethod
import io.AppKeys.PreferenceKeys
import io.AppKeys
import kotlinx.coroutines.flow.Flow
import com.google.gson.reflect.TypeToken

class CartRepositoryImpl(
    private val api: ApiService,
    private val cart: Cart,
    private val userManager: UserSession,
    private val preferenceStorage: PreferenceStorage,
    private val gson: Gson
) : CartDataSource {

    override val storeId: String?
        get() = preferenceStorage.getString2(PreferenceKeys.storeIdKey)

    /**
     * Read from storage on each access, so a change to the stored delivery method shows on the
     * next read, including in isPickup and isDelivery.
     */
    override val cartStateFlow: DeliveryMethod
        get() = DeliveryMethod.fromValue(preferenceStorage.getString2(AppKeys.deliveryMethodKey) ?: "")


    override fun searchProducts(
        cartId: String,
        successHandler: (List<Product?>?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // Requests up-sell items for the given cart id and passes the result and any error
        // straight to the caller's handlers.
        ApiCallExecutor.execute(api.getUpSellItems(cartId), successHandler, failureHandler)
    }

    override fun loadStore(successHandler: (Store?) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        val store = preferenceStorage.getPersistenceObject(PreferenceKeys.storeKey, Store::class.java)
        // A missing saved store goes to failureHandler with a null error, so there is no error
        // body to inspect.
        if (store != null) successHandler.invoke(store) else failureHandler.invoke(null)
    }

    /**
     * Takes one of three paths: a stored location with refresh re-fetches the address list, a
     * stored location without refresh is used as is, and no stored location lets selectLocation
     * pick one from the fetched addresses. On success the handler can fire twice. For example,
     * with skipInitialCallback false and both coordinates set, it gets the location once before
     * the store-detail request and again after that request succeeds or fails.
     */
    override fun fetchDeliveryLocation(
        refresh: Boolean,
        skipInitialCallback: Boolean,
        successHandler: (Location?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        val existingLocation = preferenceStorage.getPersistenceObject(AppKeys.selectedLocationKey, Location::class.java)
        existingLocation?.let {
            // The stored copy is replaced only by the server address with the same id, so edits
            // made on the server reach storage here.
            if (refresh) {
                ApiCallExecutor.execute(api.getAddresses(), successHandler = { addresses ->
                    val updatedLocation = addresses?.firstOrNull { it.id == existingLocation.id }

                    if (updatedLocation != null) {
                        preferenceStorage.setPersistenceObject(AppKeys.selectedLocationKey, updatedLocation)

                        // This first call comes before the store-detail request, so handlers must
                        // cope with being called again afterwards.
                        if (!skipInitialCallback) {
                            successHandler(updatedLocation)
                        }

                        // Without both coordinates no store lookup is made and the location is reported directly
                        whenAllNonNull2(updatedLocation.latitude, updatedLocation.longitude) { lat, lng ->
                            loadStoreDetail(lat,
                                lng,
                                { storeDetail -> successHandler(updatedLocation) },
                                { _ -> successHandler(updatedLocation) })
                        } ?: successHandler(updatedLocation)
                    } else {
                        // The stored address is no longer in the server list; the stored location
                        // is left unchanged and a null error is reported.
                        failureHandler(null)
                    }
                }, errorHandler = failureHandler)
            } else {
                // No network call is made for the location itself; only the store detail is
                // requested again.
                if (!skipInitialCallback)
                    successHandler(existingLocation)

                whenAllNonNull2(existingLocation.latitude, existingLocation.longitude) { lat, lng ->
                    loadStoreDetail(lat,
                        lng,
                        { storeDetail -> successHandler(existingLocation) },
                        { error -> successHandler(existingLocation) })
                } ?: successHandler(existingLocation)
            }
        } ?: ApiCallExecutor.execute(api.getAddresses(), successHandler = { location ->
            selectLocation(location)?.let { loc ->
                preferenceStorage.setPersistenceObject(AppKeys.selectedLocationKey, loc)

                // The location chosen by selectLocation is saved before any callback, so later
                // calls take the stored-location path; a null choice ends in failureHandler with a
                // null error.
                if (!skipInitialCallback) {
                    successHandler.invoke(loc)
                }

                whenAllNonNull2(loc.latitude, loc.longitude) { lat, lng ->
                    loadStoreDetail(lat,
                        lng,
                        { successHandler.invoke(loc) },
                        { successHandler(loc) })
                } ?: successHandler(loc)
            } ?: failureHandler(null)
        }, errorHandler = failureHandler)
    }

    /**
     * Sends the coordinates as decimal strings and saves the returned detail under storeDetailKey
     * before calling successHandler, so the stored copy is already updated when the callback runs.
     */
    private fun loadStoreDetail(lat: Double, lng: Double, successHandler: (StoreDetail) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        ApiCallExecutor.execute(api.getStoreDetail(lat.toString(), lng.toString()), successHandler = { storeDetail ->
            preferenceStorage.setPersistenceObject(AppKeys.storeDetailKey, storeDetail)
            successHandler.invoke(storeDetail)
        }, errorHandler = failureHandler)
    }

    override fun loadIngredients(successHandler: (List<Ingredient>?) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        // The anonymous TypeToken subclass keeps List<Ingredient> at runtime for Gson; a plain
        // class literal would lose the element type.
        val type = object : TypeToken<List<Ingredient>>() {}.type
        val data = preferenceStorage.getString2(PreferenceKeys.ingredientListKey)
        if (data != null) {
            // Once a list is stored, every later call is served from storage; this method never
            // fetches it from the API again.
            successHandler.invoke(gson.fromJson(data, type))
        } else {
            ApiCallExecutor.execute(api.getIngredients(), successHandler = {
                preferenceStorage.setPersistenceObject(PreferenceKeys.ingredientListKey, it)
                successHandler.invoke(it)
            }, errorHandler = failureHandler)
        }
    }

    override val language: String?
        get() = userManager.language.value

    override val coupon: CartCoupon?
        get() = preferenceStorage.getPersistenceObject(PreferenceKeys.cartCouponKey, CartCoupon::class.java)

    /**
     * Yields true only when the address list is non-null and selectLocation picks an entry; unlike
     * fetchDeliveryLocation, nothing is stored.
     */
    override fun checkDipperAvailability(successHandler: (Boolean) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        ApiCallExecutor.execute(api.getAddresses(), successHandler = { location ->
            successHandler.invoke(location != null && selectLocation(location) != null)
        }, errorHandler = failureHandler)
    }

    /**
     * Uses the same storage-first pattern as loadIngredients, keyed by categoryListKey; the token
     * type allows null entries in the decoded list.
     */
    override fun loadCategories(successHandler: (List<Category>?) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        val type = object : TypeToken<List<Category?>?>() {}.type
        val data = preferenceStorage.getString2(AppKeys.categoryListKey)

        if (data != null) {
            successHandler.invoke(gson.fromJson(data, type))
        } else {
            ApiCallExecutor.execute(api.getCategories(), successHandler = {
                preferenceStorage.setPersistenceObject(AppKeys.categoryListKey, it)
                successHandler.invoke(it)
            }, errorHandler = failureHandler)
        }


    }

    override fun syncCart(
        cart: SyncCart,
        successHandler: (SyncCart?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        ApiCallExecutor.execute(api.syncCart(cart), successHandler, failureHandler)
    }


    override fun removeCoupon() {
        preferenceStorage.removeKey(PreferenceKeys.cartCouponKey)
    }

    /**
     * Overwrites any coupon stored before; the coupon getter reads this value back and
     * removeCoupon deletes it.
     */
    override fun applyCoupon(cartCoupon: CartCoupon) {
        preferenceStorage.setPersistenceObject(PreferenceKeys.cartCouponKey, cartCoupon)
    }

    override val isPickup: Boolean
        get() = cartStateFlow == DeliveryMethod.PICK_UP

    override val userId: String?
        get() = userManager.customerId


    override val cartItems: MutableLiveData<ArrayList<Item>>
        get() = cart.cartItemList


    override fun setItems(items: ArrayList<Item>) {
        cart.removeCartItems(items)
    }


    override val promoCode: LiveData<PromoCode?>
        get() = cart.promoCode


    override val code: MutableLiveData<String>
        get() = cart.code


    /**
     * Defaults to true when the key has never been written.
     */
    override val isCouponApplied: Boolean
        get() = preferenceStorage.getBoolean2(PreferenceKeys.couponAppliedKey, true)


    override val cartSize: Int
        get() = cart.size

    override val discount: Int
        get() = cart.discount

    override val totalPrice: Int
        get() = cart.totalPrice

    override val localPrice: Int
        get() = cart.localPrice

    override val localDeliveryFee: Int
        get() = cart.localDeliveryFee

    /**
     * Each access builds a new Flow around api.getUser().
     */
    override val userFlow: Flow<User?>
        get() = flowTransform { api.getUser() }

    /**
     * Needs both a dipper in the cart and a method other than PICK_UP; for example, a cart with a
     * dipper and PICK_UP stored gives false.
     */
    override val isDelivery: Boolean
        get() = cart.isHaveDipperInCart() && cartStateFlow != DeliveryMethod.PICK_UP

    override fun updateOrRemoveCartItemQuantity(item: Item, quantity: Int) {
        cart.updateOrRemoveCartItemQuantity(item, quantity)
    }


    override fun addProduct(item: Product, quantity: Int) {
        cart.addOrMergeItemToCart(item, quantity)
    }

    override fun removeItem(item: Item) {
        cart.removeCartItem(item)
    }

    override fun mergeAndRemoveItemInCart(item: Item) {
        cart.mergeAndRemoveItemInCart(item)
    }

    override fun removePromotion(promotion: Promotion) {
        cart.removeCartItem(promotion)
    }

    override fun removeRecentOrderPromotion(promotion: RecentOrderPromotion) {
        cart.removeCartItem(promotion)
    }


    /**
     * Defaults to true when the key has never been written.
     */
    override fun isOrderNow(): Boolean = preferenceStorage.getBoolean2(PreferenceKeys.dipperRequiredKey, true)

    override fun getSelectedDateTime(): String? = preferenceStorage.getString2(PreferenceKeys.dateTimeKey)

    /**
     * A null or empty item list gives false through orEmpty; any single recent-order entry makes
     * it true.
     */
    override fun isReorder(): Boolean = cart.cartItemList.value.orEmpty().any {
        it is RecentOrderPromotion || it is RecentOrderPizza || it is RecentOrderPizzaHnH
    }

    companion object

}
