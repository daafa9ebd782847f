/*
 * Stateless singleton of type Action, with one shared instance compared by identity.
 */
package app.action

object TapOutside : Action
