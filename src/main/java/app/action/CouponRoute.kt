package app.action

/**
 * A link to a pizza's options, under the name the partner coupon's link handler posts it by.
 */
typealias CouponRoute = OpenPizzaOption
