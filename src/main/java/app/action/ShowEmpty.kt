package app.action

/**
 * Singleton with no data that serves as both an Action and a ViewState.
 */
object ShowEmpty : Action, ViewState
