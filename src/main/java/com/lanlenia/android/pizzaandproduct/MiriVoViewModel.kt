/*
 * Keeps one fetched pizza-and-product payload in LiveData and derives from it the flags and pizza
 * lists that screens observe, plus index-based getters for list rows. Cart changes and quantity
 * lookups go to the repository, and adds or removes are then reported to both analytics trackers.
 * fetchPizzaAndProduct must deliver data first; until then every index getter returns its default.
 * The mapped LiveData fields compute only while observed, so getters that read their value see
 * null, and so a zero count, if nothing observes them.
 */
package com.lanlenia.android.pizzaandproduct

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseViewModel
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.PizzaAndProduct
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.availablestores.isDeliveryAvailable
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.thirdparty.AppEventsTracker
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.delivery.entity.Location
import app.extensions.notifyChanged
import constants.CategoryKeys
import constants.PanType
import constants.PanType.FULL_PAN
import constants.PanType.HALF_N_HALF
import app.mirivo.list.CartRepository

class MiriVoViewModel(
  private val repository: CartRepository,
  private val firebaseEventTracker: EcommerceAnalytics,
  private val facebookEventsLogger: AppEventsTracker
) : BaseViewModel() {

  val pizzaAndProductData = MutableLiveData<PizzaAndProduct>()
  var selectedCategory: Category? = null
  val locationData = MutableLiveData<Location>()

  /**
   * True only when a first pizza exists and its isBogo is exactly false; an empty list or a null
   * flag gives false.
   */
  val hasNonBogoPizza = pizzaAndProductData
      .map {
        it.pizzaList?.firstOrNull()?.isBogo == false
      }

  // Lists are hidden when the selected category has this special type
  val hasPizzas = pizzaAndProductData.map {
    selectedCategory?.type != CategoryKeys.hiddenListType && (it.pizzaList?.size ?: 0) > 0
  }

  val hasProducts = pizzaAndProductData.map {
    selectedCategory?.type != CategoryKeys.hiddenListType && (it.productList?.size ?: 0) > 0
  }

  /**
   * Stamps the current category id onto every pizza as a side effect. halfNHalfPizzas filters the
   * same objects, so they carry the id too.
   */
  val fullPanPizzas: LiveData<List<Pizza>?> = pizzaAndProductData.map {
    it?.pizzaList?.let { pizzaList ->
      pizzaList.forEach { pizza -> pizza.categoryId = selectedCategory?.id }
      return@map pizzaList
    }
  }

  val halfNHalfPizzas: LiveData<List<Pizza>?> = pizzaAndProductData.map {
    it.pizzaList?.filter { pizza -> pizza.isHalfnHalfEligable == true }
  }

  /**
   * The second tracker receives only the price, the id as text and the quantity, not the list
   * position.
   */
  private fun logAddToCart(product: Product, index: Int) {
    firebaseEventTracker.trackAddItemToCart(product, index)
    facebookEventsLogger.logAddToCart(product.priceForAnalyticsTracking, product.itemId.toString(), product.quantity)
  }

  private fun logRemoveFromCart(product: Product, index: Int) {
    firebaseEventTracker.trackRemoveFromCart(product, index)
  }

  fun removeFromCart(index: Int) =
      repository.removeFromCart(pizzaAndProductData.value?.productList?.getOrNull(index) as Item)
          .also {
            pizzaAndProductData.value?.productList?.getOrNull(index)?.let { product ->
              logRemoveFromCart(product, index)
            }
          }

  /**
   * The category id is set before saving, so the stored item records the category it was added
   * from. Observers of the cart list are notified right after the save.
   */
  fun addToCart(index: Int, quantity: Int) {
    val product = pizzaAndProductData.value?.productList?.getOrNull(index)
    product?.categoryId = selectedCategory?.id
    repository.addOrUpdateItemToCart(product as Item, quantity)
    cartItemList.notifyChanged()
    //check for product null then assign analytics fire base
    pizzaAndProductData.value?.productList?.getOrNull(index)?.let {
      logAddToCart(it, index)
    }
  }

  /**
   * Returns 0 when no payload is loaded or the index is out of range, without asking the
   * repository.
   */
  fun getCartQuantity(index: Int): Int =
      pizzaAndProductData.value?.productList?.getOrNull(index)?.let {
        repository.getCartItemQuantity(it)
      } ?: 0

  fun getPizzaCount(style: PanType): Int = when (style) {
    FULL_PAN -> fullPanPizzas.value?.size ?: 0
    HALF_N_HALF -> halfNHalfPizzas.value?.size ?: 0
  }

  /**
   * Clears loading when the payload arrives but never sets it; postValue lets the callback run off
   * the main thread.
   */
  fun fetchPizzaAndProduct() = repository.fetchPizzaList(
      {
        pizzaAndProductData.postValue(it)
        loading.postValue(false)
      },
      ::handleError
  )

  fun getPizza(style: PanType, index: Int): Pizza? = when (style) {
    FULL_PAN -> fullPanPizzas.value?.getOrNull(index)
    HALF_N_HALF -> halfNHalfPizzas.value?.getOrNull(index)
  }

  /**
   * Returns an empty string for a missing payload, index or URL.
   */
  fun getPizzaImageUrl(style: PanType, index: Int): String = when (style) {
    FULL_PAN -> fullPanPizzas.value?.getOrNull(index)?.imageUrl ?: ""
    HALF_N_HALF -> halfNHalfPizzas.value?.getOrNull(index)?.imageUrl ?: ""
  }

  fun getPizzaName(style: PanType, index: Int): String = when (style) {
    FULL_PAN -> fullPanPizzas.value?.getOrNull(index)?.name ?: ""
    HALF_N_HALF -> halfNHalfPizzas.value?.getOrNull(index)?.name ?: ""
  }

  /**
   * Example: a defaultPrice of 12 gives "12", and no pizza at the index gives "".
   */
  fun getPizzaPrice(style: PanType, index: Int): String = when (style) {
    FULL_PAN -> fullPanPizzas.value?.getOrNull(index)?.defaultPrice?.toString() ?: ""
    HALF_N_HALF -> halfNHalfPizzas.value?.getOrNull(index)?.defaultPrice?.toString() ?: ""
  }

  private fun getProduct(index: Int): Product? = pizzaAndProductData.value?.productList?.getOrNull(index)

  val productCount: Int
    get() = pizzaAndProductData.value?.productList?.size ?: 0

  fun isCartEmpty(): Boolean = repository.isBogoApplied()

  fun logCategoryView(category: Category) {
    facebookEventsLogger.logCategoryView(category)
  }

  /**
   * A null location leaves any earlier location in place, but loading is cleared either way.
   */
  fun fetchLocation() {
    loading.postValue(true)
    repository.fetchLocation({
      if (it != null) {
        locationData.postValue(it)
      }
      loading.postValue(false)
    }, ::handleError)
  }

  /**
   * Defaults to true when no location is known or the pizza or its store conditions are missing.
   */
  fun isPizzaDeliveryAvailable(style: PanType, index: Int) = locationData.value?.let { location ->
    when (style) {
      FULL_PAN -> fullPanPizzas.value?.getOrNull(index)
      HALF_N_HALF -> halfNHalfPizzas.value?.getOrNull(index)
    }?.storeConditions?.isDeliveryAvailable(location.storeId)
  } ?: true

  fun isProductDeliveryAvailable(index: Int) = locationData.value?.let { location ->
    getProduct(index)?.storeConditions?.isDeliveryAvailable(location.storeId)
  } ?: true

  val cartItemCount: Int
    get() = repository.getCartItemCount()

  /**
   * Each read asks the repository again instead of caching the LiveData here.
   */
  val cartItemList: MutableLiveData<ArrayList<Item>>
    get() = repository.getCartItemList()

  fun getProductImageUrl(index: Int): String {
    return getProduct(index)?.imageUrl ?: ""
  }

  fun getProductName(index: Int): String {
    return getProduct(index)?.name ?: ""
  }

  fun getProductPrice(index: Int): Int {
    return pizzaAndProductData.value?.productList?.get(index)?.price?: 0
  }
}
