/*
 * Defines the cart contract a view model works against: cart contents, prices, coupon and
 * promotion state, order mode and the signed-in user. Remote loads such as store, categories,
 * ingredients, search, delivery location, the dipper check and cart sync return nothing. They
 * report through a success and an error callback, and the error callback's ErrorResponse may be
 * null. Cart items and the entered code are exposed as mutable LiveData, which callers can also
 * write to.
 */
package com.lanlenia.android.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.PromoCode
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.entity.cart.CartCoupon
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.recentorder.entity.RecentOrderPromotion
import com.lanlenia.android.usermanager.domain.models.User
import com.lanlenia.models.ErrorResponse
import constants.DeliveryMethod
import kotlinx.coroutines.flow.Flow

interface CartDataSource {
    val coupon: CartCoupon?
    val userFlow: Flow<User?>

    val cartSize: Int

    fun checkDipperAvailability(
        onSuccess: (Boolean) -> Unit,
        onError: (ErrorResponse?) -> Unit
    )

    fun loadStore(
        onSuccess: (Store?) -> Unit,
        onError: (ErrorResponse?) -> Unit
    )

    val code: MutableLiveData<String>
    val discount: Int
    val promoCode: LiveData<PromoCode?>

    val language: String?
    val cartStateFlow: DeliveryMethod

    val storeId: String?

    val isCouponApplied: Boolean

    fun loadCategories(
        onSuccess: (List<Category>?) -> Unit,
        onError: (ErrorResponse?) -> Unit
    )

    fun loadIngredients(
        onSuccess: (List<Ingredient>?) -> Unit,
        onError: (ErrorResponse?) -> Unit
    )

    /**
     * The cart passed to onSuccess is nullable, so callers must handle a sync that yields no cart.
     */
    fun syncCart(
        cart: SyncCart,
        onSuccess: (SyncCart?) -> Unit,
        onError: (ErrorResponse?) -> Unit
    )

    fun addProduct(product: Product, quantity: Int)

    val userId: String?

    fun setItems(items: ArrayList<Item>)
    fun removeCoupon()

    fun mergeAndRemoveItemInCart(item: Item)

    /**
     * The two flags choose between refreshing and using saved addresses. The resulting Location
     * handed to onSuccess may be null.
     */
    fun fetchDeliveryLocation(
        isRefresh: Boolean,
        fromSavedAddresses: Boolean,
        onSuccess: (Location?) -> Unit,
        onError: (ErrorResponse?) -> Unit
    )

    val isDelivery: Boolean
    val isPickup: Boolean

    fun removeItem(item: Item)

    val totalPrice: Int

    fun removePromotion(promotion: Promotion)
    fun applyCoupon(coupon: CartCoupon)

    /**
     * Observers are notified only when a value is set. Changing the held ArrayList in place does
     * not trigger them.
     */
    val cartItems: MutableLiveData<ArrayList<Item>>
    fun updateOrRemoveCartItemQuantity(item: Item, quantity: Int)
    fun removeRecentOrderPromotion(promotion: RecentOrderPromotion)

    /**
     * Both the list and each entry in it are nullable, so results need null filtering before use.
     */
    fun searchProducts(query: String, onSuccess: (List<Product?>?) -> Unit, onError: (ErrorResponse?) -> Unit)

    val localPrice: Int
    val localDeliveryFee: Int

    /**
     * The order time chosen on the dining-detail screen: now, or the stored date and time.
     */
    fun isOrderNow(): Boolean
    fun getSelectedDateTime(): String?

    /**
     * True when the cart holds items taken over from a recent order.
     */
    fun isReorder(): Boolean
}
