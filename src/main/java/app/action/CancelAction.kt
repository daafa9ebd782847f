/*
 * Stateless singleton of type Action, so every reference is one shared instance.
 */
package app.action

object CancelAction : Action
