/*
 * Stateless singleton Cart2 value; it overrides no equals, so comparisons go by identity.
 */
package app.action

object EmptyCart : Cart2
