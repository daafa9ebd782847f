package app.action

/**
 * Linking a member card failed with message.
 */
data class ErrorState(
    val message: String
) : Coupon2
