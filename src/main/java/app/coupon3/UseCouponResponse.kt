/*
 * Gson-mapped envelope shaped like CouponDetails, with the code, HTTP status, message and a
 * CouponDetailData.
 */
package app.coupon3

import com.google.gson.annotations.SerializedName

data class UseCouponResponse(
    @field:SerializedName("code") val code: Int?,
    @field:SerializedName("data") val data: CouponDetailData?,
    @field:SerializedName("httpStatus") val httpStatus: Int?,
    @field:SerializedName("message") val message: String?
)
