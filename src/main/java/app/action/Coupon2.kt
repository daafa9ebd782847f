package app.action

/**
 * An interface with no members, the type of a screen's events; implemented by EmptyCoupon, NoOp, ShowLoading and others.
 */
interface Coupon2
