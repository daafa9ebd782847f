package app.action

/**
 * Opens the points.
 */
object OpenMyPoints : Action, ViewState
