/*
 * Implements CartRepository from three sources. Preference storage supplies the delivery location,
 * the delivery method, the promotion flag and a cached category list. PizzaApi, called through
 * ApiCallExecutor, supplies categories and promotion products. Every item operation is passed
 * straight to the injected Cart. Categories come from the API only when no cached JSON exists, and
 * each successful fetch is stored so later calls skip the network.
 */
package ordering

import androidx.lifecycle.LiveData
import api.PizzaApi
import app.extensions.ApiCallExecutor
import cartstorage.PreferenceStorage
import com.google.gson.Gson
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.models.ErrorResponse
import com.google.gson.reflect.TypeToken
import io.AppKeys
import constants.DeliveryMethod

class CartRepositoryImpl(private val api: PizzaApi,
                         private val cart: Cart,
                         private val preferenceStorage: PreferenceStorage,
                         private val gson: Gson) : CartRepository {

    override val deliveryLocation: Location?
        get() = preferenceStorage.getPersistenceObject(AppKeys.selectedLocationKey, Location::class.java)

    override fun fetchCategories(successHandler: (categoryList: List<Category>) -> Unit, failureHandler: (failureResponse: ErrorResponse) -> Unit) {
        val categoryType = object : TypeToken<List<Category>>() {}.type
        // Categories cached in preferences are served without calling the API
        val categoryListJson: String? = preferenceStorage.getString2(AppKeys.categoryListKey)
        if (categoryListJson != null) {
            // The TypeToken supplies the generic List<Category> type that Gson cannot recover from
            // a class literal. Nothing in this class clears or refreshes the cached list.
            successHandler(gson.fromJson(categoryListJson, categoryType))
        } else {
            ApiCallExecutor.execute(api.getCategories(), { categoryList ->
                preferenceStorage.setPersistenceObject(AppKeys.categoryListKey, categoryList)
                successHandler(categoryList)
            }, failureHandler)
        }
    }

    override val fulfillmentType: DeliveryMethod
        get() {
            val method = preferenceStorage.getString2(AppKeys.deliveryMethodKey)
            // A missing value defaults to DELIVERY. So does an unrecognised one: fromString yields
            // null and the elvis falls back to DELIVERY.
            return if (method == null) DeliveryMethod.DELIVERY else DeliveryMethod.fromString(method) ?: DeliveryMethod.DELIVERY
        }

    override fun addOrUpdateItemToCart(item: Item, quantity: Int) = cart.addOrUpdateItemToCart(item, quantity)

    override fun removeCartItem(item: Item) = cart.removeCartItem(item)

    override fun fetchProducts(promotionId: Int, successHandler: (productList: List<Product>?) -> Unit, failureHandler: (failureResponse: ErrorResponse) -> Unit) {
        ApiCallExecutor.execute(api.getProductPromotion(promotionId), { product ->
            successHandler(product?.productList)
        }, failureHandler)
    }

    override val isPromotionHidden: Boolean
        get() = preferenceStorage.getPizzaConfig()?.isHidePromotion ?: false

    override val cartItemCount: Int
        get() = cart.cartItemCount

    override val cartItemList: LiveData<ArrayList<Item>>
        get() = cart.cartItemList

    override fun getCartItemQuantity(item: Item): Int = cart.getCartItemQuantity(item)
}
