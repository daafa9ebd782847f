/*
 * Stateless singleton Points, unlike ShowRemainingPoints and ShowExpiryPoints, which carry
 * amounts.
 */
package app.action

object EmptyPoints : Points
