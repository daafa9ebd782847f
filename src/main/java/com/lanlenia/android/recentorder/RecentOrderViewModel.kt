/*
 * Holds the loaded recent orders in LiveData and answers the list adapter's per-order and per-item
 * queries by matching each item's runtime type. Loading drops any order that carries a flash-deal
 * promotion. Reorder asks the repository for a delivery location or store, builds a SyncCart from
 * the chosen order and sends it. On success it replaces the local cart and publishes the returned
 * cart. All position arguments index into the currently held list.
 */
package com.lanlenia.android.recentorder

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.locale.getSelectedLanguage
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.recentorder.entity.RecentOrder
import com.lanlenia.android.recentorder.entity.RecentOrderPizza
import com.lanlenia.android.recentorder.entity.RecentOrderPizzaHnH
import com.lanlenia.android.recentorder.entity.RecentOrderPromotion
import constants.DeliveryMethod
import com.lanlenia.android.common.entity.Item.ItemType
import io.LocaleStyle as LanguageStyle
import auth.CheckIsSignedInUseCase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RecentOrderViewModel(
    private val repository: RecentOrderRepository,
    private val checkIsSignedInUseCase: CheckIsSignedInUseCase
) : BaseViewModel() {

    /**
     * Filtered list that the adapter positions refer to. Getters return a fallback while it is
     * unset, but an out-of-range position throws from get.
     */
    private val recentOrders = MutableLiveData<MutableList<RecentOrder>>()
    /**
     * Set only after a reorder's addCartItems succeeds. It can hold null, because that callback's
     * cart is nullable.
     */
    private val syncCart = MutableLiveData<SyncCart>()

    var addToCartListener: ((position: Int) -> Unit)? = null
    var checkOutListener: ((position: Int) -> Unit)? = null
    private var quantityChangeListener: ((orderPosition: Int, itemPosition: Int) -> Unit)? = null

    /**
     * Matches only an explicit true. For example, flags [null, false] give false, and a null
     * promotion list also gives false.
     */
    private fun hasFlashDeal(promotionSets: List<RecentOrderPromotion>?) =
        promotionSets?.any { it.isFlashDeal == true } == true

    // Orders that contain a flash deal promotion are left out of the list
    private fun removeFlashDealOrders(orders: List<RecentOrder>) =
        orders.filter { hasFlashDeal(it.promotionSets).not() }.toMutableList()

    fun getOrderItemCount(position: Int) = recentOrders.value?.get(position)?.itemCount ?: 0

    fun getOrderIdText(position: Int): CharSequence =
        recentOrders.value?.get(position)?.id?.toString() ?: ""

    /**
     * Here id is an order position. Returns an empty string when nothing is loaded or orderedAt is
     * null.
     */
    fun getOrderDateText(context: Context, id: Int): CharSequence {
        val value = recentOrders.value?.get(id)?.orderedAt ?: return ""
        if (getLanguage(context) == LanguageStyle.THAI) {
            // Thai dates are shown in the Buddhist Era (Gregorian year + 543)
            val calendar = Calendar.getInstance()
            calendar.time = value
            // A 2024 order therefore shows the year 2567. Non-Thai languages keep the Gregorian
            // year and use US month names, e.g. "05 Mar 2024 14:30".
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 543)
            val dateFormat = SimpleDateFormat("dd MMM yyyy HH:mm", Locale("th", "TH"))
            return dateFormat.format(calendar.time)
        }
        val dateFormat = SimpleDateFormat("dd MMM yyyy HH:mm", Locale.US)
        return dateFormat.format(value)
    }

    /**
     * Plain toString of the price, with no currency or grouping applied.
     */
    fun getOrderTotalText(position: Int): CharSequence =
            recentOrders.value?.get(position)?.price?.toString() ?: ""

    /**
     * Matches the entity types Pizza and PizzaHnH, while the text getters below match
     * RecentOrderPizza and RecentOrderPizzaHnH. The first branch that fits wins.
     */
    fun getItemType(orderPosition: Int, itemPosition: Int): ItemType {
        return when (recentOrders.value?.get(orderPosition)?.items?.get(itemPosition)) {
            is Pizza -> ItemType.PIZZA
            is PizzaHnH -> ItemType.PIZZAHNH
            is Product -> ItemType.PRODUCT
            is RecentOrderPromotion -> ItemType.PROMOTION
            else -> ItemType.NONE
        }
    }

    fun getItemTitle(orderPosition: Int, itemPosition: Int): String {
        return when (val item = recentOrders.value?.get(orderPosition)?.items?.get(itemPosition)) {
            is RecentOrderPizza -> item.name ?: ""
            is RecentOrderPizzaHnH -> item.name ?: ""
            is Product -> item.name ?: ""
            is RecentOrderPromotion -> item.name ?: ""
            else -> ""
        }
    }

    fun getItemQuantityText(orderPosition: Int, itemPosition: Int): String {
        return when (val item = recentOrders.value?.get(orderPosition)?.items?.get(itemPosition)) {
            is RecentOrderPizza -> item.quantity.toString()
            is RecentOrderPizzaHnH -> item.quantity.toString()
            is Product -> item.quantity.toString()
            is RecentOrderPromotion -> item.quantity.toString()
            else -> ""
        }
    }

    /**
     * Missing availability counts as available, and so does an unmatched item.
     */
    fun isItemAvailable(orderPosition: Int, itemPosition: Int): Boolean {
        return when (val item = recentOrders.value?.get(orderPosition)?.items?.get(itemPosition)) {
            is RecentOrderPizza -> item.available ?: true
            is RecentOrderPizzaHnH -> item.available ?: true
            is Product -> item.available ?: true
            is RecentOrderPromotion -> item.available ?: true
            else -> true
        }
    }

    /**
     * Line total is unit price times quantity, e.g. 199 × 2 gives "398". Product uses
     * assignedQuantityOrDefault instead of quantity.
     */
    fun getItemPriceText(orderPosition: Int, itemPosition: Int): String {
        return when (val item = recentOrders.value?.get(orderPosition)?.items?.get(itemPosition)) {
            is RecentOrderPizza -> (item.price * item.quantity).toString()
            is RecentOrderPizzaHnH -> (item.price * item.quantity).toString()
            is Product -> (item.price * item.assignedQuantityOrDefault).toString()
            is RecentOrderPromotion -> (item.price * item.quantity).toString()
            else -> ""
        }
    }

    /**
     * pizzaHnHIndex is read only for half-and-half pizzas. Descriptions are joined with newlines,
     * e.g. ["Large", "Extra cheese"] becomes two lines. The isNotEmpty guard is needed because
     * reduce throws on an empty list.
     */
    fun getItemDescription(
        orderPosition: Int,
        itemPosition: Int,
        pizzaHnHIndex: Int
    ): SpannableStringBuilder {
        return when (val item = recentOrders.value?.get(orderPosition)?.items?.get(itemPosition)) {
            is RecentOrderPizza -> item.buildIngredientChangesText()
            is RecentOrderPizzaHnH -> item.getPizzaHnHDescription(pizzaHnHIndex)
            is Product -> SpannableStringBuilder().append(item.descriptions?.takeIf { it.isNotEmpty() }?.reduce { a, b -> a + "\n" + b } ?: "")
            is RecentOrderPromotion -> SpannableStringBuilder().append(item.descriptions?.takeIf { it.isNotEmpty() }?.reduce { a, b -> a + "\n" + b } ?: "")
            else -> SpannableStringBuilder().append("")
        }
    }

    /**
     * The English style value is passed as the default to getSelectedLanguage.
     */
    fun getLanguage(context: Context): LanguageStyle {
        return LanguageStyle.fromStyle(context.getSelectedLanguage(LanguageStyle.ENGLISH.value))
    }

    fun setQuantityChangeListener(listener: ((orderPosition: Int, itemPosition: Int) -> Unit)?) {
        quantityChangeListener = listener
    }

    /**
     * Re-evaluated by the use case on every read. It is separate from isRepositorySignedIn, which
     * asks the repository.
     */
    val isSignedIn: Boolean
        get() = checkIsSignedInUseCase.invoke()

    val orderCount: Int
        get() = recentOrders.value?.size ?: 0

    val loadingLiveData: MutableLiveData<Boolean>
        get() = loading

    /**
     * The repository's refresh flag, which the fragment clears once it has dropped the held orders.
     */
    fun shouldRefresh() = isRepositorySignedIn

    val recentOrdersLiveData: MutableLiveData<MutableList<RecentOrder>>
        get() = recentOrders

    val syncCartLiveData: MutableLiveData<SyncCart>
        get() = syncCart

    /**
     * The loading flag is raised with setValue, so the caller must be on the main thread. The
     * callback lowers it with postValue, which works from any thread. Failures go to the inherited
     * handleError.
     */
    fun loadRecentOrders() {
        loading.setValue(true)
        repository.loadRecentOrders({ orders ->
            loading.postValue(false)
            recentOrders.postValue(removeFlashDealOrders(orders ?: emptyList()))
        }, ::handleError)
    }

    fun reorder(position: Int) {
        loading.setValue(true)
        // Order type decides the pickup source: delivery needs an address, and any other method
        // selects a store. The type is read again when the cart is built.
        if (repository.getOrderType() == DeliveryMethod.DELIVERY) {
            repository.selectDeliveryLocation({ selectedAddress ->
                recentOrders.value?.get(position)?.toSyncCart(
                    selectedAddress.id.toString(),
                    repository.getOrderType().value,
                    selectedAddress.latitude.toString(),
                    selectedAddress.longitude.toString()
                )?.also { cart ->
                    repository.addCartItems(cart, { readyCart ->
                        loading.setValue(false)
                        // Runs only after the server has accepted the cart, so the local cart is
                        // replaced before syncCart observers see the returned cart.
                        replaceCartWithOrder(position)
                        syncCart.setValue(readyCart)
                    }, ::handleError)
                }
            }, ::handleError)
        } else {
            // Store is nullable. A null store turns the id and coordinate arguments into the
            // string "null".
            repository.selectStore({ store ->
                recentOrders.value?.get(position)?.toSyncCart(
                    store?.id.toString(),
                    repository.getOrderType().value,
                    store?.getStoreLat().toString(),
                    store?.getStoreLong().toString()
                )?.also { cart ->
                    repository.addCartItems(cart, { readyCart ->
                        loading.setValue(false)
                        replaceCartWithOrder(position)
                        syncCart.setValue(readyCart)
                    }, ::handleError)
                }
            }, ::handleError)
        }
    }

    /**
     * Does nothing when no list is loaded, and throws for a position outside it.
     */
    fun replaceCartWithOrder(position: Int) {
        recentOrders.value?.also { orders ->
            repository.replaceCartWithOrder(orders[position])
        }
    }

    fun addOrderToCart(position: Int) {
        recentOrders.value?.also { orders ->
            repository.addOrderToCart(orders[position])
        }
    }

    /**
     * Empties the held list in place without reassigning the value, so observers are not notified.
     * Returns null when nothing is loaded.
     */
    fun clearOrders() = recentOrders.value?.run {
        clear()
    }

    /**
     * Read from the repository on every access; it is not cached here.
     */
    val cartCount: Int
        get() = repository.getCartItemCount()

    val cartItems: MutableLiveData<ArrayList<Item>>
        get() = repository.getCartItemList()

    val isRepositorySignedIn: Boolean
        get() = repository.isSignedIn()

    fun clearCart() {
        repository.clearCart()
    }

    /**
     * Forwards to the repository and does not touch the view model's own loading LiveData.
     */
    fun setLoading(value: Boolean) {
        repository.setLoading(value)
    }
}
