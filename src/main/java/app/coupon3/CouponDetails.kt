package app.coupon3

import ze.c_2

/**
 * Same shape as UseCouponResponse; the data key maps to couponDetailData here.
 */
data class CouponDetails(
    @field:c_2("code") val code: Int?,
    @field:c_2("data") val couponDetailData: CouponDetailData?,
    @field:c_2("httpStatus") val httpStatus: Int?,
    @field:c_2("message") val message: String?
)
