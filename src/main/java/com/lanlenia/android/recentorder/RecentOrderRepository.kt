/*
 * Declares the data and cart operations that the recent-order screen needs, with asynchronous
 * loads reporting back through success and error callbacks. It also covers the synchronous cart,
 * sign-in, order-type and loading queries that the view model reads directly.
 */
package com.lanlenia.android.recentorder

import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.recentitem.entity.RecentItem
import com.lanlenia.android.recentorder.entity.RecentOrder
import com.lanlenia.models.ErrorResponse
import constants.DeliveryMethod

interface RecentOrderRepository {

    fun loadRecentItems(onSuccess: (List<RecentItem>) -> Unit, onError: (ErrorResponse?) -> Unit)

    /**
     * The success list is nullable, and the view model treats a null list as empty.
     */
    fun loadRecentOrders(onSuccess: (List<RecentOrder>?) -> Unit, onError: (ErrorResponse?) -> Unit)

    fun addOrderToCart(order: RecentOrder)

    fun replaceCartWithOrder(order: RecentOrder)

    fun getCartItemCount(): Int

    fun getCartItemList(): MutableLiveData<ArrayList<Item>>

    fun clearCart()

    /**
     * The view model calls this during reorder, after the order has been turned into a SyncCart.
     * It replaces the local cart only when this call succeeds.
     */
    fun addCartItems(cart: SyncCart, onSuccess: (SyncCart?) -> Unit, onFailed: (ErrorResponse?) -> Unit)

    fun selectDeliveryLocation(onSuccess: (Location) -> Unit, onError: (ErrorResponse?) -> Unit)

    fun selectStore(onSuccess: (Store?) -> Unit, onError: (ErrorResponse?) -> Unit)

    fun getOrderType(): DeliveryMethod

    fun isSignedIn(): Boolean

    fun setLoading(value: Boolean)

}
