/*
 * Sets the contract for a shopping cart: adding, merging, updating and removing items, promo codes
 * and Int price totals, persistence through save, and scheduled cart notifications. The item list
 * and the promo state are exposed as MutableLiveData so callers can observe changes. The quantity
 * rules that add, merge and update follow are left to each implementation.
 */
package com.lanlenia.android.common.entity.cart

import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.PromoCode
import com.lanlenia.android.common.entity.RequiredPizza
import java.util.ArrayList

interface Cart {
    val cartItemCount: Int
    val totalPrice: Int
    val isCartEmpty: Boolean
    val cartItemList: MutableLiveData<ArrayList<Item>>
    val size: Int
    val totalPriceExcludedPromotion: Int
    val promoCodeDiscount: Int
    /**
     * Both are var, so an implementation may replace the LiveData holder itself, and observers of
     * the old holder would then miss later values.
     */
    var promoCode: MutableLiveData<PromoCode>
    var code: MutableLiveData<String>
    val discount: Int
    val bogoSetInCartCount: Int
    val localDeliveryFee: Int
    val localPrice: Int

    fun isHaveDipperInCart(): Boolean
    fun addItemToCart(item: Item)
    fun addOrUpdateItemToCart(item: Item, quantity: Int)
    fun addOrMergeItemToCart(item: Item, quantity: Int)
    fun updateOrRemoveCartItemQuantity(cartItem: Item, quantity: Int)
    fun mergeAndRemoveItemInCart(cartItem: Item)
    fun save()
    fun removeCartItem(cartItem: Item)
    fun removeCartItems(cartItemList: ArrayList<Item>)
    fun clear()
    fun getCartItemQuantity(cartItem: Item): Int
    fun getPromotionProductQuantity(promotionProduct: Product): Int
    fun scheduleCartNotification(
        id: Int,
        time: Long,
        titleId: Int,
        contentId: Int
    )

    fun cancelCartNotification(id: Int)
    fun isHaveRequiredPizzaInCart(requiredPizza: RequiredPizza): Boolean
    fun isHaveRequiredProductInCart(productIdList: List<Int>): Boolean
}
