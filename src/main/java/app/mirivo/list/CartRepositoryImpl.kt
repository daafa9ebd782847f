/*
 * Implements the cart contract over three sources: a preference store that caches the selected
 * location and pizza list, PizzaApi calls run through ApiCallExecutor, and an injected Cart that
 * holds the items. Location lookup reads the cache first and calls the network only when nothing
 * is stored, while the pizza list is requested on every call and then cached. Cart methods just
 * forward to the Cart, so every holder of the same Cart instance sees the same items.
 */
package app.mirivo.list

import androidx.lifecycle.MutableLiveData
import api.PizzaApi
import app.extensions.ApiCallExecutor
import app.location2.selectLocation
import cartstorage.PreferenceStorage
import com.google.gson.Gson
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.PizzaAndProduct
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.models.ErrorResponse
import io.AppKeys
import io.AppKeys.PreferenceKeys

class CartRepositoryImpl(
    private val api: PizzaApi,
    private val preferenceStorage: PreferenceStorage,
    private val gson: Gson,
    private val cart: Cart
) : CartRepository {
    override fun fetchLocation(
        onSuccess: (Location) -> Unit,
        onError: (ErrorResponse?) -> Unit
    ) {
        // A stored location wins: onSuccess runs at once and no request is made.
        preferenceStorage.getPersistenceObject(
            AppKeys.selectedLocationKey,
            Location::class.java
        )?.let {
            onSuccess(it)
        } ?: run {
            ApiCallExecutor.execute(
                responseFactory = api.getAddresses(),
                successHandler = {
                    val location = selectLocation(it)
                    if (location != null) {
                        // The picked location is saved before onSuccess, so the next call is
                        // served from the cache; when selectLocation returns null, onError gets
                        // null rather than a server error.
                        preferenceStorage.setPersistenceObject(
                            AppKeys.selectedLocationKey,
                            location
                        )
                        onSuccess(location)
                    } else onError(null)
                },
                errorHandler = onError
            )
        }
    }

    override fun fetchPizzaList(
        onSuccess: ((PizzaAndProduct?) -> Unit),
        onError: ((ErrorResponse?) -> Unit)
    ) {
        ApiCallExecutor.execute(api.getNewYorker(), {
            // Caches the response's pizza list before handing the whole response, which may be
            // null, to onSuccess.
            preferenceStorage.setPersistenceObject(PreferenceKeys.pizzaListKey, it?.pizzaList)
            onSuccess(it)
        }, onError)
    }

    override fun getCartItemCount(): Int {
        return cart.cartItemCount
    }

    override fun getCartItemList(): MutableLiveData<ArrayList<Item>> {
        return cart.cartItemList
    }

    override fun addOrUpdateItemToCart(item: Item, quantity: Int) {
        cart.addOrUpdateItemToCart(item, quantity)
    }

    override fun getCartItemQuantity(item: Item): Int {
        return cart.getCartItemQuantity(item)
    }

    override fun isBogoApplied(): Boolean {
        // False when no pizza config is stored.
        return preferenceStorage.getPizzaConfig()?.isApplyBogo ?: false
    }

    override fun removeFromCart(item: Item) {
        cart.removeCartItem(item)
    }
}
