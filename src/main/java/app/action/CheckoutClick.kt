package app.action

/**
 * The check-out button was pressed.
 */
object CheckoutClick : Action, ViewState
