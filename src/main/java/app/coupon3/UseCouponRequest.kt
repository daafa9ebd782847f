package app.coupon3

import ze.c_2

/**
 * shopCartID is non-null, unlike CouponDetailData.shopCartID, so a null there must be resolved
 * first.
 */
data class UseCouponRequest(
    @field:c_2("shopCartID") val shopCartID: Int
)
