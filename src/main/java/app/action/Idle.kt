package app.action

/**
 * Nothing to do.
 */
object Idle : Action, ViewState
