/*
 * Loads menu categories and the products of the chosen category from the cart repository and
 * exposes them as LiveData for list screens that address items by adapter position. loadCategories
 * may drop one category type, picks an initial selection from saved state, then publishes the
 * list; loadProducts records selectedCategory and fills products asynchronously. Cart changes look
 * up the product at a position in the current list, update the repository and send analytics
 * events. Every position-based accessor reads products.value, so positions must fall inside the
 * list most recently delivered by loadProducts.
 */
package com.lanlenia.android.menucategory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import auth.CheckIsSignedInUseCase
import app.base.BaseViewModel
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.availablestores.isAvailable
import com.lanlenia.android.common.thirdparty.AppEventsTracker
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import constants.CategoryKeys.CategoryTypeNames
import constants.Params
import app.extensions.LiveDataNotifier
import ordering.CartRepository

class CategoryViewModel(
    private val repository: CartRepository,
    private val checkIsSignedInUseCase: CheckIsSignedInUseCase,
    private val firebaseEventTracker: EcommerceAnalytics,
    private val facebookEventsLogger: AppEventsTracker,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    fun isSignedIn() = checkIsSignedInUseCase.execute()

    /**
     * Returns true when the delivery postcode or fulfillment type is unset, or when the product or
     * its store conditions are missing. Only a product with conditions, checked against both
     * values, can be reported unavailable.
     */
    fun isProductAvailable(position: Int): Boolean {
        val postalCode = repository.deliveryLocation?.postCode ?: return true
        val orderType = repository.fulfillmentType ?: return true
        return products.value?.get(position)?.storeConditions?.isAvailable(
            orderType,
            postalCode
        ) ?: true
    }

    /**
     * Sends the ecommerce remove-from-cart event for the product at position; removeFromCart is
     * its caller.
     */
    private fun trackProductClick(product: Product, position: Int) {
        firebaseEventTracker.trackRemoveFromCart(product, position)
    }

    private fun trackAddToCart(product: Product, position: Int) {
        firebaseEventTracker.trackAddItemToCart(product, position)
        // The item id is passed to the app-events logger as a string built by template.
        facebookEventsLogger.logAddToCart(
            product.priceForAnalyticsTracking,
            "${product.itemId}",
            product.quantity
        )
    }

    fun trackCategoryClick(category: Category) {
        facebookEventsLogger.logCategoryView(category)
    }

    /**
     * The product at position is handed to the repository as a cart Item; the analytics event is
     * sent after removal by reading the same position again.
     */
    fun removeFromCart(position: Int) {
        val product = products.value?.getOrNull(position)
        repository.removeCartItem(product as Item)

        products.value?.getOrNull(position)?.let {
            trackProductClick(it, position)
        }
    }

    fun trackProductsViewed(products: List<Product>) {
        selectedCategory?.let {
            firebaseEventTracker.trackViewItemList(it, products)
        }
    }

    fun addProductToCart(position: Int, quantity: Int) {
        // Stamps the current category id on the product before it reaches the cart, so the cart
        // item records the category it was added from.
        val product = products.value?.getOrNull(position)?.also {
            it.categoryId = selectedCategory?.id
        }
        repository.addOrUpdateItemToCart(product as Item, quantity)

        // Notifies cartItems observers after the repository update.
        LiveDataNotifier.notifyObservers(cartItems)

        products.value?.getOrNull(position)?.let {
            trackAddToCart(it, position)
        }
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex.value = index
    }

    val cartItemCount: Int
        get() = repository.cartItemCount
    /**
     * Exposes the repository's cart list, cast to a mutable list of Item.
     */
    val cartItems: MutableLiveData<ArrayList<Item>>
        get() = repository.cartItemList as MutableLiveData<ArrayList<Item>>

    private val products = MutableLiveData<List<Product>>()

    fun loadProducts(category: Category) {
        selectedCategory = category
        // loading stays true until the success callback; failures are passed to handleError.
        loading.value = true

        repository.fetchProducts(category.id,
            { result ->
                products.value = result
                loading.value = false
            },
            ::handleError
        )
    }

    private var selectedCategory: Category? = null
    private val categories = MutableLiveData<List<Category>>()

    fun getCartQuantity(position: Int): Int {
        val product = products.value?.get(position) ?: return 0
        return repository.getCartItemQuantity(product)
    }

    fun getProducts(): MutableLiveData<List<Product>> = products
    fun getProductCount() = products.value?.size ?: 0

    fun onCategorySelected(category: Category) {
        loadProducts(category)
    }

    fun loadCategories() {
        loading.value = true

        repository.fetchCategories(
            { categories ->
                loading.value = false

                val menuFragmentShouldPromptUpsell = repository.isPromotionHidden
                val categoryList =
                    when {
                        // When the repository reports promotions hidden, categories of the
                        // excluded type are removed before selection and publishing.
                        menuFragmentShouldPromptUpsell ->
                            categories?.filter {
                                it.type != CategoryTypeNames.excludedType
                            }
                        else -> categories
                    }

                categoryList?.let {
                    // Preselect by the saved category id, falling back to the saved slug
                    val categoryId = savedStateHandle.get<Int>(Params.categoryIdKey)
                    // A saved category id takes precedence; otherwise a saved slug is matched to a
                    // category and its id is used. The stored value is a category id, for example
                    // slug match on id 7 gives selectedIndex 7; findCategoryPosition turns an id
                    // into a list position.
                    val indexByCategoryId = categoryId ?: savedStateHandle.get<String>(Params.categorySlugKey)?.let { categorySlug ->
                        categoryList.find { it.slug == categorySlug }?.id
                    }
                    indexByCategoryId?.let {
                        selectedIndex.value = it
                    }
                }

                // The list is published after selectedIndex is set, so selection observers may run
                // before categories has its new value.
                this.categories.value = categoryList
            },
            ::handleError
        )
    }

    /**
     * Returns 0 for a negative id, no loaded list or an id not in the list. With ids [3, 5, 9], id
     * 9 gives 2; id 4 makes indexOf return -1, which is clamped to 0.
     */
    fun findCategoryPosition(id: Int): Int {
        if (id < 0) return 0
        val position = categories.value?.let { categoryList ->
            categoryList.indexOf(categoryList.find { it.id == id })
        } ?: return 0

        return if (position > 0) position else 0
    }

    private val selectedIndex = MutableLiveData<Int>()

    fun getCategories() = categories
    fun getSelectedCategory() = selectedCategory
    fun getSelectedIndex(): LiveData<Int> = selectedIndex

    /**
     * Name and image URL fall back to an empty string; price may be null.
     */
    fun getProductName(position: Int): CharSequence = products.value?.get(position)?.name ?: ""
    fun getProductImageUrl(position: Int) = products.value?.get(position)?.imageUrl ?: ""
    fun getProductPrice(position: Int) = products.value?.get(position)?.price
}
