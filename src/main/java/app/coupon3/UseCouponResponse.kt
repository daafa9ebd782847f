package app.coupon3

import ze.c_2

/**
 * Same fields as CouponDetails, but this property keeps the key's name, data.
 */
data class UseCouponResponse(
    @field:c_2("code") val code: Int?,
    @field:c_2("data") val data: CouponDetailData?,
    @field:c_2("httpStatus") val httpStatus: Int?,
    @field:c_2("message") val message: String?
)
