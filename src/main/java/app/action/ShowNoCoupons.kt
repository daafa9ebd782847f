package app.action

/**
 * No coupon can be bought with points.
 */
typealias ShowNoCoupons = OpenWebsite
