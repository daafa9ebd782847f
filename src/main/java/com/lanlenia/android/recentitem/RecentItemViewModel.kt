package com.lanlenia.android.recentitem

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.textutil.formatNumber
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.recentitem.entity.RecentItem
import com.lanlenia.android.recentorder.RecentOrderRepository

/**
 * The ViewModel for the recent item fragment
 *
 * Feature: Recent Item
 */
class RecentItemViewModel(private val repository: RecentOrderRepository):BaseViewModel(){
    /**
     * Null before the first load or when the repository returns null. It is mutable so clearItems
     * can empty it in place.
     */
    val recentItemsLiveData = MutableLiveData<MutableList<RecentItem?>?>()

    /**
     * Load the most recent ordered items
     * In case of error, publish it through handleError
     * In case of success, publish it through recentItemsLiveData
     */
    fun loadRecentItems(){
        // Raised before the request so the fragment shows its progress bar. It is lowered in the
        // success callback.
        loading.value = true
        repository.apply {
            // Failures are passed to handleError instead of this callback.
            loadRecentItems({
                loading.value = false
                // Copies the result into a mutable list so clearItems can clear it. A null result
                // stays null, and getItemCount then reports 0.
                recentItemsLiveData.value = it?.toMutableList()
            }, ::handleError)
        }
    }

    /**
     * Clear the loaded items
     */
    fun clearItems() = recentItemsLiveData.value?.clear()

    /**
     * Get the current cart count
     */
    fun getCartItemCount() = repository.getCartItemCount()

    /**
     * Get the list of the item from the cart
     */
    fun getCartItemList() = repository.getCartItemList()

    /**
     * Get the item in the selected [position]
     */
    fun getItem(position: Int): Item? = recentItemsLiveData.value?.get(position)?.item

    /**
     * Get the item name in a specified [position]
     */
    fun getItemName(position: Int): String = recentItemsLiveData.value?.get(position)?.name.orEmpty()

    /**
     * Get the item image url in a specified [position]
     */
    fun getItemImage(position: Int): String = recentItemsLiveData.value?.get(position)?.imageUrl.orEmpty()

    /**
     * Get the formatted item price in a specified [position]
     */
    fun getItemDescription(position: Int): String = recentItemsLiveData.value?.get(position)?.let { it.price.formatNumber() }.orEmpty()

    /**
     * The size of the recent item order
     */
    fun getItemCount() = recentItemsLiveData.value?.size ?: 0

    /**
     * Set whether the items have to be refreshed
     */
    fun setRefreshing(data: Boolean) = repository.setLoading(data)

    /**
     * Whether the items have to be refreshed
     */
    fun isRefreshRequired(): Boolean = repository.isSignedIn()
}
