/*
 * Stateless singleton of type Navigation, so every reference is one instance.
 */
package app.action

object SubmitForm : Navigation
