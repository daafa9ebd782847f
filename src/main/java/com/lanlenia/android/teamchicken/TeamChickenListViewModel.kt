/*
 * Backs a list screen of one category's promotions and products. loadPromotions records the
 * category and asks the cart repository for data; the result lands in promotionAndProductLiveData,
 * which feeds the hasPromotions and hasProducts flags and which every position-based getter reads.
 * Most getters fall back to null, empty strings or zero while nothing is loaded, so an adapter can
 * query them by index. Cart changes go through the repository, and analytics events go to the two
 * trackers.
 */
package com.lanlenia.android.teamchicken

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import app.base.BaseViewModel
import app.extensions.LiveDataNotifier

import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.PromotionAndProduct
import com.lanlenia.android.common.entity.availablestores.isDeliveryAvailable
import com.lanlenia.android.common.thirdparty.AppEventsTracker
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.delivery.entity.Location

import cart.CartRepository

class TeamChickenListViewModel(
    private val repository: CartRepository,
    private val firebaseEventTracker: EcommerceAnalytics,
    private val facebookEventsLogger: AppEventsTracker
) : BaseViewModel() {

    val promotionAndProductLiveData = MutableLiveData<PromotionAndProduct>()

    val locationLiveData = MutableLiveData<Location>()

    /**
     * Recomputed on each new value; a null list counts as empty, so the flag is false both for a
     * missing list and for an empty one.
     */
    private val hasPromotionsLiveData = promotionAndProductLiveData.map {
        val promotionList = it.promotionList ?: emptyList<Promotion>()
        promotionList.count() > 0
    }

    private val hasProductsLiveData = promotionAndProductLiveData.map {
        val productList = it.productList ?: emptyList<Product>()
        productList.count() > 0
    }

    val hasPromotions: LiveData<Boolean>
        get() = hasPromotionsLiveData

    val hasProducts: LiveData<Boolean>
        get() = hasProductsLiveData

    /**
     * Set only by loadPromotions; until then it is null, so stamped categoryIds are null and
     * trackListView sends nothing.
     */
    var category: Category? = null
        private set

    /**
     * Stamps the current category id onto the stored promotion object itself, so the name and
     * image getters below also stamp it. Returns null for an out-of-range position.
     */
    fun getPromotion(position: Int): Promotion? {
        return promotionAndProductLiveData.value?.promotionList?.getOrNull(position)?.apply {
            categoryId = category?.id
        }
    }

    private fun getProduct(position: Int): Product? {
        return promotionAndProductLiveData.value?.productList?.getOrNull(position)
    }

    /**
     * Returns true when no location is chosen, the position is out of range or the promotion has
     * no store conditions; only a known store id can make it false.
     */
    fun isPromotionDeliverable(position: Int): Boolean {
        val shippingCity = locationLiveData.value ?: return true

        val storeConditions = promotionAndProductLiveData.value
            ?.promotionList
            ?.getOrNull(position)
            ?.storeConditions
            ?: return true

        return storeConditions.isDeliveryAvailable(shippingCity.storeId)
    }

    /**
     * Same rule as isPromotionDeliverable, applied to the product list.
     */
    fun isProductDeliverable(position: Int): Boolean {
        val shippingCity = locationLiveData.value ?: return true

        val storeConditions = promotionAndProductLiveData.value
            ?.productList
            ?.getOrNull(position)
            ?.storeConditions
            ?: return true

        return storeConditions.isDeliveryAvailable(shippingCity.storeId)
    }

    fun selectProduct(position: Int) {
        repository.selectItem(getProduct(position) as Item)

        getProduct(position)?.let {
            trackRemoveFromCart(it, position)
        }
    }

    /**
     * Promotions come first, then products: for example, 2 promotions and 3 products give 5 items.
     * A null list adds nothing.
     */
    fun trackListView(promotionAndProduct: PromotionAndProduct) {
        category?.let {
            firebaseEventTracker.trackViewItemList(
                category = it,
                items = (promotionAndProduct.promotionList ?: emptyList()) +
                        (promotionAndProduct.productList ?: emptyList())
            )
        }
    }

    /**
     * The product gets the category id before it reaches the repository. Notifying the cart list
     * LiveData re-emits it so observers see the new quantity.
     */
    fun addProductToCart(position: Int, quantity: Int) {
        getProduct(position)?.apply {
            categoryId = category?.id
        }?.also {
            repository.addOrUpdateItemToCart(it as Item, quantity)
            LiveDataNotifier.notifyObserver(getCartItemList())
        }

        getProduct(position)?.let {
            trackAddToCart(product = it, position = position)
        }
    }

    /**
     * Sets the category before fetching so items stamped after loading carry its id. Only the
     * success path clears loading here; failures go to handleError.
     */
    fun loadPromotions(category: Category) {
        this.category = category

        loading.value = true

        repository.fetchPromotionAndProduct(
            onSuccess = { promotionAndProducts ->
                promotionAndProductLiveData.value = promotionAndProducts
                loading.value = false
            },
            onFailure = ::handleError
        )
    }

    /**
     * Zero until data has loaded or when the list is null.
     */
    fun getPromotionCount() =
        promotionAndProductLiveData.value?.promotionList?.size ?: 0

    fun getProductCount() =
        promotionAndProductLiveData.value?.productList?.size ?: 0

    fun getCartItemCount() =
        repository.getCartItemCount()

    fun getPromotionName(position: Int) =
        getPromotion(position)?.name ?: ""

    fun getPromotionImageUrl(position: Int) =
        getPromotion(position)?.imageUrl ?: ""

    fun getProductName(position: Int) =
        getProduct(position)?.name ?: ""

    fun getProductImageUrl(position: Int) =
        getProduct(position)?.imageUrl ?: ""

    /**
     * These getters index with get rather than getOrNull, so the position must lie within the list
     * when it is present.
     */
    fun getPromotionPriceTag(position: Int) =
        promotionAndProductLiveData.value?.promotionList?.get(position)?.priceTag

    fun getPromotionMinimumPrice(position: Int) =
        promotionAndProductLiveData.value?.promotionList?.get(position)?.minimumPrice ?: 0

    fun getProductPrice(position: Int) =
        promotionAndProductLiveData.value?.productList?.get(position)?.price ?: 0

    /**
     * Returns zero for a position with no product; otherwise the repository reports how many of
     * that product are in the cart.
     */
    fun getProductCartQuantity(position: Int): Int {
        val product = getProduct(position) ?: return 0
        return repository.getCartItemQuantity(product)
    }

    fun getCartItemList(): MutableLiveData<ArrayList<Item>> {
        return repository.getCartItemList()
    }

    fun trackCategorySelected(category: Category) {
        facebookEventsLogger.logCategoryView(category)
    }

    private fun trackRemoveFromCart(product: Product, position: Int) {
        firebaseEventTracker.trackRemoveFromCart(product, position)
    }

    /**
     * Sends one event to each tracker; the second gets the item id as a string along with the
     * product's tracking price and quantity.
     */
    private fun trackAddToCart(product: Product, position: Int) {
        firebaseEventTracker.trackAddItemToCart(product, position)
        facebookEventsLogger.logAddToCart(
            value = product.priceForAnalyticsTracking,
            contentId = product.itemId.toString(),
            quantity = product.quantity
        )
    }
}
