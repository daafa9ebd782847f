/*
 * Stateless singleton UiEvent; its one shared instance carries no data.
 */
package app.action

object EmptyUiEvent : UiEvent
