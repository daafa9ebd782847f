package app.action

/**
 * CouponsUiState holding shopProductId and index; equals and hashCode are derived from both
 * fields.
 */
data class NavigateToUsePointsDetail(
    val shopProductId: Int,
    val index: Int,
) : CouponsUiState
