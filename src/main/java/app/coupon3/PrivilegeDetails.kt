package app.coupon3

import ze.c_2

/**
 * Both code and httpStatus are nullable, and either may be present without the other.
 */
data class PrivilegeDetails(
	@field:c_2("code")
	val code: Int?,
	@field:c_2("data")
	val `data`: PrivilegeDetailsData?,
	@field:c_2("httpStatus")
	val httpStatus: Int?,
	@field:c_2("message")
	val message: String?
)
