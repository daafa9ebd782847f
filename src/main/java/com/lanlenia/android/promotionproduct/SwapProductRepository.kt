/*
 * Declares a callback-style lookup of swap options for a promotion group, reporting a possibly
 * null result or an error.
 */
package com.lanlenia.android.promotionproduct

import com.lanlenia.android.common.entity.SwapProductResult
import com.lanlenia.models.ErrorResponse

interface SwapProductRepository {

  fun swapProduct(
    promotionId: Int,
    group: Int,
    successHandler: (SwapProductResult?) -> Unit,
    failureHandler: (ErrorResponse) -> Unit,
  )
}
