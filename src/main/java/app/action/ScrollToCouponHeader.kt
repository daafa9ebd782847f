/*
 * CouponsUiState carrying an Int position; equal instances share the same position value.
 */
package app.action

data class ScrollToCouponHeader(val position: Int) : CouponsUiState
