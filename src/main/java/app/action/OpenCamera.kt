/*
 * Stateless singleton of type Cart2, so every reference is one instance.
 */
package app.action

object OpenCamera : Cart2
