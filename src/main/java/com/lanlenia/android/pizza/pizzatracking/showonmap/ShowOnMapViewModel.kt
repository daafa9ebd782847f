/*
 * Holds the map screen's activity-wide state: the store id, the last device location and the
 * loaded store. The store is fetched from StoreRepository with a loading flag around the call.
 */
package com.lanlenia.android.pizza.pizzatracking.showonmap

import android.location.Location

import androidx.lifecycle.MutableLiveData

import com.lanlenia.android.common.entity.Store

import app.base.BaseViewModel

import javax.inject.Inject

class ShowOnMapViewModel @Inject constructor(
    private val repository: StoreRepository,
) : BaseViewModel() {

    private var storeId: Int = 0
    private val storeLiveData = MutableLiveData<Store>()
    private var lastLocation: Location? = null

    fun loadStore() {
        // Cleared by the success handler, while failures go to handleError; setValue requires the
        // repository to call back on the main thread.
        loading.setValue(true)
        repository.loadStore(
            storeId,
            successHandler = {
                storeLiveData.setValue(it)
                loading.setValue(false)
            }, failureHandler = this::handleError,
        )
    }

    fun setStoreId(id: Int) {
        storeId = id
    }

    fun setLastLocation(location: Location?) {
        lastLocation = location
    }

    fun getStoreLiveData(): MutableLiveData<Store> = storeLiveData

    fun getLastLocation(): Location? = lastLocation
}
