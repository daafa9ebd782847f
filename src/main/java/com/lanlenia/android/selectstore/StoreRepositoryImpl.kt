/*
 * Calls getRestrictedStores when nearMe is true and getStores otherwise. ApiCallExecutor then runs
 * the call and routes the outcome to the given callbacks.
 */
package com.lanlenia.android.selectstore

import api.PizzaApi
import app.extensions.ApiCallExecutor
import com.lanlenia.android.common.entity.Store
import com.lanlenia.models.ErrorResponse

class StoreRepositoryImpl(private val api: PizzaApi) : StoreRepository {

    override fun loadStores(
        nearMe: Boolean,
        successHandler: (List<Store>?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        val getStoresCall = if (nearMe) api.getRestrictedStores() else api.getStores()
        ApiCallExecutor.execute(getStoresCall, successHandler, failureHandler)
    }
}
