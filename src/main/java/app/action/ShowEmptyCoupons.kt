package app.action

/**
 * The user has no coupon.
 */
typealias ShowEmptyCoupons = ShowEmpty
