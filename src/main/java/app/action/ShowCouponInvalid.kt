package app.action

/**
 * The promo code in the cart does not apply.
 */
typealias ShowCouponInvalid = ShowPromoCodeInvalid
