/*
 * Gson-mapped envelope for one coupon's detail, holding the result code, HTTP status and message
 * beside the data.
 */
package app.coupon3

import com.google.gson.annotations.SerializedName

data class CouponDetails(
    @field:SerializedName("code") val code: Int?,
    @field:SerializedName("data") val data: CouponDetailData?,
    @field:SerializedName("httpStatus") val httpStatus: Int?,
    @field:SerializedName("message") val message: String?
)
