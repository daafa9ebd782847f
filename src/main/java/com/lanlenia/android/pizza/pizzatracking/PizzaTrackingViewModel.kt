/*
 * Holds the tracked order list in LiveData and exposes per-position getters that turn one order
 * into display text: a delivery label, a reference label, the estimated completion time, the
 * location and the status title. loadOrders fills the list from the repository and toggles the
 * inherited loading flag. The need for a refresh is kept as a repository preference, set by
 * setRefreshing and read by isRefreshNeeded. The chat UI is obtained from LiveChatHelper.
 */
package com.lanlenia.android.pizza.pizzatracking

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.tracking.OrderTrackingRepository
import chat.ChatUI
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import constants.DeliveryMethod
import io.LocaleStyle
import org.joda.time.DateTime
import org.joda.time.chrono.BuddhistChronology
import org.joda.time.format.DateTimeFormat
import java.text.SimpleDateFormat
import java.util.Locale

class PizzaTrackingViewModel(
    private val repository: OrderTrackingRepository,
    private val liveChatHelper: LiveChatHelper,
    private val firebaseEventTracker: EcommerceAnalytics
) : BaseViewModel() {

    /**
     * This stays null until a fragment assigns it, and is reset to a no-op when that fragment's
     * view is destroyed.
     */
    var onPageSelected: ((position: Int) -> Unit)? = null

    private val orders: MutableLiveData<MutableList<Order>> = MutableLiveData()
    val ordersLiveData: MutableLiveData<MutableList<Order>> get() = orders
    /**
     * This is 0 both before the first load and after a load that returned null.
     */
    val orderCount: Int get() = orders.value?.size ?: 0

    fun getDeliveryLabel(
        deliveryLabel: String,
        pickupLabel: String,
        position: Int
    ): String {
        // An order whose method is neither delivery nor pick-up, or that has no method, gives an
        // empty string.
        val method = getDeliveryMethodName(position)
        return when {
            method == DeliveryMethod.DELIVERY.value -> deliveryLabel
            method == DeliveryMethod.PICK_UP.value -> pickupLabel
            else -> ""
        }
    }

    fun getOrderLabelWithReference(orderLabel: String, position: Int): String {
        // The position must lie inside a non-null list, because get throws otherwise. A missing
        // list or reference leaves a trailing space, as in "Order ".
        val reference = orders.value?.get(position)?.reference ?: ""
        return "$orderLabel $reference"
    }

    fun getEstimatedCompletionText(position: Int): String {
        val estimatedDateTime = orders.value?.get(position)?.estimatedCompletionTime ?: return ""
        // When getCurrentUser() equals LocaleStyle.ENGLISH, the result has a date and time.
        // Otherwise the date is shown in the Buddhist calendar without a time, and Joda adds 543
        // to the year.
        return if (repository.getCurrentUser() == LocaleStyle.ENGLISH) {
            SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault()).format(estimatedDateTime)
        }else{
            val buddhistDate = DateTime(estimatedDateTime)
                .withChronology(BuddhistChronology.getInstance())
            val buddhistFormat = DateTimeFormat.forPattern("dd MMM yyyy")
            buddhistFormat.print(buddhistDate)

        }
    }

    fun loadOrders() {
        // Loading is set to true before the fetch and back to false only on success. A null result
        // sets the list to null, so orderCount becomes 0.
        loading.value = true
        repository.fetchOrders(
            successHandler = {
                orders.value = it?.toMutableList()
                loading.value = false
            },
            failureHandler = this::handleError
        )
    }

    private fun getDeliveryMethodName(position: Int): String {
        return orders.value?.get(position)?.deliveryMethod?.value ?: ""
    }

    fun isRefreshNeeded(): Boolean = repository.isPreferenceEnabled()

    /**
     * Changing the list in place sets no new value, so observers are not notified; the fragment
     * refreshes its adapter itself.
     */
    fun clearOrders() = orders.value?.clear()

    fun getChatUi(context: Context): ChatUI = liveChatHelper.getChatUI(context)

    /**
     * Unlike the other getters, this returns null for an out-of-range position instead of
     * throwing.
     */
    fun getOrder(pos: Int): Order? = orders.value?.getOrNull(pos)

    fun getLocationName(pos: Int): String {
        return orders.value?.get(pos)?.locationName ?: ""
    }

    fun getStatusTitle(pos: Int): String {
        return orders.value?.get(pos)?.orderStatus?.title.toString()
    }
    /**
     * The flag is stored through the repository, so it outlives this view model and is read back
     * by isRefreshNeeded.
     */
    fun setRefreshing(refresh: Boolean) = repository.enablePreference(refresh)
}
