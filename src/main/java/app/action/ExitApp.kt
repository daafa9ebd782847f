/*
 * Stateless singleton of type Promotion2, with one shared instance compared by identity.
 */
package app.action

object ExitApp : Promotion2
