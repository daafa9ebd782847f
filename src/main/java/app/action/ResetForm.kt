/*
 * Stateless singleton that can stand as either an Action or a ViewState.
 */
package app.action

object ResetForm : Action, ViewState
