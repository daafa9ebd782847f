package app.action

/**
 * Opens the coupons.
 */
object OpenMyCoupons : Action, ViewState
