/*
 * Singleton implementing Coupon2 that holds no data and is shared by every reference.
 */
package app.action

object EmptyCoupon : Coupon2
