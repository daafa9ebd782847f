package app.action

/**
 * Stateless singleton that can be used both as an Action and as a ViewState.
 */
object ResetState : Action, ViewState
