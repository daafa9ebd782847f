/*
 * Keeps the shopping cart as an in-memory LiveData list of items, loaded from a CartStore at
 * construction and written back through save(). Prices, discounts and counts are not stored; they
 * are summed from the list each time they are read. Methods that change the list edit it in place,
 * then call notifyChanged so observers are told, then save the whole cart. Items are matched with
 * sameWith, which compares most types by equality, Product by itemId, and anything else by
 * reference. Adding or merging schedules two abandon-cart jobs (ids 1001 and 1002) whose extras
 * hold the current cart value, and removing the last item through removeCartItem cancels both
 * jobs.
 */
package com.lanlenia.android.common.entity.cart

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.PersistableBundle
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import app.extensions.notifyChanged
import app.textutil.isSet
import app.textutil.isUnset
import cartstorage.CartStore
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.PromoCode
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.RequiredPizza
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.promotionset.entity.PromotionSubItem
import com.lanlenia.android.recentorder.entity.RecentOrderPizza
import com.lanlenia.android.recentorder.entity.RecentOrderPizzaHnH
import com.lanlenia.android.recentorder.entity.RecentOrderPromotion
import com.lanlenia.android.service.CartNotificationJobService
import constants.CategoryKeys
import discount.DiscountType

/**
 * The JobScheduler and Context are used only for the abandon-cart jobs and their string resources;
 * CartStore is the only persistence.
 */
