/*
 * Fetches the swap options for a promotion group from PizzaApi and passes the call to
 * ApiCallExecutor with both callbacks.
 */
package com.lanlenia.android.promotionproduct

import api.PizzaApi
import app.extensions.ApiCallExecutor
import cartstorage.PreferenceStorage
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.lanlenia.android.common.entity.SwapProductResult
import com.lanlenia.models.ErrorResponse

/**
 * Marks the class for New Relic agent instrumentation.
 */
@Instrumented
class SwapProductRepositoryImpl(private val api: PizzaApi, private val preferenceStorage: PreferenceStorage, private val gson: Gson) : SwapProductRepository {
  override fun swapProduct(
    promotionId: Int,
    group: Int,
    successHandler: (SwapProductResult?) -> Unit,
    failureHandler: (ErrorResponse) -> Unit,
  ) {
    val call = api.getSwapProductOptions(promotionId = promotionId, group = group)
    // The failure callback is passed as errorHandler, so errors reach the caller as an
    // ErrorResponse.
    ApiCallExecutor.execute(responseFactory = call, successHandler = successHandler, errorHandler = failureHandler)
  }
}
