package app.action

/**
 * The user is no loyalty member, so coupons are offered by joining.
 */
object ShowCouponUnavailable : Action, ViewState

typealias ShowJoinRewards = ShowCouponUnavailable
