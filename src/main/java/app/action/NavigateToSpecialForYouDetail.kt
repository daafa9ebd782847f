package app.action

/**
 * CouponsUiState with an Int shopProductId and an Int index, the same shape as
 * NavigateToFlashDealsDetail.
 */
data class NavigateToSpecialForYouDetail(
    val shopProductId: Int,
    val index: Int,
) : CouponsUiState
