package app.action

import com.lanlenia.android.common.entity.cart.SyncCartCoupon

/**
 * The promo code in the cart applies.
 */
data class ShowPromoCodeValid(
    val coupon: SyncCartCoupon
) : Action, ViewState

typealias ShowCouponApplied = ShowPromoCodeValid
