package app.action

/**
 * Opens the loyalty points.
 */
object OpenLoyaltyPoints : Action, ViewState
