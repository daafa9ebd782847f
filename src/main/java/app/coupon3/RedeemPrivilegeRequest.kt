package app.coupon3

import ze.c_2

/**
 * The property is spelled shopProductId but its annotation string is shopProductID; keep the
 * string unchanged when renaming.
 */
data class RedeemPrivilegeRequest(
	@field:c_2("amount")
	val amount: Int,
	@field:c_2("shopProductID")
	val shopProductId: Int
)
