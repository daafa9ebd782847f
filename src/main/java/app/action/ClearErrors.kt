/*
 * Stateless singleton of type CouponsUiState, with one shared instance compared by identity.
 */
package app.action

object ClearErrors : CouponsUiState
