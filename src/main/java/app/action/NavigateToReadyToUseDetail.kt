/*
 * CouponsUiState carrying an Int shopCartId; two instances are equal when their ids match.
 */
package app.action

data class NavigateToReadyToUseDetail(val shopCartId: Int): CouponsUiState
