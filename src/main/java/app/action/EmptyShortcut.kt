/*
 * Stateless singleton Shortcut; NoOp is the other Shortcut value here that carries no data.
 */
package app.action

object EmptyShortcut : Shortcut
