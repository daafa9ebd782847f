/*
 * Stateless singleton Result with no fields, compared by identity because it overrides no equals.
 */
package app.action

object EmptyResult : Result
