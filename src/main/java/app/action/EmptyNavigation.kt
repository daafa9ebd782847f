/*
 * Stateless singleton Navigation; NoOp is another Navigation value that carries no data.
 */
package app.action

object EmptyNavigation : Navigation
