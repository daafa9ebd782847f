/*
 * Gson-mapped envelope of a coupon listing, holding the result code, the message and one
 * CouponData page.
 */
package app.coupon3

import com.google.gson.annotations.SerializedName

data class CouponList(
    @field:SerializedName("code") val code: Int?,
    @field:SerializedName("data") val data: CouponData?,
    @field:SerializedName("message") val message: String?
)
