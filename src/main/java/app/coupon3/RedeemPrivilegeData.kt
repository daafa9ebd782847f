package app.coupon3

import ze.c_2

/**
 * The cart ID is nullable, so a redeem result may carry no cart.
 */
data class RedeemPrivilegeData(
	@field:c_2("shopCartID")
	val shopCartID: String?
)
