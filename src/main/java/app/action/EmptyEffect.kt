/*
 * A single shared Effect instance with no fields and no behaviour of its own.
 */
package app.action

object EmptyEffect : Effect
