/*
 * Holds the store-picker state. loadStores fills allStores and displayedStores with one list
 * sorted by distance. filterStores narrows displayedStores from allStores. Row taps resolve
 * against displayedStores, while map taps search allStores. lastLocation and nearMeEnabled must be
 * set before loadStores, because it reads both.
 */
package com.lanlenia.android.selectstore

import android.content.Context
import android.location.Location
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.google.android.gms.maps.model.LatLng
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics

class SelectStoreViewModel(
    private val repository: StoreRepository,
    private val liveChatHelper: LiveChatHelper,
    private val firebaseEventTracker: EcommerceAnalytics
) : BaseViewModel() {

    val displayedStores = MutableLiveData<List<Store>>()
    val allStores = MutableLiveData<List<Store>>()
    val selectedStore = MutableLiveData<Store>()

    var lastLocation: Location? = null
    var nearMeEnabled = false

    /**
     * Does nothing until a non-empty allStores exists. Names and query are both lowercased and
     * trimmed, and null names never match. For example, " Centro " becomes "centro" and matches
     * "Pizza Centro". A blank query such as " " trims to "" and keeps every named store.
     */
    fun filterStores(query: String) {
        val stores = allStores.value ?: return
        if (stores.isEmpty()) {
            return
        }
        if (query.isEmpty()) {
            displayedStores.value = stores
        } else {
            val cleanQuery = query.lowercase().trim()
            displayedStores.value = stores
                    .filter { it.name?.lowercase()?.trim()?.contains(cleanQuery) == true }
        }
    }

    fun loadStores() {
        loading.value = true
        repository.loadStores(nearMeEnabled,
                {
                    loading.value = false
                    displayedStores.value
                    // A null result leaves both lists unchanged, although loading is still
                    // cleared.
                    it?.sortedBy { store ->
                        store.getDistanceToLocation(lastLocation)
                    }?.let { sortedStores ->
                        displayedStores.value = sortedStores
                        allStores.value = sortedStores
                    }
                },
                this::handleError
        )
    }

    /**
     * The index refers to the possibly filtered displayedStores list, not allStores, and it must
     * be within that list.
     */
    fun onStoreSelect(index: Int) {
        val displayedStores = displayedStores.value ?: return
        val selectedStore = displayedStores[index]
        this.selectedStore.value = selectedStore
    }

    fun selectStore(store: Store) {
        selectedStore.value = store
    }

    /**
     * Matches on exact double equality with the store's own coordinates and returns the first
     * match. It returns null if nothing matches or nothing has loaded.
     */
    fun findStoreAt(latLng: LatLng): Store? {
        return allStores.value?.find {
            it.getStoreLat() == latLng.latitude && it.getStoreLong() == latLng.longitude
        }
    }

    fun getLiveChatUi(context: Context) = liveChatHelper.getChatUI(context)
}
