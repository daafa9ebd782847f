/*
 * Sealed parent of coupon entries, including ExpiredCoupon and UsedCoupon, each also a HeaderBase.
 */
package app.coupon3

sealed class CouponItem : HeaderBase()
