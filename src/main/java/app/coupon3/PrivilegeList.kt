/*
 * Gson response envelope for a privilege list, whose data holds a PrivilegeData page.
 */
package app.coupon3

import com.google.gson.annotations.SerializedName

data class PrivilegeList(
	@field:SerializedName("code")
	val code: Int?,
	@field:SerializedName("data")
	val `data`: PrivilegeData?,
	@field:SerializedName("message")
	val message: String?
)
