package app.action

/**
 * The number of the user's ready-to-use coupons.
 */
typealias ShowAvailableCoupons = ShowReadyToUseCoupon
