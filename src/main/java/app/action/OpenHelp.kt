/*
 * Stateless singleton of type Request, with one shared instance compared by identity.
 */
package app.action

object OpenHelp : Request
