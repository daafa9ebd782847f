/*
 * Coupon entry for a used coupon, whose item toUsedCoupons stamps with serverTime.
 */
package app.coupon3

data class UsedCoupon(val item: Coupon2?) : CouponItem()
