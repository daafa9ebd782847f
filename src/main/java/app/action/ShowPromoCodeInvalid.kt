/*
 * ViewState carrying a nullable SyncCartCoupon, a type from the common cart entity package.
 */
package app.action

import com.lanlenia.android.common.entity.cart.SyncCartCoupon

data class ShowPromoCodeInvalid(
    val coupon: SyncCartCoupon?
) : ViewState
