/*
 * A single shared Signal instance with no fields and no methods.
 */
package app.action

object EmptySignal : Signal
