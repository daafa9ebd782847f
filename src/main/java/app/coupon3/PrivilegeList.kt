package app.coupon3

import ze.c_2

/**
 * The data field is nullable, so a response can have code and message set but no data.
 */
data class PrivilegeList(
	@field:c_2("code")
	val code: Int?,
	@field:c_2("data")
	val `data`: PrivilegeData?,
	@field:c_2("message")
	val message: String?
)
