/*
 * Stateless singleton of type CouponsUiState, so every reference is one instance.
 */
package app.action

object OpenSettings : CouponsUiState
