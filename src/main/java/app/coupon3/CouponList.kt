package app.coupon3

import ze.c_2

/**
 * Unlike CouponDetails, this response carries no httpStatus field.
 */
data class CouponList(
    @field:c_2("code") val code: Int?,
    @field:c_2("data") val data: CouponData?,
    @field:c_2("message") val message: String?
)
