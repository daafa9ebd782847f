/*
 * Interface with no members; inside app.action, an unqualified Error resolves to it rather than
 * kotlin.Error.
 */
package app.action

interface Error
