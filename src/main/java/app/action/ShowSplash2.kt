/*
 * Singleton with no data that can be used both as an Action and as a ViewState.
 */
package app.action

object ShowSplash2 : Action, ViewState
