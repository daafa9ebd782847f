package app.action

/**
 * The user has no ready-to-use coupon.
 */
object ShowEmptyReadyToUseCoupon : Action, ViewState

typealias ShowEmptyCoupon = ShowEmptyReadyToUseCoupon
