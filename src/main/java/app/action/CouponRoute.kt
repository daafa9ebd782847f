package app.action

/**
 * A link to a coupon.
 */
data class CouponRoute(
    val couponId: String
) : Promotion2
