package app.action

/**
 * A deep link to a coupon list that the hub was opened with.
 */
data class TagDeeplink(
    val flow: String
) : CouponsUiState
