/*
 * Implements StoreRepository over the injected PizzaApi. The store request for the given id is
 * handed, with both callbacks unchanged, to ApiCallExecutor.
 */
package com.lanlenia.android.pizza.pizzatracking.showonmap

import com.lanlenia.android.common.entity.Store
import com.lanlenia.models.ErrorResponse

import javax.inject.Inject

import api.PizzaApi

import app.extensions.ApiCallExecutor

class StoreRepositoryImpl @Inject constructor(private val api: PizzaApi) : StoreRepository {

    override fun loadStore(storeId: Int, successHandler: (Store) -> Unit, failureHandler: (ErrorResponse) -> Unit) {
        ApiCallExecutor.execute(api.getStore(storeId), successHandler, failureHandler)
    }
}
