/*
 * Stateless singleton that can be used as an Action, a Result and a ViewState.
 */
package app.action

object DismissAll : Action, Result, ViewState
