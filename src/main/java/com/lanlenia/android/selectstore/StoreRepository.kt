/*
 * Loads stores asynchronously, reporting through exactly one of two callbacks.
 */
package com.lanlenia.android.selectstore

import com.lanlenia.android.common.entity.Store
import com.lanlenia.models.ErrorResponse

interface StoreRepository {
    fun loadStores(
        nearMe: Boolean,
        successHandler: (List<Store>?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    )
}
