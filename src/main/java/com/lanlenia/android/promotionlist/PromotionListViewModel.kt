/*
 * Holds the promotions shown for one category and answers the list screen's per-index queries.
 * selectCategory first fetches the delivery location or the pickup store, depending on the chosen
 * delivery method, and calls loadPromotions after either fetch succeeds. loadPromotions then
 * fetches the category's promotions, drops those with an active flash deal, and keeps only those
 * whose store conditions are available for the current method and key. The recorded location,
 * store and category are read later by the availability check, the index getters and analytics, so
 * they give meaningful answers only after selectCategory has completed.
 */
package com.lanlenia.android.promotionlist

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.entity.availablestores.isAvailable
import com.lanlenia.android.common.thirdparty.AppEventsTracker
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.delivery.entity.Location
import constants.DeliveryMethod
import view.ext.isFlashDealActive
import app.config.FlashDealUseCase
import app.promotions.PromotionRepository
import app.main.usecase.GetDeliveryMethodUseCase

class PromotionListViewModel(
    private val repository: PromotionRepository,
    private val getFlashDealStartTimeInMinutesUseCase: FlashDealUseCase,
    private val getChosenDeliveryMethodUseCase: GetDeliveryMethodUseCase,
    private val firebaseEventTracker: EcommerceAnalytics,
    private val facebookEventsLogger: AppEventsTracker,
) : BaseViewModel() {

    /**
     * Set when loadPromotions starts, before its fetch succeeds; trackPromotionsViewed does
     * nothing while it is null, and getPromotion copies its id onto each promotion it returns.
     */
    private var selectedCategory: Category? = null
    private val promotionList = MutableLiveData<List<Promotion>>()
    private val location = MutableLiveData<Location>()
    private val store = MutableLiveData<Store>()

    /**
     * Keeps, in their original order, the promotions whose flash deal is not active;
     * getFlashDealStartTime is read again for each promotion.
     */
    private fun filterPromotions(list: List<Promotion>): List<Promotion> {
        return ArrayList<Promotion>().also { promotions ->
            list.forEach { promotion ->
                if (!promotion.isFlashDealActive(getFlashDealStartTime()))
                    promotions.add(promotion)
            }
        }
    }

    private fun loadPromotions(category: Category) {
        selectedCategory = category
        loading.value = true
        // A null result becomes an empty list, and a promotion with null storeConditions is
        // dropped because null == true is false; the delivery method and key are read when the
        // callback runs, not when the fetch started.
        repository.fetchPromotions(
            category.id,
            successHandler = {
                promotionList.value = it
                    ?.let { list -> filterPromotions(list) }
                    ?.filter { promotion ->
                        promotion.storeConditions?.isAvailable(
                            getChosenDeliveryMethodUseCase(),
                            getDeliveryOrStoreKey(),
                        ) == true
                    } ?: emptyList()
                loading.value = false
            },
            failureHandler = this::handleError,
        )
    }

    // Availability key: taken from the location for delivery, otherwise the selected store's id
    private fun getDeliveryOrStoreKey(): String {
        // For delivery, the key comes from the recorded location and becomes empty if no location
        // or storeId has been recorded.
        return if (getChosenDeliveryMethodUseCase() == DeliveryMethod.DELIVERY) {
            location.value?.storeId ?: ""
        } else {
            // For pickup, a missing store turns into the text "null", because toString on a
            // nullable value returns that string.
            store.value?.id.toString()
        }
    }

    fun isPromotionAvailable(index: Int): Boolean {
        // With no location recorded, every index counts as available, even in pickup mode, where
        // the key comes from the store instead.
        if (location.value == null) return true
        // A null list, an out-of-range index or null storeConditions also count as available,
        // unlike the loadPromotions filter, which drops null storeConditions.
        return promotionList.value?.getOrNull(index)?.storeConditions?.isAvailable(
            getChosenDeliveryMethodUseCase(),
            getDeliveryOrStoreKey(),
        ) ?: true
    }

    fun trackPromotionsViewed(promotions: List<Promotion>) {
        selectedCategory?.let { category -> firebaseEventTracker.trackViewItemList(category, promotions) }
    }

    fun removePromotion(promotion: Promotion) {
        // Removes every element equal to promotion; if no list has been loaded, the value stays
        // null.
        promotionList.value = promotionList.value?.filter { it != promotion }
    }

    fun selectCategory(category: Category) {
        // The method is read once here to choose which fetch to make; a null result keeps the
        // previously recorded location or store, and promotions load either way.
        if (getChosenDeliveryMethodUseCase() == DeliveryMethod.DELIVERY) {
            repository.fetchLocation(
                successHandler = {
                    it?.let { location.value = it }
                    loadPromotions(category)
                },
                failureHandler = this::handleError,
            )
        } else {
            repository.fetchStore(
                successHandler = {
                    it?.let { store.value = it }
                    loadPromotions(category)
                },
                failureHandler = this::handleError,
            )
        }
    }

    fun getPromotion(index: Int): Promotion? {
        return with(promotionList.value) {
            // Returns null when index is at or past the end, e.g. index 3 on a list of 3.
            if (this == null || size <= index) return null
            val promotion = get(index)
            // Writes onto the stored element itself, so the category id stays set on the promotion
            // in promotionList.
            promotion.categoryId = selectedCategory?.id
            promotion
        }
    }

    fun getPromotionImageUrl(index: Int): String {
        return getPromotion(index)?.imageUrl ?: ""
    }

    fun getPromotionName(index: Int): String {
        return getPromotion(index)?.name ?: ""
    }

    fun getPromotionMinimumPrice(index: Int): Int {
        // Has no bounds check, unlike getPromotion; index must be below getPromotionCount(), or
        // get throws.
        return promotionList.value?.get(index)?.minimumPrice ?: 0
    }

    fun getPromotionPriceTag(index: Int): String? {
        return promotionList.value?.get(index)?.priceTag
    }

    /**
     * Returns the live holder itself, so observers see every update made by loadPromotions and
     * removePromotion.
     */
    fun getPromotions(): MutableLiveData<List<Promotion>> {
        return promotionList
    }

    fun getPromotionCount(): Int {
        return promotionList.value?.size ?: 0
    }

    fun trackCategoryView(category: Category) {
        facebookEventsLogger.logCategoryView(category)
    }

    fun getCartItemCount(): Int {
        return repository.cartItemCount
    }

    fun getCartItemList(): MutableLiveData<ArrayList<Item>> {
        return repository.cartItemList
    }

    fun getCategory(): Category? {
        return selectedCategory
    }

    fun getFlashDealStartTime(): Long {
        return getFlashDealStartTimeInMinutesUseCase.getFlashDealShow()
    }

}
