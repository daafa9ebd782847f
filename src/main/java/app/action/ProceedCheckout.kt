package app.action

/**
 * Goes on to check out.
 */
object ProceedCheckout : Action, ViewState
