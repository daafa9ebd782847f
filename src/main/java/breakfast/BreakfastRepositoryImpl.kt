/*
 * Implements BreakfastRepository by sending network loads through ApiCallExecutor and passing
 * every cart call to the injected Cart. Categories are read first as JSON from preference storage.
 * They are fetched from the API only when nothing is stored, and the fetched list is then stored
 * for later calls. The breakfast menu is fetched on every call with no caching.
 */
package breakfast

import androidx.lifecycle.MutableLiveData
import api.PizzaApi
import app.extensions.ApiCallExecutor
import cartstorage.PreferenceStorage
import com.google.gson.Gson
import com.lanlenia.android.common.entity.Breakfast
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.models.ErrorResponse
import com.google.gson.reflect.TypeToken
import io.AppKeys

class BreakfastRepositoryImpl(
    private val api: PizzaApi,
    private val preferenceStorage: PreferenceStorage,
    private val gson: Gson,
    private val cart: Cart
) : BreakfastRepository {

    /**
     * This subclass captures the generic List<Category> type so that Gson can rebuild the list
     * with Category elements from the stored JSON.
     */
    private class CategoryListType : TypeToken<List<Category>>()

    override fun loadCategories(
        successHandler: (List<Category>) -> Unit,
        failureHandler: (ErrorResponse) -> Unit
    ) {
        val type = CategoryListType().type
        // Use the cached categories when present, otherwise fetch and cache them
        preferenceStorage.getString2(AppKeys.categoryListKey)?.let { json ->
            successHandler(gson.fromJson(json, type))
        } ?: ApiCallExecutor.execute(api.getCategories(), { data ->
            preferenceStorage.setPersistenceObject(AppKeys.categoryListKey, data)
            // The stored copy is never refreshed here, so later calls return the categories from
            // the first successful fetch.
            successHandler(data)
        }, failureHandler)
    }

    override fun loadBreakfast(
        successHandler: (Breakfast) -> Unit,
        failureHandler: (ErrorResponse) -> Unit
    ) {
        ApiCallExecutor.execute(api.getBreakfast(), successHandler, failureHandler)
    }

    override fun addOrUpdateItemToCart(item: Item, quantity: Int) {
        cart.addOrUpdateItemToCart(item, quantity)
    }

    override fun removeCartItem(item: Item) {
        cart.removeCartItem(item)
    }

    override fun getCartItemCount(): Int {
        return cart.cartItemCount
    }

    override fun getCartItemList(): MutableLiveData<ArrayList<Item>> {
        return cart.cartItemList
    }

    override fun getCartItemQuantity(item: Item): Int {
        return cart.getCartItemQuantity(item)
    }

}
