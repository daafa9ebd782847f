/*
 * Singleton Error with no data, separate from NoOp, which also implements Error.
 */
package app.action

object EmptyError : Error
