/*
 * Serves promotion data from saved preferences and the pizza API. The store comes only from
 * preferences and fails with a null error when none is saved. The location is read from
 * preferences first; otherwise it comes from the address list, and the entry chosen there is saved
 * back so later calls skip the network. Promotions always go through ApiCallExecutor to the API,
 * and cart figures are read directly from the injected Cart.
 */
package app.promotions

import api.PizzaApi
import io.AppKeys.PreferenceKeys
import app.extensions.ApiCallExecutor
import app.location2.selectLocation
import cartstorage.PreferenceStorage
import com.google.gson.Gson
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.models.ErrorResponse
import io.AppKeys

class PromotionRepositoryImpl(
    private val api: PizzaApi,
    private val preferenceStorage: PreferenceStorage,
    private val gson: Gson,
    private val cart: Cart
) : PromotionRepository {

    override fun fetchStore(successHandler: (Store) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        preferenceStorage.getPersistenceObject(PreferenceKeys.selectedStoreKey, Store::class.java)?.let {
            successHandler(it)
        } ?: run {
            // No store is saved: failure with no error body, because no request was made.
            failureHandler(null)
        }
    }

    override fun fetchLocation(successHandler: (Location) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        preferenceStorage.getPersistenceObject(AppKeys.selectedLocationKey, Location::class.java)?.let {
            successHandler(it)
        } ?: run {
            ApiCallExecutor.execute(
                responseFactory = api.getAddresses(),
                successHandler = { addressList ->
                    val location = addressList?.let { selectLocation(it) }
                    if (location != null) {
                        // Saved before the callback, so the next fetchLocation is answered from
                        // preferences.
                        preferenceStorage.setPersistenceObject(AppKeys.selectedLocationKey, location)
                        successHandler(location)
                    } else {
                        failureHandler(null)
                    }
                },
                errorHandler = failureHandler
            )
        }
    }

    override fun fetchPromotions(
        category: Int,
        successHandler: (List<Promotion>) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        ApiCallExecutor.execute(
            responseFactory = api.getPromotions(category),
            successHandler = successHandler,
            errorHandler = failureHandler
        )
    }

    /**
     * Both getters read the cart on every access instead of keeping a copy.
     */
    override val cartItemCount get() = cart.cartItemCount
    override val cartItemList get() = cart.cartItemList
}
