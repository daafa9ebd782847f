/*
 * Backs a screen that shows one promotion set. getPromotionById loads the promotion on a flow,
 * stores it in promotionLiveData, fills default crusts for pizza selections and recomputes whether
 * purchase is allowed. The getters by position read that promotion's selections, so they give real
 * values only after the load and fall back to empty text, zero or -1 before it. setSubItemPizza
 * and setSubItemProduct edit selections in place and then re-emit the same promotion.
 * addCopiesToCart turns the chosen quantity into separate cart entries and reports the add to both
 * event trackers, using the category id set earlier through setCategoryPromotionId.
 */
package com.lanlenia.android.promotionset

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.CheckIsSignedInUseCase
import app.base.BaseViewModel
import app.adapter.FlowProvider
import app.config.FlashDealUseCase
import app.extensions.notifyChanged
import com.lanlenia.android.common.entity.Item.ItemType
import app.livedata.SingleLiveEvent
import app.promotionset.AddToCartUseCase
import category.CategoryListUseCase
import app.promotionset.GetPromotionByIdUseCase
import app.promotionset.GetPromotionSetItemsUseCase
import app.promotionset.PromotionSetHolder
import app.textutil.formatMillis
import app.textutil.isSet
import app.textutil.parseDateTime
import app.textutil.toIntOrUnset
import api.error.ApiErrorException
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.thirdparty.AppEventsTracker
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.common.ui.FlashDealsView
import com.lanlenia.android.promotionset.entity.PromotionSubItem
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class PromotionSetViewModel(
    private val checkIsSignedInUseCase: CheckIsSignedInUseCase,
    private val getPromotionByIdUseCase: GetPromotionByIdUseCase,
    private val getCategoriesUseCase: CategoryListUseCase,
    private val checkIsChickaboomCategoryUseCase: PromotionSetHolder,
    private val getCartItemsLiveDataUseCase: GetPromotionSetItemsUseCase,
    private val addItemToCartUseCase: AddToCartUseCase,
    private val getFlashDealStartTimeInMinutesUseCase: FlashDealUseCase,
    private val firebaseEventTracker: EcommerceAnalytics,
    private val facebookEventsLogger: AppEventsTracker,
    private val dispatchersProvider: FlowProvider


) : BaseViewModel() {
    private var selectedItemId = -1
    /**
     * Stays -1 until setSelectedPosition is called; addSelectedToCart passes it to add-to-cart
     * tracking as it is.
     */
    private var selectedPosition = -1
    private val promotionLiveData: MutableLiveData<Promotion> = MutableLiveData()
    /**
     * Starts at 1, so a freshly opened screen prices and adds one unit; totalPrice and
     * addCopiesToCart both read it.
     */
    private val quantityLiveData: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = 1 }
    /**
     * False until the first promotion arrives and updatePurchaseAllowed runs.
     */
    private val purchaseAllowedLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val purchaseAllowed: LiveData<Boolean> = purchaseAllowedLiveData
    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(true)
    val screenLoading: LiveData<Boolean> = loadingLiveData

    private val promotionEvent: SingleLiveEvent<Promotion> = SingleLiveEvent()
    private val promotionEventLiveData: LiveData<Promotion> = promotionEvent

    private val categoriesLiveData = MutableLiveData<List<Category>>()
    val categories: LiveData<List<Category>> = categoriesLiveData

    /**
     * Writes the chosen quantity onto the stored promotion, treating a null quantity as 0, then
     * reports the add to both trackers. Does nothing when no promotion is loaded.
     */
    private fun addSelectedToCart() {
        promotionLiveData.value?.let { promotion ->
            val quantity = quantityLiveData.value ?: 0
            promotion.quantity = quantity
            facebookEventsLogger.logAddToCart(
                promotion.priceForAnalyticsTracking,
                promotion.itemId.toString(),
                promotion.quantity
            )
            firebaseEventTracker.trackAddItemToCart(promotion, selectedPosition)
        }
    }

    private fun getSubItem(position: Int): PromotionSubItem? {
        // Only the upper bound is checked. With three selections, position 2 gives the third and
        // position 3 gives null, so a caller must not pass a negative position.
        return promotionLiveData.value?.selections?.takeIf { it.size > position }?.get(position)
    }

    fun getSubItemDescription(position: Int): SpannableStringBuilder {
        // A missing sub item becomes an empty type string before ItemType.from picks the branch.
        // Only the pizza type gets a description, and every other type gets an empty builder.
        val itemType = getSubItem(position)?.type ?: ""
        return when (ItemType.from(itemType)) {
            ItemType.PIZZA -> getSubItem(position)?.pizza?.getPizzaDescription()
                ?: SpannableStringBuilder()
            else -> SpannableStringBuilder()
        }
    }

    /**
     * Pizza and product sub items give their image URL, while other types and missing data give an
     * empty string; getSubItemName below follows the same rule for names.
     */
    fun getSubItemImageUrl(position: Int): String {
        val itemType = getSubItem(position)?.type ?: ""
        return when (ItemType.from(itemType)) {
            ItemType.PIZZA -> getSubItem(position)?.pizza?.imageUrl ?: ""
            ItemType.PRODUCT -> getSubItem(position)?.product?.imageUrl ?: ""
            else -> ""
        }
    }

    fun getSubItemName(position: Int): CharSequence {
        val itemType = getSubItem(position)?.type ?: ""
        return when (ItemType.from(itemType)) {
            ItemType.PIZZA -> getSubItem(position)?.pizza?.name ?: ""
            ItemType.PRODUCT -> getSubItem(position)?.product?.name ?: ""
            else -> ""
        }
    }

    /**
     * Recomputed on each read from the current promotion. A flash deal builds its state from its
     * start and end dates and times, getFlashDealShow() and its apply days, with null days
     * becoming an empty list. A plain promotion, or no promotion at all, is Idle.
     */
    val flashDealState: FlashDealsView.FlashDealsState
        get() = promotionLiveData.value?.let { pr ->
            if (pr.isFlashDeal == true) {
             FlashDealsView.FlashDealsState.fromSchedule(
                 pr.flashDealStartDate,
                 pr.flashDealStartTime,
                 pr.flashDealEndDate,
                 pr.flashDealEndTime,
                 getFlashDealStartTimeInMinutesUseCase.getFlashDealShow(),
                 pr.flashDealApplyDay ?: emptyList()
            ) }
            else FlashDealsView.FlashDealsState.Idle
        } ?: FlashDealsView.FlashDealsState.Idle

    val minimumPrice: Int
        get() = promotionLiveData.value?.minimumPrice ?: 0

    /**
     * Unlike getSubItem, this indexes selections directly, so position must be within the list;
     * getSubItemQuantity, getSubItemType, setSelectedItemId and isSubItemAvailable do the same.
     */
    fun getSubItemPizza(position: Int): Pizza? = promotionLiveData.value?.selections?.get(position)?.pizza

    /**
     * The base minimum price plus the promotion's additional price, each taken as 0 when missing;
     * for example, 299 plus 50 gives 349.
     */
    fun getTotalMinimumPrice(): Int = (promotionLiveData.value?.minimumPrice
        ?: 0) + (promotionLiveData.value?.getAdditionalPrice() ?: 0)

    /**
     * Returns -1 when there is no promotion, no selection or no selectionId.
     */
    fun getSubItemQuantity(position: Int): Int =
        promotionLiveData.value?.selections?.get(position)?.selectionId ?: -1

    fun getSubItemType(position: Int): ItemType =
        ItemType.from(promotionLiveData.value?.selections?.get(position)?.type ?: "")

    /**
     * A flash deal joins its end date and time with the pattern yyyy-MM-dd HH:mm:ss and shows the
     * month and day through R.string.flash_deal_end_date. Other promotions use
     * availableDateString, and the result is null when no promotion is loaded.
     */
    fun getAvailableDateText(context: Context): CharSequence? = promotionLiveData.value?.let { pr ->
        if (pr.isFlashDeal == true) {
            val endDateMillis = parseDateTime(
                pr.flashDealEndDate, pr.flashDealEndTime,
                "yyyy-MM-dd HH:mm:ss"
            )
            val month = endDateMillis.formatMillis("MMM")
            val day = endDateMillis.formatMillis("dd")
            context.getString(R.string.flash_deal_end_date, month, day)
        }
        else {
            pr.availableDateString
        }
    }

    /**
     * Does nothing unless promotionId passes isSet. On failure, handleError gets the API response
     * when the exception is an ApiErrorException, and null otherwise.
     */
    fun getPromotionById(promotionId: Int, categoryId: Int) {
        if (promotionId.isSet()) {
            getPromotionByIdUseCase.execute(promotionId, categoryId)
                .flowOn(dispatchersProvider.flow)
                .onStart { loading.value = true }
                .onCompletion { loading.value = false }
                .catch { e ->
                    this@PromotionSetViewModel.handleError((e as? ApiErrorException)?.response)
                }
                .onEach {
                    // Each emitted promotion is reset to quantity 1 before it is stored. The two
                    // calls after it run after storing because both read promotionLiveData.
                    it.quantity = 1
                    promotionLiveData.value = it
                    setDefaultCrusts()
                    updatePurchaseAllowed()
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Clears the screen loading flag and passes the promotion on as an event, without storing it
     * in promotionLiveData.
     */
    fun showPromotion(promotion: Promotion) {
        loadingLiveData.value = false
        promotionEvent.value = promotion
    }

    // Each unit is added to the cart as a separate copy with its own local id.
    fun addCopiesToCart() {
        // Quantity 3 gives three copies with localId 1, 2 and 3. A quantity of 0 or null adds no
        // copies but still calls addSelectedToCart.
        repeat(quantityLiveData.value ?: 0) { index ->
            promotionLiveData.value?.copy()?.apply {
                categoryNameEn = promotionLiveData.value?.categoryNameEn
                nameEn = promotionLiveData.value?.nameEn
                localId = index + 1
                // Takes the first element of the pair given to setCategoryPromotionId.
                categoryId = categoryPromotionIdLiveData.value?.first
                addItemToCartUseCase.addToCart(this)
            }
        }
        addSelectedToCart()
    }

    /**
     * Changes only pizza selections that have no chosen crust. The selections are edited in place,
     * and promotionLiveData is not re-emitted here.
     */
    fun setDefaultCrusts() {
        promotionLiveData.value?.selections?.forEach { promotion ->
            if (promotion.type == ItemType.PIZZA.value && promotion.pizza?.selectedCrust == null) {
                promotion.pizza?.let { pz ->
                    pz.setDefaultSelectedCrust()
                }
            }
        }
    }

    fun setSubItemPizza(readyPizzaId: Int, position: Int, pizza: Pizza?) {
        if (pizza != null && promotionLiveData.value!= null) {
            // A position of -1 or below means finding the selection whose pizza itemId equals
            // readyPizzaId. When nothing matches, indexOfFirst returns -1 and getOrNull skips the
            // write.
            val pos = if (position > -1) {
                position
            } else {
                promotionLiveData.value?.selections?.indexOfFirst { it.pizza?.itemId == readyPizzaId }
            }

            if (pos != null) {
                promotionLiveData.value?.selections?.getOrNull(pos)?.pizza = pizza
            }
            // Called whenever both the pizza and the promotion are present, even if no selection
            // was replaced.
            promotionLiveData.notifyChanged()
        }
    }

    fun setSubItemProduct(readyProduct: Product?, position: Int) {
        if (readyProduct != null && promotionLiveData.value!= null) {
            // An out-of-range position leaves the selections unchanged, but notifyChanged still
            // runs.
            promotionLiveData.value?.selections?.getOrNull(position)?.product = readyProduct
            promotionLiveData.notifyChanged()
        }
    }

    fun loadCategories() {
       getCategoriesUseCase.getCategories()
            .flowOn(dispatchersProvider.flow)
            .catch { e ->
                this@PromotionSetViewModel.handleError((e as? ApiErrorException)?.response)
            }
            .onEach {
                categoriesLiveData.value = it
            }
            .launchIn(viewModelScope)

    }

    /**
     * Searches the categories loaded by loadCategories. Before they arrive, or when no slug
     * matches, the null id goes through toIntOrUnset.
     */
    fun getCategoryIdBySlug(categorySlug: String): Int = categories.value?.find { it.slug == categorySlug }?.id.toIntOrUnset()

    /**
     * Asked on every read, not cached.
     */
    val isSignedIn: Boolean
        get() = checkIsSignedInUseCase.execute()

    fun trackPromotion(promotion: Promotion) {
        firebaseEventTracker.trackViewItem(promotion)
    }

    fun setSelectedItemId(position: Int) {
        // Takes the itemId of that selection's product, or -1 when the selection has no product.
        selectedItemId = promotionLiveData.value?.selections?.get(position)?.product?.itemId ?: -1
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }


    val cartItemsLiveData: LiveData<ArrayList<Item>>
        get() = getCartItemsLiveDataUseCase.items
    val itemId: Int
        get() = promotionLiveData.value?.itemId.toIntOrUnset()

    /**
     * Exposes the mutable holder itself, so outside code can set the promotion directly;
     * quantityLiveData_ below does the same for the quantity.
     */
    val promotionLiveData_: MutableLiveData<Promotion>
        get() = promotionLiveData

    val description: CharSequence?
        get() = promotionLiveData.value?.description

    val quantityLiveData_: MutableLiveData<Int>
        get() = quantityLiveData

    /**
     * Counts a missing promotion or a null canChange as available.
     */
    fun isSubItemAvailable(position: Int): Boolean =
        promotionLiveData.value?.selections?.get(position)?.canChange ?: true

    val name: CharSequence
        get() = promotionLiveData.value?.name ?: ""
    val selectionCount: Int
        get() = promotionLiveData.value?.selections?.size ?: 0

    val promotionEventLiveData_: LiveData<Promotion>
        get() = promotionEventLiveData

    /**
     * Quantity times getTotalMinimumPrice, for example 2 × 349 = 698; it is 0 when the quantity is
     * null.
     */
    val totalPrice: Int
        get() = quantityLiveData.value?.let { getTotalMinimumPrice() * it } ?: 0

    fun setCategoryPromotionId(categoryIdAndPromotionId: Pair<Int, Int>) {
        categoryPromotionIdEvent.value = categoryIdAndPromotionId
    }

    /**
     * Declared below its use in setCategoryPromotionId. This works because that function only runs
     * after construction has finished.
     */
    private val categoryPromotionIdEvent = SingleLiveEvent<Pair<Int, Int>>()
    val categoryPromotionIdLiveData: LiveData<Pair<Int, Int>> = categoryPromotionIdEvent


    // Purchase is blocked only while a flash deal has not started yet.
    private fun updatePurchaseAllowed() {
        // Recomputed only when getPromotionById emits, reading flashDealState at that moment, so
        // time passing on its own does not change the flag.
        purchaseAllowedLiveData.value = ((promotionLiveData.value?.isFlashDeal== true &&
                flashDealState !is FlashDealsView.FlashDealsState.NotStarted) || !(promotionLiveData.value?.isFlashDeal == true ))
    }
}
