/*
 * Gson response envelope holding a status code, HTTP status, message and the privilege detail
 * payload.
 */
package app.coupon3

import com.google.gson.annotations.SerializedName

data class PrivilegeDetails(
	@field:SerializedName("code")
	val code: Int?,
	@field:SerializedName("data")
	val `data`: PrivilegeDetailsData?,
	@field:SerializedName("httpStatus")
	val httpStatus: Int?,
	@field:SerializedName("message")
	val message: String?
)
