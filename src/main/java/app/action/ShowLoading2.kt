/*
 * Stateless singleton that implements both Action and ViewState and carries no data.
 */
package app.action

object ShowLoading2 : Action, ViewState
