package app.action

/**
 * Scrolls the coupon hub to the item at position.
 */
data class ScrollToCouponItem(
    val position: Int
) : CouponsUiState
