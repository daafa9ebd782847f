package com.lanlenia.android.cart

import androidx.lifecycle.LiveData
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

/**
 * Asynchronous operations report through onSuccess or onError callbacks instead of returning a
 * value.
 */
interface CartDataSource {
    fun getCoupon(): CartCoupon
    fun getUserFlow(): Flow<User>

    fun getPizzaCount(): Int

    fun checkDipperAvailability(
        onSuccess: (Boolean) -> Unit,
        onError: (ErrorResponse) -> Unit
    )

    fun loadStore(
        onSuccess: (Store) -> Unit,
        onError: (ErrorResponse) -> Unit
    )

    /**
     * code and promoCode can be observed for changes; discount is a plain value read at access
     * time.
     */
    val code: LiveData<String?>
    val discount: Int
    val promoCode: LiveData<PromoCode?>

    fun getCouponName(): String?
    fun getCartStateFlow(): DeliveryMethod

    fun getStoreId(): String

    fun isCouponApplied(): Boolean

    fun loadCategories(
        onSuccess: (List<Category>) -> Unit,
        onError: (ErrorResponse) -> Unit
    )

    fun loadIngredients(
        onSuccess: (List<Ingredient>) -> Unit,
        onError: (ErrorResponse) -> Unit
    )

    fun syncCart(
        cart: SyncCart,
        onSuccess: (SyncCart) -> Unit,
        onError: (ErrorResponse) -> Unit
    )

    fun addProduct(product: Product, quantity: Int)

    fun getAddressLabel(): String?

    fun setItems(items: ArrayList<Item>?)
    fun clearCart()

    fun mergeAndRemoveItemInCart(item: Item)

    fun fetchDeliveryLocation(
        isRefresh: Boolean,
        fromSavedAddresses: Boolean,
        onSuccess: (Location) -> Unit,
        onError: (ErrorResponse) -> Unit
    )

    fun isDelivery(): Boolean
    fun isPickup(): Boolean

    fun removeItem(item: Item)

    /**
     * Totals and subtotal are plain Ints with no currency attached.
     */
    fun getTotalPrice(): Int

    fun applyPromotion(promotion: Promotion)
    fun applyCoupon(coupon: CartCoupon)

    /**
     * May return null, so callers need a fallback when no items LiveData is available.
     */
    fun getCartItems(): LiveData<ArrayList<Item>>?
    fun updateOrRemoveCartItemQuantity(item: Item, quantity: Int)
    fun applyRecentOrderPromotion(promotion: RecentOrderPromotion)

    fun searchProducts(query: String, onSuccess: (List<Product>) -> Unit, onError: (ErrorResponse) -> Unit)

    fun getTotalProductPrice(): Int
    fun getSubtotal(): Int
}
