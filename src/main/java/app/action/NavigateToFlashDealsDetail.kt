package app.action

/**
 * CouponsUiState that pairs an Int shopProductId with an Int index and is compared by value.
 */
data class NavigateToFlashDealsDetail(
    val shopProductId: Int,
    val index: Int,
) : CouponsUiState
