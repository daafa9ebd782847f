/*
 * Gson model for the redeem result.
 */
package app.coupon3

import com.google.gson.annotations.SerializedName

data class RedeemPrivilegeData(
	@field:SerializedName("shopCartID")
	val shopCartId: String?
)
