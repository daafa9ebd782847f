package app.action

/**
 * Loads the coupons again.
 */
object RefreshCoupons : Action, ViewState
