/*
 * Stateless singleton of type Prompt, with one shared instance compared by identity.
 */
package app.action

object OpenWebsite : Prompt
