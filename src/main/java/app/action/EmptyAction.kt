/*
 * Stateless singleton Action with no fields, shared by every reference to it.
 */
package app.action

object EmptyAction : Action
