package app.action

/**
 * One value that is at once a Navigation, a Route and a Command, holding shopCartId and
 * couponCode.
 */
data class NavigateToUseCouponOnline(
    val shopCartId: String,
    val couponCode: String,
) : Navigation, Route, Command
