/*
 * Supplies checkout screens with the saved delivery location and store, category flags, cart
 * contents and promotion data. Location and store come from preference storage. Only the location
 * falls back to the network: the address list from api.getAddresses() is narrowed by
 * selectLocation, and the choice is cached under the same key so later calls skip the request.
 * Cart calls go straight to the injected Cart, so every holder of that instance sees the same
 * items. Promotion lookups hand the API call and both callbacks to ApiCallExecutor unchanged.
 */
package app.checkout

import androidx.lifecycle.LiveData
import api.PizzaApi
import app.extensions.ApiCallExecutor
import app.location2.selectLocation
import cartstorage.PreferenceStorage
import com.google.gson.Gson
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.PromotionAndProduct
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.models.ErrorResponse
import com.google.gson.reflect.TypeToken
import io.AppKeys.PreferenceKeys
import io.AppKeys

/**
 * Repository implementation to fetch data for items in current cart
 */
class OrderRepository(
    private val api: PizzaApi,
    private val preferenceStorage: PreferenceStorage,
    private val gson: Gson,
    private val cart: Cart
) : CheckoutRepository {

    override fun getSelectedLocation(
        successHandler: (Location) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // A cached location answers at once, and the address request runs only when nothing is
        // stored. If the response yields no selectable location, failureHandler gets null rather
        // than an ErrorResponse.
        preferenceStorage.getPersistenceObject(
            AppKeys.selectedLocationKey,
            Location::class.java
        )?.let { successHandler(it) } ?: ApiCallExecutor.execute(
            api.getAddresses(), { response ->
                selectLocation(response)?.also { location ->
                    preferenceStorage.setPersistenceObject(AppKeys.selectedLocationKey, location)
                    // The location is stored before the callback runs, so a read of the key from
                    // inside successHandler already finds it.
                    successHandler(location)
                } ?: failureHandler(null)
            }, failureHandler
        )
    }

    override fun getSelectedStore(
        successHandler: (Store) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        val store = preferenceStorage.getPersistenceObject(
            PreferenceKeys.storeKey,
            Store::class.java
        )

        // Unlike the location, the store has no network fallback: a missing store goes to
        // failureHandler with null.
        store?.let {
            successHandler(it)
        } ?: failureHandler(null)
    }

    override fun isCategoryChickaboom(categoryId: Int): Boolean {
        // TypeToken keeps the List<Category> element type, which a plain class literal would lose
        // to erasure.
        val type = object : TypeToken<List<Category>>() {}.type
        // Returns false when no category JSON is stored, when it parses to null, or when no
        // category has the given id.
        return preferenceStorage.getString2(AppKeys.categoryListKey)
            ?.let {
                gson.fromJson(it, type) as List<Category>?
            }?.find { it.id == categoryId }?.isChickaboom ?: false
    }

    override fun addOrUpdateItemToCart(item: Item, quantity: Int) {
        cart.addOrUpdateItemToCart(item, quantity)
    }

    override fun removeItemFromCart(item: Item) {
        cart.removeCartItem(item)
    }

    /**
     * Read from cart on every access rather than held here.
     */
    override val cartItemList: LiveData<ArrayList<Item>>
        get() = cart.cartItemList

    override val cartItemCount: Int
        get() = cart.cartItemCount

    override fun getCartItemQuantity(item: Item): Int {
        return cart.getCartItemQuantity(item)
    }

    override fun getDessertAndDrink(
        successHandler: (PromotionAndProduct) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        ApiCallExecutor.execute(api.getDessertAndDrink(), successHandler, failureHandler)
    }

    override fun getOtherPromotions(
        successHandler: (PromotionAndProduct) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        ApiCallExecutor.execute(api.getOtherPromotions(), successHandler, failureHandler)
    }

    override fun getProductPromotion(
        productId: Int,
        successHandler: (PromotionAndProduct) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        ApiCallExecutor.execute(
            api.getProductPromotion(productId),
            successHandler,
            failureHandler
        )
    }
}
