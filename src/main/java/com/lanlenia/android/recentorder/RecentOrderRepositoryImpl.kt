/*
 * Serves the recent-orders screen by combining network calls through PizzaApi with values kept in
 * PreferenceStorage and the shared Cart. Location and store lookups read stored values first, and
 * only the location falls back to the network. Recent orders can either replace the cart contents
 * or be merged into them, skipping unavailable entries. Loaded orders get their items list rebuilt
 * from their separate groups before the caller sees them. Results go to caller-supplied success
 * and failure callbacks.
 */
package com.lanlenia.android.recentorder

import androidx.lifecycle.MutableLiveData
import api.PizzaApi
import app.extensions.ApiCallExecutor
import app.location2.selectLocation
import cartstorage.PreferenceStorage
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.recentitem.entity.RecentItem
import com.lanlenia.android.recentorder.entity.RecentOrder
import com.lanlenia.models.ErrorResponse
import constants.DeliveryMethod
import io.AppKeys.PreferenceKeys
import io.AppKeys
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class RecentOrderRepositoryImpl(
    private val api: PizzaApi,
    private val cart: Cart,
    private val preferenceStorage: PreferenceStorage
) : RecentOrderRepository {

    override fun selectDeliveryLocation(
        successHandler: (Location) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {

        // A stored location wins outright, so getAddresses is only called when none has been saved
        // yet.
        val preLocation = preferenceStorage.getPersistenceObject(AppKeys.selectedLocationKey, Location::class.java)
        preLocation?.run {
            successHandler(this)
        } ?: ApiCallExecutor.execute(
            api.getAddresses(),
            {
                // If the response is null or selectLocation yields null, failureHandler gets null
                // and nothing is stored; otherwise the chosen location is saved so later calls
                // skip the network.
                it?.let { selectLocation(it) }?.let { location ->
                    preferenceStorage.setPersistenceObject(AppKeys.selectedLocationKey, location)
                    successHandler(location)
                } ?: failureHandler(null)
            }, failureHandler
        )
    }

    /**
     * A missing stored value becomes an empty string, so the result for that case is whatever
     * fromString returns for "".
     */
    override fun getOrderType(): DeliveryMethod = DeliveryMethod.fromString(preferenceStorage.getString2(AppKeys.deliveryMethodKey) ?: "")

    override fun selectStore(
        successHandler: (Store?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {

        // There is no network fallback here: with no stored store, failureHandler is called with
        // null.
        val store = preferenceStorage.getPersistenceObject(PreferenceKeys.storeKey, Store::class.java)
        store?.run {
            successHandler(this)
        } ?: failureHandler(null)

    }


    override fun setLoading(isLoading: Boolean) {
        preferenceStorage.putBoolean2(PreferenceKeys.signedInKey, isLoading)
    }


    override fun addCartItems(cart: SyncCart, successHandler: (SyncCart?) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        ApiCallExecutor.execute(
            api.syncCart(cart),
            successHandler, failureHandler
        )
    }

    /**
     * Clearing first leaves the cart holding only the order's available entries, added in order:
     * pizzas, half-and-half pizzas, products, then promotion sets.
     */
    override fun replaceCartWithOrder(recentOrder: RecentOrder) {
        cart.clear()
        recentOrder.pizzas?.forEach { if (it.available) cart.addItemToCart(it) }
        recentOrder.halfAndHalfPizzas?.forEach { if (it.available) cart.addItemToCart(it) }
        recentOrder.products?.forEach { if (it.available) cart.addItemToCart(it) }
        recentOrder.promotionSets?.forEach { if (it.available) cart.addItemToCart(it) }
    }

    /**
     * Keeps existing cart contents and merges copies, so the cart never holds the order's own
     * instances; products use assignedQuantityOrDefault while promotion sets are added without
     * merging.
     */
    override fun addOrderToCart(recentOrder: RecentOrder) {
        recentOrder.pizzas?.forEach { if (it.available) cart.addOrMergeItemToCart(it.copy(), it.quantity) }
        recentOrder.halfAndHalfPizzas?.forEach { if (it.available) cart.addOrMergeItemToCart(it.copy(), it.quantity) }
        recentOrder.products?.forEach { if (it.available) cart.addOrMergeItemToCart(it.copy(), it.assignedQuantityOrDefault) }
        recentOrder.promotionSets?.forEach { if (it.available) cart.addItemToCart(it) }
    }

    override fun clearCart() {
        cart.clear()
    }

    override fun loadRecentItems(
        successHandler: (List<RecentItem>) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        ApiCallExecutor.execute(
            api.getRecentItems(),
            successHandler, failureHandler
        )
    }

    /**
     * Reads false when the key has never been written.
     */
    override fun isSignedIn(): Boolean = preferenceStorage.getBoolean2(PreferenceKeys.signedInKey, false)

    override fun getCartItemCount(): Int = cart.cartItemCount

    override fun getCartItemList(): MutableLiveData<ArrayList<Item>> = cart.cartItemList

    override fun loadRecentOrders(
        successHandler: (List<RecentOrder>?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // The success path continues in a coroutine launched in GlobalScope, so successHandler
        // runs there and not on the thread that delivered the response.
        ApiCallExecutor.execute(
            api.getRecentOrders(), { recentOrders ->
                GlobalScope.launch {
                    successHandler(loadRecentOrdersDataAsync(recentOrders).await())
                }
            }, failureHandler
        )
    }

    // Collects each order's pizzas, half-and-half pizzas, products and promotions into its items list.
    private fun loadRecentOrdersDataAsync(orders: List<RecentOrder>?) = GlobalScope.async {
        // items is reset before filling, so calling this again on the same orders does not
        // duplicate entries; a null list is passed through as null.
        orders?.forEach { order ->
            order.items = arrayListOf()
            order.pizzas?.forEach {
                order.items.add(it)
            }
            order.halfAndHalfPizzas?.forEach {
                order.items.add(it)
            }
            order.products?.forEach {
                order.items.add(it)
            }
            order.promotionSets?.forEach {
                order.items.add(it)
            }
        }
        orders
    }
}
