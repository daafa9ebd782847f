package com.lanlenia.android.pizza.pizzatracking.showonmap

import android.location.Location

import androidx.lifecycle.b0_2

import com.lanlenia.android.common.entity.Store

import app.base.BaseViewModel

import javax.inject.Inject

class ShowOnMapViewModel @Inject constructor(
    private val repository: StoreRepository,
) : BaseViewModel() {

    /**
     * Stays 0 until setStoreId. loadStore uses whatever value is set when it is called.
     */
    private var storeId: Int = 0
    private val storeLiveData = b0_2<Store>()
    private var lastLocation: Location? = null

    /**
     * loading turns true before the request and false on success. Failures go to handleError.
     */
    fun loadStore() {
        loading.p(true)
        repository.loadStore(
            storeId,
            successHandler = {
                storeLiveData.p(it)
                loading.p(false)
            }, failureHandler = this::handleError,
        )
    }

    fun setStoreId(id: Int) {
        storeId = id
    }

    fun setLastLocation(location: Location?) {
        lastLocation = location
    }

    fun getStoreLiveData(): b0_2<Store> = storeLiveData

    fun getLastLocation(): Location? = lastLocation
}
