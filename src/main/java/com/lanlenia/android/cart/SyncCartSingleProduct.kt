package com.lanlenia.android.cart

import com.lanlenia.android.common.entity.cart.SyncCartProduct

/**
 * A single product of the cart as it is sent to the API.
 */
typealias SyncCartSingleProduct = SyncCartProduct
