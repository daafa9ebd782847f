package app.action

/**
 * A link with a coupon code, used in the cart.
 */
data class OpenCoupon(
    val couponCode: String
) : Promotion2

typealias OpenCart = OpenCoupon
