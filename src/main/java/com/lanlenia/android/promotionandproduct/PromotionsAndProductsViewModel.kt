/*
 * Loads the promotions and products for one category, keeps only those available for the chosen
 * delivery method, and serves them to a list screen by index. The category's type picks the
 * repository request, and a shared callback filters the reply before storing it in
 * promotionLiveData. Availability is checked against the selected location (delivery) or store
 * (pickup), which loadDeliveryOrStore fills. Until it does, the id passed is empty or "null". Cart
 * changes go through the repository, and each add, remove and list view is also reported to the
 * two analytics trackers.
 */
package com.lanlenia.android.promotionandproduct

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import constants.CategoryKeys
import app.checkout.CheckoutRepository
import constants.DeliveryMethod
import app.extensions.LiveDataNotifier
import app.main.usecase.GetDeliveryMethodUseCase
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.PromotionAndProduct
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.entity.availablestores.isAvailable
import com.lanlenia.android.common.thirdparty.AppEventsTracker
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.delivery.entity.Location

class PromotionsAndProductsViewModel(
    private val repository: CheckoutRepository,
    private val getChosenDeliveryMethodUseCase: GetDeliveryMethodUseCase,
    private val firebaseEventTracker: EcommerceAnalytics,
    private val facebookEventsLogger: AppEventsTracker
) : BaseViewModel() {

    /**
     * Holds only the filtered result of the last load, so every index-based method counts
     * positions in the filtered lists, not in the repository reply.
     */
    val promotionLiveData = MutableLiveData<PromotionAndProduct>()
    /**
     * Its type chooses the request in loadPromotionsAndProducts, and its id is written onto
     * promotions and products as they are read or added. When it is null, trackFirebaseEvent does
     * nothing and the dessert-and-drink request is used.
     */
    var category: Category? = null
    val locationLiveData = MutableLiveData<Location>()
    val storeLiveData = MutableLiveData<Store>()

    /**
     * Fills a missing English category name in place from the loaded result, or with an empty
     * string, before both add-to-cart events are sent.
     */
    private fun updateProductCategoryAndTrack(product: Product, index: Int) {
        if (product.categoryNameEn.isNullOrEmpty()) {
            product.categoryNameEn = promotionLiveData.value?.categoryNameEn ?: ""
        }
        firebaseEventTracker.trackAddItemToCart(product, index)
        facebookEventsLogger.logAddToCart(product.priceForAnalyticsTracking, product.itemId.toString(), product.quantity)
    }

    private fun removeFromCart(product: Product, index: Int) {
        firebaseEventTracker.trackRemoveFromCart(product, index)
    }

    // Delivery uses the location's availability key, pickup uses the store id ("null" when no store is set)
    private fun getStoreOrLocationId(): String {
        // The delivery method is read again on every call, so a change takes effect on the next
        // availability check.
        return if (getChosenDeliveryMethodUseCase() == DeliveryMethod.DELIVERY) {
            locationLiveData.value?.storeId ?: ""
        } else {
            storeLiveData.value?.id.toString();
        }
    }

    /**
     * Writes the current category id onto the promotion object itself each time it is read. An
     * out-of-range index returns null.
     */
    fun getPromotion(index: Int): Promotion? {
        val promotion = promotionLiveData.value?.promotionList?.getOrNull(index)
        promotion?.let {
            it.categoryId = category?.id
        }
        return promotion
    }

    fun loadDeliveryOrStore() {
        loading.value = true
        if (getChosenDeliveryMethodUseCase() == DeliveryMethod.DELIVERY) {
            // A null location or store leaves the earlier value in place.
            repository.getSelectedLocation({
                it?.let { locationLiveData.value = it }
            }, ::handleError)
        } else {
            repository.getSelectedStore({
                it?.let { storeLiveData.value = it }
            }, ::handleError)
        }
    }

    fun isProductAvailable(index: Int): Boolean {
        // Unlike the filter in loadPromotionsAndProducts, a missing product or missing store
        // conditions counts as available here.
        return promotionLiveData.value?.productList?.getOrNull(index)?.storeConditions?.run {
            isAvailable(getChosenDeliveryMethodUseCase(), getStoreOrLocationId())
        } ?: true
    }

    fun isPromotionAvailable(index: Int): Boolean {
        return promotionLiveData.value?.promotionList?.getOrNull(index)?.storeConditions?.run {
            isAvailable(getChosenDeliveryMethodUseCase(), getStoreOrLocationId())
        } ?: true

    }

    fun logCategoryView(category: Category) {
        facebookEventsLogger.logCategoryView(category)
    }

    /**
     * Removes the product at this index from the cart, then fills its category name if missing and
     * sends the remove event.
     */
    fun selectProduct(index: Int) {
        val productInList = promotionLiveData.value?.productList?.getOrNull(index)
        repository.removeItemFromCart(productInList as Item)
        promotionLiveData.value?.productList?.getOrNull(index)?.let { product ->
            if (product.categoryNameEn.isNullOrEmpty()) {
                product.categoryNameEn = promotionLiveData.value?.categoryNameEn ?: ""
            }
            removeFromCart(product, index)
        }
    }

    /**
     * Sends one view-item-list event with promotions first, then products. The map fills missing
     * category names in place and returns the same objects.
     */
    fun trackFirebaseEvent(promotionAndProduct: PromotionAndProduct) {
        category?.let { category ->
            val promotions = promotionAndProduct.promotionList ?: emptyList()
            val products = promotionAndProduct.productList ?: emptyList()
            val items: List<Item> = (promotions + products).map {
                if (it.categoryNameEn.isNullOrEmpty()) {
                    it.categoryNameEn = promotionAndProduct.categoryNameEn ?: ""
                }
                it
            }

            firebaseEventTracker.trackViewItemList(category, items)

        }
    }

    /**
     * Tags the product with the category id, writes the given quantity to the cart, re-notifies
     * cart observers, then sends add-to-cart analytics. For example, addToCart(2, 3) passes the
     * third filtered product and quantity 3 to addOrUpdateItemToCart.
     */
    fun addToCart(index: Int, quantity: Int) {
        val productInList = promotionLiveData.value?.productList?.getOrNull(index)
        productInList?.apply {
            categoryId = category?.id
        }
        repository.addOrUpdateItemToCart(productInList as Item, quantity)
        // Pushes the repository's cart list to its observers again after the change.
        LiveDataNotifier.notifyObservers(getCartItemList())

        promotionLiveData.value?.productList?.getOrNull(index)?.let { product ->
            updateProductCategoryAndTrack(product, index)
        }
    }

    fun loadPromotionsAndProducts() {

        // Shared by all three requests. An item stays only if it has store conditions and they
        // report it available; items without conditions are dropped. A null reply still produces
        // an empty PromotionAndProduct with null lists, and loading is cleared.
        val afterPromotionAndProductLoaded: (PromotionAndProduct?) -> Unit = { promotionAndProduct ->

            val filteredPromotionList = promotionAndProduct?.promotionList?.filterIndexed { _, promotion ->
                val promotionAvailable = promotion.storeConditions?.let { conditions ->
                    conditions.isAvailable(
                        deliveryMethod = getChosenDeliveryMethodUseCase(),
                        userStoreId = getStoreOrLocationId()
                    )
                } ?: false
                promotionAvailable
            }

            val filteredProductList = promotionAndProduct?.productList?.filterIndexed { _, product ->
                val productAvailable = product.storeConditions?.let { conditions ->
                    conditions.isAvailable(
                        deliveryMethod = getChosenDeliveryMethodUseCase(),
                        userStoreId = getStoreOrLocationId()
                    )
                } ?: false
                productAvailable
            }

            promotionLiveData.value = PromotionAndProduct(
                categoryNameEn = promotionAndProduct?.categoryNameEn,
                promotionList = filteredPromotionList,
                productList = filteredProductList
            )

            loading.value = false
        }

        // Product categories need the category id in their request. Any other type, including a
        // null category, loads desserts and drinks.
        when (category?.type) {
            CategoryKeys.promotionType -> repository.getOtherPromotions(
                afterPromotionAndProductLoaded,
                ::handleError
            )

            CategoryKeys.productType -> {
                // category is a mutable property, so it is read again through let to get a
                // non-null id.
                category?.let {
                    repository.getProductPromotion(
                        it.id,
                        afterPromotionAndProductLoaded,
                        ::handleError
                    )
                }
            }

            else -> repository.getDessertAndDrink(
                afterPromotionAndProductLoaded,
                ::handleError
            )
        }
    }

    /**
     * Returns 0 for an index past the end of the list, or when nothing is loaded.
     */
    fun getProductCartQuantity(index: Int): Int {
        val product = promotionLiveData.value?.productList?.getOrNull(index) ?: return 0
        return repository.getCartItemQuantity(product)
    }

    fun isItemInCart(index: Int): Boolean {
        return repository.isCategoryChickaboom(index)
    }

    fun getCartItemCount(): Int = repository.cartItemCount

    /**
     * Returns the repository's list cast to a mutable type. addToCart notifies observers through
     * this same object.
     */
    fun getCartItemList(): MutableLiveData<ArrayList<Item>> = repository.cartItemList as MutableLiveData<ArrayList<Item>>

    fun getPromotionCount(): Int {
        return promotionLiveData.value?.promotionList?.size ?: 0
    }

    fun getPromotionImageUrl(index: Int): String {
        // Going through getPromotion also writes the category id onto the promotion.
        return getPromotion(index)?.imageUrl ?: ""
    }

    fun getPromotionName(index: Int): String {
        return getPromotion(index)?.name ?: ""
    }

    fun getPromotionMinimumPrice(index: Int): Int {
        // Uses get rather than getOrNull, so an out-of-range index throws. It does not fall back
        // to 0.
        return promotionLiveData.value?.promotionList?.get(index)?.minimumPrice ?: 0
    }

    fun getPromotionPriceTag(index: Int): String? {
        return promotionLiveData.value?.promotionList?.get(index)?.priceTag
    }

    fun getProductImageUrl(index: Int): String {
        return getProduct(index)?.imageUrl ?: ""
    }

    fun getProductName(index: Int): String {
        return getProduct(index)?.name ?: ""
    }

    fun getProductPrice(index: Int): Int {
        // Indexed like getPromotionMinimumPrice: 0 only when nothing is loaded or the price is
        // null.
        return promotionLiveData.value?.productList?.get(index)?.price ?: 0
    }

    fun getProductCount(): Int {
        return promotionLiveData.value?.productList?.size ?: 0
    }

    /**
     * Unlike getPromotion, this does not write the category id onto the item.
     */
    private fun getProduct(index: Int): Product? {
        val product = promotionLiveData.value?.productList?.getOrNull(index)
        return product
    }
}
