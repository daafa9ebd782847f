package app.coupon3

/**
 * The name that the coupon lists and their adapters give to Coupon.
 */
typealias Coupon2 = Coupon
