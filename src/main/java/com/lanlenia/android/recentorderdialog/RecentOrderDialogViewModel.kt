/*
 * Backs a dialog that shows one recent order and lets the user reorder it. The order is held in
 * orderLiveData, and the per-position getters read its items list and switch on each item's
 * runtime type to give the item's quantity, title, price, description, availability and view type.
 * reorder asks the repository for a delivery address or a store, depending on the order type. It
 * then turns the order into a SyncCart for that location and adds it. On success it refills the
 * cart from the order and posts the synced cart. Progress is reported through the base class's
 * loading value, and failures go to handleError.
 */
package com.lanlenia.android.recentorderdialog

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.locale.getSelectedLanguage
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.recentorder.RecentOrderRepository
import com.lanlenia.android.recentorder.entity.RecentOrder
import com.lanlenia.android.recentorder.entity.RecentOrderPizza
import com.lanlenia.android.recentorder.entity.RecentOrderPizzaHnH
import com.lanlenia.android.recentorder.entity.RecentOrderPromotion
import io.LocaleStyle
import constants.DeliveryMethod
import com.lanlenia.android.common.entity.Item.ItemType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RecentOrderDialogViewModel(private val repository: RecentOrderRepository) : BaseViewModel() {
    /**
     * Every item getter reads this order and returns a neutral value ("", 0, ItemType.NONE or
     * true) when it or its items are null.
     */
    val orderLiveData = MutableLiveData<RecentOrder>()
    val cartLiveData = MutableLiveData<SyncCart>()

    /**
     * Exposes the base class's loading value. reorder sets it true before starting and false once
     * the cart items are added.
     */
    val loadingLiveData: MutableLiveData<Boolean>
        get() = loading

    var onRetryAction: (() -> Unit)? = null
    var onCloseAction: (() -> Unit)? = null
    var quantityListener: ((quantity: Int) -> Unit)? = null

    /**
     * The steps are nested callbacks. addCartItems is only called from inside the location
     * selection's success callback, so the cart is built with the chosen location's id and
     * coordinates.
     */
    fun reorder() {
        loading.postValue(true)

        if (repository.getOrderType() == DeliveryMethod.DELIVERY) {
            repository.selectDeliveryLocation({ selectedAddress ->
                orderLiveData.value?.let { order ->
                    order.toSyncCart(
                        selectedAddress.id.toString(),
                        repository.getOrderType().value,
                        selectedAddress.latitude.toString(),
                        selectedAddress.longitude.toString()
                    )?.let { cart ->
                        repository.addCartItems(cart, { syncCart ->
                            loading.postValue(false)
                            // Runs only after addCartItems succeeds, so a failed add leaves the
                            // cart as it was; the synced cart is posted after the cart is
                            // refilled.
                            replaceCartWithOrder()
                            cartLiveData.postValue(syncCart)
                        }, ::handleError)
                    }
                }
            }, ::handleError)
        } else {
            // Covers every order type other than DELIVERY. The selected store may be null, so its
            // id and coordinates are read with safe calls before being converted to strings.
            repository.selectStore({ selectedStore ->
                orderLiveData.value?.let { order ->
                    order.toSyncCart(
                        selectedStore?.id.toString(),
                        repository.getOrderType().value,
                        selectedStore?.getStoreLat().toString(),
                        selectedStore?.getStoreLong().toString()
                    )?.let { cart ->
                        repository.addCartItems(cart, { syncCart ->
                            loading.postValue(false)
                            // Same order as the delivery branch: refill the cart, then
                            // publish the synced cart.
                            replaceCartWithOrder()
                            cartLiveData.postValue(syncCart)
                        }, ::handleError)
                    }
                }
            }, ::handleError)
        }
    }

    /**
     * Hands the whole order to the repository without touching loading or cartLiveData. It does
     * nothing when no order is set.
     */
    fun submitOrder() {
        orderLiveData.value?.let { order ->
            repository.addOrderToCart(order)
        }
    }

    fun replaceCartWithOrder() {
        orderLiveData.value?.let { order ->
            repository.replaceCartWithOrder(order)
        }
    }

    /**
     * Returns an empty string when there is no order or the order has no timestamp.
     */
    fun getFormattedOrderDate(context: Context): CharSequence {
        val orderDate = orderLiveData.value?.orderedAt ?: return ""

        if (getLanguage(context) == LocaleStyle.THAI) {
            // Thai dates are shown in the Buddhist era
            val instance = Calendar.getInstance()
            instance.time = orderDate
            // Shifts the Gregorian year up by 543 on a copy held in the Calendar, so the order's
            // own date object is not changed.
            instance[Calendar.YEAR] = instance.get(Calendar.YEAR) + 543

            // The Thai locale gives Thai month abbreviations, and it formats the shifted time
            // rather than orderDate.
            return SimpleDateFormat("dd MMM yyyy HH:mm", Locale("th", "TH")).format(instance.time)
        }

        // Every language other than Thai gets US-locale month names and the unshifted year.
        return SimpleDateFormat("dd MMM yyyy HH:mm", Locale.US).format(orderDate) ?: ""
    }

    fun getItemQuantity(position: Int): String {
        // position must be a valid index into items, because get throws for an out-of-range index.
        return when (val item = orderLiveData.value?.items?.get(position)) {
            is RecentOrderPizza -> item.quantity.toString()
            is RecentOrderPizzaHnH -> item.quantity.toString()
            is Product -> item.quantity.toString()
            is RecentOrderPromotion -> item.quantity.toString()
            else -> ""
        }
    }

    fun getItemCount(): Int {
        return orderLiveData.value?.let { order ->
            order.itemCount
        } ?: 0
    }

    /**
     * Branches are tested top to bottom, so an item matching more than one type gets the first
     * matching ItemType.
     */
    fun getItemType(position: Int): ItemType {
        return when (orderLiveData.value?.items?.get(position)) {
            is Pizza -> ItemType.PIZZA
            is PizzaHnH -> ItemType.PIZZAHNH
            is Product -> ItemType.PRODUCT
            is Promotion -> ItemType.PROMOTION
            else -> ItemType.NONE
        }
    }

    /**
     * descriptionIndex is only used for half-and-half pizza items. Pizzas build their text from
     * ingredient changes instead.
     */
    fun getItemDescription(position: Int, descriptionIndex: Int): SpannableStringBuilder {
        return when (val item = orderLiveData.value?.items?.get(position)) {
            is RecentOrderPizza -> item.buildIngredientChangesText()
            is RecentOrderPizzaHnH -> item.getPizzaHnHDescription(descriptionIndex)
            is Product -> SpannableStringBuilder().append(
                item.descriptions?.let { descriptions ->
                    if (descriptions.isNotEmpty()) {
                        // reduce throws on an empty list, which is why isNotEmpty is checked
                        // first. For example, ["Cheese", "Ham"] becomes "Cheese\nHam".
                        descriptions.reduce { acc: String, s: String ->
                            "$acc\n$s"
                        }
                    } else ""
                } ?: ""
            )
            is RecentOrderPromotion -> SpannableStringBuilder().append(
                item.descriptions?.let { descriptions ->
                    if (descriptions.isNotEmpty()) {
                        // Same newline join as for products. The empty check keeps reduce from
                        // throwing.
                        descriptions.reduce { acc: String, s: String ->
                            "$acc\n$s"
                        }
                    } else ""
                } ?: ""
            )
            else -> SpannableStringBuilder().append("")
        }
    }

    fun getItemTitle(position: Int): String {
        return when (val item = orderLiveData.value?.items?.get(position)) {
            is RecentOrderPizza -> item.name.orEmpty()
            is RecentOrderPizzaHnH -> item.name.orEmpty()
            is Product -> item.name.orEmpty()
            is RecentOrderPromotion -> item.name.orEmpty()
            else -> ""
        }
    }

    /**
     * Line total is quantity times unit price, so 2 × 150 gives "300". Products use
     * assignedQuantityOrDefault rather than quantity.
     */
    fun getItemPrice(position: Int): String {
        return when (val item = orderLiveData.value?.items?.get(position)) {
            is RecentOrderPizza -> (item.quantity * item.price).toString()
            is RecentOrderPizzaHnH -> (item.quantity * item.price).toString()
            is Product -> (item.assignedQuantityOrDefault * item.price).toString()
            is RecentOrderPromotion -> (item.quantity * item.price).toString()
            else -> ""
        }
    }

    /**
     * Items of any other type count as available.
     */
    fun isItemAvailable(position: Int): Boolean {
        return when (val item = orderLiveData.value?.items?.get(position)) {
            is RecentOrderPizza -> item.available
            is RecentOrderPizzaHnH -> item.available
            is Product -> item.available
            is RecentOrderPromotion -> item.available
            else -> true
        }
    }

    /**
     * Only clears the repository's cart. The order held in orderLiveData is left as it is.
     */
    fun refresh() {
        repository.clearCart()
    }

    fun getLanguage(context: Context): LocaleStyle {
        // Passes the English style value as the fallback to getSelectedLanguage, then maps the
        // returned value back to a LocaleStyle.
        return LocaleStyle.fromStyle(context.getSelectedLanguage(LocaleStyle.ENGLISH.value))
    }
}
