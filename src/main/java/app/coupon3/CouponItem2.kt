/*
 * Gives the element type of a CouponSection's list; it declares no members.
 */
package app.coupon3

sealed class CouponItem2 {
}
