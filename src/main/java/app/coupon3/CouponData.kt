package app.coupon3

import ze.c_2

/**
 * Every field is nullable, and the coupons list may itself hold null entries.
 */
data class CouponData(
    @field:c_2("coupons") val coupons: List<Coupon2?>?,
    @field:c_2("pageNo") val pageNo: Int?,
    @field:c_2("pageSize") val pageSize: Int?,
    @field:c_2("serverTime") val serverTime: String?,
    @field:c_2("totalPage") val totalPage: Int?
)
