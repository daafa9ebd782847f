/*
 * Abstracts fetching one store by id, reporting the outcome through a success or failure callback.
 */
package com.lanlenia.android.pizza.pizzatracking.showonmap

import com.lanlenia.android.common.entity.Store
import com.lanlenia.models.ErrorResponse

interface StoreRepository {
    fun loadStore(
        storeId: Int,
        successHandler: (Store) -> Unit,
        failureHandler: (ErrorResponse) -> Unit,
    )
}
