/*
 * Outgoing redeem payload with non-null fields.
 */
package app.coupon3

import com.google.gson.annotations.SerializedName

data class RedeemPrivilegeRequest(
	@field:SerializedName("amount")
	val amount: Int,
	@field:SerializedName("shopProductID")
	val shopProductId: Int
)
