/*
 * Stateless singleton of type Alert, with one shared instance compared by identity.
 */
package app.action

object LogoutAction : Alert
