/*
 * Generic wrapper that turns any value, nullable or not, into a CouponItem2.
 */
package app.coupon3

data class NormalCoupon<T>(val item: T) : CouponItem2() {
}
