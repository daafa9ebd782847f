/*
 * Keeps one loaded breakfast menu and answers the position-based questions a list asks about its
 * products and promotions. loadBreakfast posts the menu to breakfastLiveData, and every getter
 * reads that value, so each returns an empty default until the menu arrives. Cart changes go to
 * the repository first, then cart-list observers are notified and analytics are logged. Delivery
 * checks compare the store id in locationLiveData with each entry's store conditions.
 */
package com.lanlenia.android.breakfast

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.extensions.LiveDataNotifier
import breakfast.BreakfastRepository
import com.lanlenia.android.common.entity.Breakfast
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.availablestores.isDeliveryAvailable
import com.lanlenia.android.common.thirdparty.AppEventsTracker
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.delivery.entity.Location

class BreakfastListViewModel constructor(
    private val repository: BreakfastRepository,
    private val firebaseEventTracker: EcommerceAnalytics,
    private val facebookEventsLogger: AppEventsTracker
) : BaseViewModel() {

    /**
     * Every positional getter reads this value. It is filled with postValue from the repository
     * callback, so it may still be null right after loadBreakfast returns, and counts then read 0.
     */
    val breakfastLiveData = MutableLiveData<Breakfast>()
    private var categories: List<Category>? = null

    fun loadBreakfast() {
        // Only the success callback below clears this flag. Failures go straight to handleError.
        loading.postValue(true)

        repository.loadBreakfast(
            {
                breakfastLiveData.postValue(it)
                loading.postValue(false)
            }, this::handleError
        )
    }

    /**
     * The result reaches the categories field only through setCategories, which callers may also
     * use directly.
     */
    fun loadCategories() {
        repository.loadCategories(
            { setCategories(it) },
            this::handleError
        )
    }

    fun setCategories(categories: List<Category>) {
        this.categories = categories
    }

    fun getCartItemCount(): Int {
        return repository.getCartItemCount()
    }

    fun addToCart(position: Int, quantity: Int) {
        val product = breakfastLiveData.value?.productList?.getOrNull(position)

        // Throws when there is no product at this position
        repository.addOrUpdateItemToCart(product as Item, quantity)
        // Re-emits the repository's cart list so its observers see the change just written.
        LiveDataNotifier.notifyObserver(getCartItemList())
        // The product is read again after the cart update, and events are logged only if an entry
        // still exists at that position.
        val products = breakfastLiveData.value?.productList?.getOrNull(position)
        products?.let { item ->
            logAddToCartEvents(item, position)
        }
    }

    private fun logAddToCartEvents(product: Product, position: Int) {
        // Both trackers get the product's own quantity field, not the quantity argument passed to
        // addToCart.
        firebaseEventTracker.trackAddItemToCart(product,position)
        facebookEventsLogger.logAddToCart(
            product.priceForAnalyticsTracking,
            product.itemId.toString(),
            product.quantity
        )
    }

    private fun logRemoveFromCartEvent(product: Product, position: Int) {
        firebaseEventTracker.trackRemoveFromCart(product, position)
    }

    fun getProductImageUrl(position: Int): String {
        return getProduct(position)?.imageUrl ?: ""
    }

    fun getProductName(position: Int): String {
        return getProduct(position)?.name ?: ""
    }

    fun getProductPrice(position: Int): Int {
        // Unlike the name and image getters, this uses get, so a position outside a loaded list
        // throws instead of falling back to 0.
        return breakfastLiveData.value?.productList?.get(position)?.price ?: 0
    }

    fun getProductCartQuantity(position: Int): Int {
        val product = breakfastLiveData.value?.productList?.getOrNull(position)
        // A missing menu or position gives 0 without asking the repository.
        return product?.let { repository.getCartItemQuantity(it) } ?: 0
    }

    fun getProductCount(): Int {
        return breakfastLiveData.value?.productList?.size ?: 0
    }

    fun removeFromCart(position: Int) {
        val product = breakfastLiveData.value?.productList?.getOrNull(position)
        // Throws when there is no product at this position
        repository.removeCartItem(product as Item)
        val products = breakfastLiveData.value?.productList?.getOrNull(position)
        products?.let {
            logRemoveFromCartEvent(it, position)
        }
    }

    fun getPromotion(position: Int): Promotion? {
        return breakfastLiveData.value?.promotionList?.getOrNull(position)
    }

    fun getPromotionName(position: Int): String {
        return getPromotion(position)?.name ?: ""
    }

    fun getPromotionMinimumPrice(position: Int): Int {
        // Like getProductPrice, this uses get, so a position outside a loaded promotion list
        // throws.
        return breakfastLiveData.value?.promotionList?.get(position)?.minimumPrice ?: 0
    }

    fun getPromotionImageUrl(position: Int): String {
        return getPromotion(position)?.imageUrl ?: ""
    }

    fun getPromotionCount(): Int {
        return breakfastLiveData.value?.promotionList?.size ?: 0
    }

    fun getCartItemList(): MutableLiveData<ArrayList<Item>> {
        return repository.getCartItemList()
    }

    private fun getProduct(position: Int): Product? {
        return breakfastLiveData.value?.productList?.getOrNull(position)
    }

    private val loadingLiveData = MutableLiveData<Int>()

    val locationLiveData = MutableLiveData<Location>()

    /**
     * Falls back to true when no location is set, the position has no product, or the product has
     * no storeConditions. For example, with location storeId 5 and conditions present, the result
     * is isDeliveryAvailable(5).
     */
    fun isProductDeliveryAvailable(position: Int): Boolean {
        return locationLiveData.value?.let { location ->
            breakfastLiveData.value?.productList?.getOrNull(position)?.let { product ->
                product.storeConditions?.let { it.isDeliveryAvailable(location.storeId) }
            }
        } ?: true

    }

    /**
     * Mirrors isProductDeliveryAvailable for promotions, with the same fallback to true.
     */
    fun isPromotionDeliveryAvailable(position: Int): Boolean {
        return locationLiveData.value?.let { location ->
            breakfastLiveData.value?.promotionList?.getOrNull(position)?.let { promotion ->
                promotion.storeConditions?.let { it.isDeliveryAvailable(location.storeId) }
            }
        } ?: true
    }
}
