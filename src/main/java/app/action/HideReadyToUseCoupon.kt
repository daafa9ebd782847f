package app.action

/**
 * The user is no loyalty member, so coupons are offered by joining.
 */
object HideReadyToUseCoupon : Action, ViewState

typealias ShowJoinCoupon = HideReadyToUseCoupon
