/*
 * Coupon entry for an expired coupon, whose item may be null.
 */
package app.coupon3

data class ExpiredCoupon(val item: Coupon2?) : CouponItem()