class CartImpl(
    private val cartPreferenceStorage: CartStore,
    private val jobScheduler: JobScheduler,
    private val context: Context,
) : Cart {

    /**
     * The list is edited in place, which does not itself notify observers, so every edit here is
     * followed by notifyChanged.
     */
    override val cartItemList = MutableLiveData<ArrayList<Item>>()
    override var promoCode = MutableLiveData<PromoCode>()
    override var code = MutableLiveData<String>()

    /**
     * The value is set to an empty list first, so it is non-null from here on even when the store
     * returns null.
     */
    init {
        cartItemList.value = arrayListOf()
        // This local shadows the property, which is why the next assignment has to use
        // this@CartImpl.
        val cartItemList = cartPreferenceStorage.getCartItemList()
        if (cartItemList != null) {
            this@CartImpl.cartItemList.value = cartItemList
        }
    }

    /**
     * These are the same two job ids that scheduleAbandonCartNotification uses.
     */
    private fun cancelCartNotification() {
        cancelCartNotification(1001)
        cancelCartNotification(1002)
    }

    /**
     * The when tests the type of the argument, and the first matching branch decides. Product is
     * the only type compared by itemId alone, so two Products with the same id count as the same
     * cart line even if their other fields differ.
     */
    private fun Item.sameWith(item: Item): Boolean {
        return when (item) {
            is RecentOrderPromotion -> this is RecentOrderPromotion && this == item
            is Promotion -> this is Promotion && this == item
            is Pizza -> this is Pizza && this == item
            is RecentOrderPizza -> this is RecentOrderPizza && this == item
            is PizzaHnH -> this is PizzaHnH && this == item
            is RecentOrderPizzaHnH -> this is RecentOrderPizzaHnH && this == item
            is Product -> {
                (this is Product && this.itemId == item.itemId)
            }
            is BogoPizza -> this is BogoPizza && this == item
            else -> {
                this === item //simply check reference
            }
        }
    }

    /**
     * Returns the first match, or null when nothing matches or the list is null. Every lookup in
     * this class goes through it.
     */
    private fun findItemInCart(input: Item): Item? {
        return cartItemList.getValue()?.firstOrNull { it.sameWith(input) }
    }

    /**
     * Used by mergeAndRemoveItemInCart to find the later duplicate whose quantity is folded into
     * the first one.
     */
    private fun findLastItemInCart(input: Item): Item? {
        return cartItemList.getValue()?.findLast { it.sameWith(input) }
    }

    /**
     * indexOfLast gives -1, not null, when nothing matches; null comes back only when the list
     * itself is null.
     */
    private fun findLastItemIndexInCart(input: Item): Int? {
        return cartItemList.getValue()?.indexOfLast { it.sameWith(input) }
    }

    /**
     * The job extras hold the scheduling time, the planned send time and the cart value after
     * discounts. For example, a totalPrice of 500 with a discount of 100 stores 400.
     */
    private fun getCartNotificationBundle(
        delayInMillis: Long,
        @StringRes titleResId: Int,
        @StringRes descriptionResId: Int,
    ): PersistableBundle {
        return PersistableBundle().apply {
            val currentTime = System.currentTimeMillis()
            putLong("time_schedule", currentTime)
            putLong(
                "time_sent",
                currentTime + delayInMillis
            )
            // This reads the current list, so the stored value is a snapshot taken when the job is
            // scheduled.
            putInt("cart_value", totalPrice - discount)
            putString(
                "notification_icon",
                context.getString(titleResId)
            )
            putString(
                "notification_description",
                context.getString(descriptionResId)
            )
        }
    }

    /**
     * Two reminders are set, each with its own delay source. Because scheduleCartNotification
     * cancels a pending job with the same id first, each call restarts both timers.
     */
    private fun scheduleAbandonCartNotification() {
        scheduleCartNotification(
            jobId = 1001,
            delayInMillis = CartNotificationJobService.getJobInterval("release"),
            titleResId = R.string.label_first_abandon_cart_notification_title,
            descriptionResId = R.string.label_first_abandon_cart_notification_description,
        )
        scheduleCartNotification(
            jobId = 1002,
            delayInMillis = CartNotificationJobService.getRetryDelay("release"),
            titleResId = R.string.label_second_abandon_cart_notification_title,
            descriptionResId = R.string.label_second_abandon_cart_notification_description,
        )
    }

    /**
     * Promotions, BogoPizzas and RecentOrderPromotions are inserted right after the last item of
     * their own type, so items of each of these types stay grouped. If there are none yet,
     * indexOfLast gives -1 and plus(1) gives 0, so the item goes to the front. For example, with
     * [Promo A, Pizza], a new Promo B goes to index 1, giving [Promo A, Promo B, Pizza].
     */
    override fun addItemToCart(item: Item) {
        when (item) {
            is Promotion -> {
                cartItemList.value?.add(
                    cartItemList.value?.indexOfLast { it is Promotion }?.plus(1) ?: 0,
                    item,
                )
            }
            is BogoPizza -> {
                cartItemList.value?.add(
                    cartItemList.value?.indexOfLast { it is BogoPizza }?.plus(1) ?: 0,
                    item,
                )
            }
            is RecentOrderPromotion -> {
                cartItemList.value?.add(
                    cartItemList.value?.indexOfLast { it is RecentOrderPromotion }?.plus(1) ?: 0,
                    item,
                )
            }
            is Product -> {
                // A Product with quantity 0 or an unset quantity is stored with quantity 1, and
                // its productType is always overwritten to PRODUCT.
                item.apply {
                    productType = Item.ItemType.PRODUCT.value
                    if (quantity == 0 || quantity.isUnset()) {
                        quantity = 1
                    }
                }
                cartItemList.value?.add(item)
            }
            is RecentOrderPizza -> {
                // A quantity of 0 or less is replaced by 1 on the passed object itself before it
                // is stored.
                if (item.quantity > 0) {
                    cartItemList.value?.add(item)
                } else {
                    cartItemList.value?.add(item.apply { quantity = 1 })
                }
            }
            is RecentOrderPizzaHnH -> {
                if (item.quantity > 0) {
                    cartItemList.value?.add(item)
                } else {
                    cartItemList.value?.add(item.apply { quantity = 1 })
                }
            }
            else -> cartItemList.value?.add(item)
        }
        // Unlike addOrMergeItemToCart, this method does not schedule the abandon-cart jobs.
        cartItemList.notifyChanged()
        save()
    }

    /**
     * If a matching item exists, the passed quantity is added to it; otherwise the item is added
     * with its own quantity, and the quantity argument is not used. For example, an existing Pizza
     * with quantity 2 merged with 3 becomes 5.
     */
    override fun addOrMergeItemToCart(item: Item, quantity: Int) {
        // Inside run, the bare name quantity refers to the function parameter, because parameters
        // take precedence over members of the implicit receiver.
        findItemInCart(item)?.run {
            when (this) {
                is Pizza -> this.quantity += quantity
                is RecentOrderPizza -> this.quantity += quantity
                is PizzaHnH -> {
                    // When the existing quantity is not set, the result is -1 instead of a sum.
                    this.quantity = when {
                        this.quantity.isSet() -> this.quantity + quantity
                        else -> -1
                    }
                }
                is RecentOrderPizzaHnH -> {
                    this.quantity += quantity
                }
                is Product -> {
                    this.quantity = when {
                        this.quantity.isSet() -> this.quantity + quantity
                        else -> -1
                    }
                }
                is BogoPizza -> {
                    this.setQuantityOfSet(this.getQuantityOfSet() + quantity)
                }
            }
            // Matching types without a branch, such as promotions, are left unchanged but are
            // still saved.
            save()
        } ?: run {
            // addItemToCart already notifies and saves, so on this path the notify below runs a
            // second time.
            addItemToCart(item)
        }
        cartItemList.notifyChanged()
        scheduleAbandonCartNotification()
    }

    /**
     * Sets the matched item to exactly the given quantity. A quantity of 0 or less removes it
     * through removeCartItem, which can also cancel the notifications if the cart becomes empty.
     * If no match is found, the item is added with its own quantity, and the argument is not used.
     */
    override fun addOrUpdateItemToCart(item: Item, quantity: Int) {
        findItemInCart(item)?.run {
            when (this) {
                is Pizza -> {
                    when {
                        quantity > 0 -> this.quantity = quantity
                        else -> removeCartItem(this)
                    }
                }
                is RecentOrderPizza -> {
                    when {
                        quantity > 0 -> this.quantity = quantity
                        else -> removeCartItem(this)
                    }
                }
                is PizzaHnH -> {
                    when {
                        quantity > 0 -> this.quantity = quantity
                        else -> removeCartItem(this)
                    }
                }
                is RecentOrderPizzaHnH -> {
                    when {
                        quantity > 0 -> this.quantity = quantity
                        else -> removeCartItem(this)
                    }
                }
                is Product -> {
                    when {
                        quantity > 0 -> this.quantity = quantity
                        else -> removeCartItem(this)
                    }
                }
                is BogoPizza -> {
                    when {
                        quantity > 0 -> this.setQuantityOfSet(quantity)
                        else -> removeCartItem(this)
                    }
                }
            }
            // After a removal this saves again, on top of the save done inside removeCartItem.
            save()
        } ?: run {
            addItemToCart(item)
        }
        cartItemList.notifyChanged()
        // Notifications are rescheduled even after a removal has emptied the cart.
        scheduleAbandonCartNotification()
    }

    /**
     * Empties the store before the in-memory list, and resets both the promo code and code to
     * null.
     */
    override fun clear() {
        cartPreferenceStorage.clear()
        cartItemList.value?.clear()
        cartItemList.notifyChanged()
        promoCode.value = null
        code.value = null
    }

    /**
     * Only the first BogoPizza is read, and the result is 0 when there is none.
     */
    override val bogoSetInCartCount: Int get() {
        return cartItemList.value
            ?.firstOrNull { it is BogoPizza }
            ?.let { if (it is BogoPizza) it.getQuantityOfSet() else null }
            ?: 0
    }

    /**
     * Gives the number of units shown for the cart. A promotion counts as 1 whatever it contains,
     * and each BogoPizza set counts as 2. For example, a Pizza with quantity 3, a BogoPizza with 2
     * sets and one Promotion give 3 + 4 + 1 = 8.
     */
    override val cartItemCount: Int get() {
        return cartItemList.value?.sumOf {
            when (it) {
                is Promotion, is RecentOrderPromotion -> 1
                is Pizza -> it.quantity
                is RecentOrderPizza -> it.quantity
                is PizzaHnH -> it.assignedQuantityOrDefault
                is RecentOrderPizzaHnH -> it.quantity
                is Product -> it.assignedQuantityOrDefault
                is BogoPizza -> it.getQuantityOfSet() * 2
                else -> 0
            }
        } ?: 0
    }

    /**
     * @return cart quantities of a specific item
     */
    override fun getCartItemQuantity(item: Item): Int {
        // Stays 0 when no item matches or the match is a promotion. PizzaHnH and Product return
        // their raw quantity here, which can be -1, while cartItemCount uses
        // assignedQuantityOrDefault.
        var quantity = 0
        findItemInCart(item)?.run {
            quantity = when (this) {
                is Pizza -> this.quantity
                is RecentOrderPizza -> this.quantity
                is PizzaHnH -> this.quantity
                is RecentOrderPizzaHnH -> this.quantity
                is Product -> this.quantity
                is BogoPizza -> this.getQuantityOfSet()
                else -> 0
            }
        }
        return quantity
    }

    /**
     * Only promotion savings and BogoPizza discounts count; a promo code discount is separate, in
     * promoCodeDiscount.
     */
    override val discount: Int get() {
        return cartItemList.value?.sumOf {
            when (it) {
                is RecentOrderPromotion -> it.savings
                is Promotion -> it.savings
                is BogoPizza -> it.discount ?: 0
                else -> 0
            }
        } ?: 0
    }

    /**
     * A Pizza whose price is 0 or less falls back to fullTotalPrice; otherwise the price is
     * multiplied by quantity, so 250 times 2 gives 500. This differs from totalPrice in the Pizza
     * test and in using BogoPizza.price.
     */
    override val localPrice: Int get() {
        return cartItemList.value?.sumOf {
            when (it) {
                is RecentOrderPromotion -> it.price
                is Promotion -> it.minimumPrice + it.getAdditionalPrice()
                is Pizza -> if (it.price <= 0) it.fullTotalPrice else it.price * it.quantity
                is RecentOrderPizza -> (it.price * it.quantity)
                is PizzaHnH -> {
                    // A missing or non-positive recent-order price falls back to getTotalPrice.
                    val recentOrderPrice = it.getRecentOrderPrice() ?: 0
                    if (recentOrderPrice <= 0) it.getTotalPrice() else recentOrderPrice
                }
                is Product -> it.getSumPrice()
                is RecentOrderPizzaHnH -> (it.price * it.quantity)
                is BogoPizza -> it.price
                else -> 0
            }
        } ?: 0
    }

    /**
     * A percentage code is applied to totalPriceExcludedPromotion with integer division, which
     * truncates. For example, 10 percent of 1,234 gives 123. Every other type uses the code value
     * directly as the amount.
     */
    override val promoCodeDiscount: Int get() {
        return promoCode.value?.let {
            when (it.type) {
                DiscountType.FREE_ITEM -> it.value
                DiscountType.FIXED -> it.value
                DiscountType.PERCENTAGE -> (totalPriceExcludedPromotion * it.value) / 100
                else -> it.value
            }
        } ?: 0
    }

    /**
     * Collects the selections of every promotion of type promotionType and counts the entries
     * whose product has the same itemId. It counts selection entries, not units: two selections of
     * the same product give 2.
     */
    override fun getPromotionProductQuantity(product: Product): Int {
        return cartItemList.value
            ?.filter { it is Promotion && (it).type == CategoryKeys.promotionType }
            ?.fold(mutableListOf<PromotionSubItem>(), { acc, item ->
                acc.addAll((item as Promotion).selections ?: arrayListOf())
                // fold hands the same list back each time, so all selections collect into one
                // list.
                acc
            })
            ?.filter { it.product != null && it.product?.itemId == product.itemId }
            ?.size ?: 0
    }

    /**
     * This is the amount used for the notification cart value. A Pizza falls back to
     * fullTotalPrice when assignedPriceOrDefault is 0 or less, and a BogoPizza uses
     * getSyncCartPrice.
     */
    override val totalPrice: Int get() {
        return cartItemList.value?.sumOf {
            when (it) {
                is RecentOrderPromotion -> it.price
                is Promotion -> it.minimumPrice + it.getAdditionalPrice()
                is Pizza -> if (it.assignedPriceOrDefault <= 0) it.fullTotalPrice else it.price * it.quantity
                is RecentOrderPizza -> (it.price * it.quantity)
                is PizzaHnH -> {
                    val recentOrderPrice = it.getRecentOrderPrice() ?: 0
                    if (recentOrderPrice <= 0) it.getTotalPrice() else recentOrderPrice
                }
                is Product -> it.getSumPrice()
                is RecentOrderPizzaHnH -> (it.price * it.quantity)
                is BogoPizza -> it.getSyncCartPrice()
                else -> 0
            }
        } ?: 0
    }

    /**
     * Promotions and BogoPizzas add nothing here, so a percentage promo code is calculated only on
     * the regular items.
     */
    override val totalPriceExcludedPromotion: Int get() {
        return cartItemList.value?.sumOf {
            when (it) {
                is Pizza -> if (it.price <= 0) it.fullTotalPrice else it.price * it.quantity
                is RecentOrderPizza -> (it.price * it.quantity)
                is PizzaHnH -> {
                    val recentOrderPrice = it.getRecentOrderPrice() ?: 0
                    if (recentOrderPrice <= 0) it.getTotalPrice() else recentOrderPrice
                }
                is Product -> it.getSumPrice()
                is RecentOrderPizzaHnH -> (it.price * it.quantity)
                else -> 0
            }
        } ?: 0
    }

    /**
     * Only the four pizza types are checked; products and promotions never count as dippers.
     */
    override fun isHaveDipperInCart(): Boolean {
        cartItemList.getValue().apply {
            if (isNullOrEmpty()) {
                return false
            }
            return any {
                when (it) {
                    is Pizza -> it.isDipper == true
                    is PizzaHnH -> it.isDipper()
                    is RecentOrderPizza -> it.isDipper == true
                    is RecentOrderPizzaHnH -> it.isDipper
                    else -> false
                }
            }
        }
    }

    /**
     * When both id lists are empty, the final branch runs any on an empty list, so the method
     * returns false. Only Pizza items are checked, and toppingIdList is compared with the pizza's
     * itemId.
     */
    override fun isHaveRequiredPizzaInCart(requiredPizza: RequiredPizza): Boolean {
        cartItemList.getValue().apply {
            if (isNullOrEmpty()) {
                return false
            }
            return any { item ->
                if (item is Pizza) {
                    // both lists given: topping and crust must match; otherwise match the given one
                    if (requiredPizza.toppingIdList.isNotEmpty() && requiredPizza.crustIdList.isNotEmpty()) {
                        requiredPizza.toppingIdList.any { it == item.itemId } &&
                            requiredPizza.crustIdList.any { it == item.selectedCrust?.id }
                    } else if (requiredPizza.crustIdList.isNotEmpty()) {
                        requiredPizza.crustIdList.any { it == item.selectedCrust?.id }
                    } else {
                        requiredPizza.toppingIdList.any { it == item.itemId }
                    }
                } else false
            }
        }
    }

    /**
     * An empty id list always gives false, even when the cart holds products.
     */
    override fun isHaveRequiredProductInCart(requiredProductIds: List<Int>): Boolean {
        cartItemList.getValue().apply {
            if (isNullOrEmpty()) {
                return false
            }
            return this@apply.any {
                if (it is Product) {
                    if (requiredProductIds.isNotEmpty()) {
                        requiredProductIds.any { requiredProductId -> requiredProductId == it.itemId }
                    } else false
                } else false
            }
        }
    }

    /**
     * Duplicates are counted with ==, not sameWith, so nothing happens unless at least two list
     * entries are equal. The last copy's quantity is then added to the first, and the last copy is
     * removed. For example, Pizza quantities 2 and 3 become a single line of 5. Types without a
     * branch here are not summed, but the last copy is still removed.
     */
    override fun mergeAndRemoveItemInCart(item: Item) {
        if (cartItemList.value.isNullOrEmpty()) return
        val count = cartItemList.value?.count { it == item } ?: 0
        if (count > 1) {
            findItemInCart(item)?.run {
                when (this) {
                    is Pizza -> {
                        this.quantity += (findLastItemInCart(item) as Pizza).quantity
                    }
                    is PizzaHnH -> {
                        this.quantity = when {
                            this.quantity.isSet() -> this.quantity + (findLastItemInCart(item) as PizzaHnH).assignedQuantityOrDefault
                            else -> -1
                        }
                    }
                    is Product -> {
                        this.quantity = when {
                            this.quantity.isSet() -> this.quantity + (findLastItemInCart(item) as Product).assignedQuantityOrDefault
                            else -> -1
                        }
                    }
                    is BogoPizza -> {
                        this.setQuantityOfSet(this.getQuantityOfSet() + (findLastItemInCart(item) as BogoPizza).getQuantityOfSet())
                    }
                }
            }
            // This relies on the last match being a different entry from the first one, which
            // count > 1 is meant to ensure.
            findLastItemIndexInCart(item)?.let {
                cartItemList.value?.removeAt(it)
            }
            cartItemList.notifyChanged()
            save()
        }
    }

    /**
     * Only the first match is removed. The method notifies and saves even when nothing matched,
     * and cancels both reminder jobs once the list is empty.
     */
    override fun removeCartItem(item: Item) {
        cartItemList.value?.also {
            findItemInCart(item)?.let { removableItem ->
                it.remove(removableItem)
            }
            cartItemList.notifyChanged()
            save()
            if (it.isEmpty()) {
                cancelCartNotification()
            }
        }
    }

    /**
     * Each argument removes at most one matching entry, and the reminder jobs are not cancelled
     * here.
     */
    override fun removeCartItems(items: ArrayList<Item>) {
        cartItemList.value?.apply {
            items.forEach { item ->
                findItemInCart(item)?.let { removableItem ->
                    remove(removableItem)
                }
            }
        }
        cartItemList.notifyChanged()
        save()
    }

    /**
     * The job needs no network and runs no sooner than delayInMillis. Any pending job with the
     * same id is cancelled first, so the new extras and timing take its place.
     */
    override fun scheduleCartNotification(
        jobId: Int,
        delayInMillis: Long,
        @StringRes titleResId: Int,
        @StringRes descriptionResId: Int,
    ) {
        val job = JobInfo.Builder(
            jobId,
            ComponentName(context, CartNotificationJobService::class.java)
        )
            .apply {
                setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
                setMinimumLatency(delayInMillis)
                setExtras(
                    getCartNotificationBundle(
                        delayInMillis = delayInMillis,
                        titleResId = titleResId,
                        descriptionResId = descriptionResId,
                    )
                )
            }
            .build()
        cancelCartNotification(jobId)
        jobScheduler.schedule(job)
    }

    /**
     * An absolute update that never adds. Nothing happens when no item matches, and for a matched
     * type outside the list, return leaves the method without notifying or saving. A quantity of 0
     * or less goes to removeCartItem instead.
     */
    override fun updateOrRemoveCartItemQuantity(item: Item, quantity: Int) {
        if (quantity > 0) {
            findItemInCart(item)?.run {
                when (this) {
                    is Pizza -> this.quantity = quantity
                    is RecentOrderPizza -> this.quantity = quantity
                    is PizzaHnH -> this.quantity = quantity
                    is RecentOrderPizzaHnH -> this.quantity = quantity
                    is Product -> this.quantity = quantity
                    is BogoPizza -> this.setQuantityOfSet(quantity)
                    else -> return
                }
                cartItemList.notifyChanged()
                save()
            }
        } else {
            removeCartItem(item)
        }
    }

    override fun cancelCartNotification(jobId: Int) {
        // JobScheduler.getPendingJob exists from API 24 (N), so only there is the job looked up
        // before it is cancelled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (jobScheduler.getPendingJob(jobId) != null) {
                jobScheduler.cancel(jobId)
            }
        } else {
            jobScheduler.cancel(jobId)
        }
    }

    /**
     * A fixed fee that does not depend on the cart contents.
     */
    override val localDeliveryFee: Int get() {
        return 50
    }

    override val size: Int get() {
        return cartItemList.value?.size ?: 0
    }

    override val isCartEmpty: Boolean get() {
        // Reads the store rather than the in-memory list, so it reflects the last save() or
        // clear().
        return cartPreferenceStorage.isCartEmpty()
    }

    override fun save() {
        // Passes the whole cart object, so the store reads whatever state the list holds at the
        // moment of the call.
        cartPreferenceStorage.saveCart(this@CartImpl)
    }
}
