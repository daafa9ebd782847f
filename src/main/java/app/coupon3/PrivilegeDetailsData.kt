package app.coupon3

import ze.c_2

/**
 * The categories elements are typed Any?, so callers must check or cast each one. Dates stay plain
 * strings and are never parsed here.
 */
data class PrivilegeDetailsData(
	@field:c_2("categories")
	val categories: List<Any?>?,
	@field:c_2("dateActiveEnd")
	val dateActiveEnd: String?,
	@field:c_2("image")
	val image: String?,
	@field:c_2("redeemStatus")
	val redeemStatus: String?,
	@field:c_2("shopProductCode")
	val shopProductCode: String?,
	@field:c_2("shopProductDescription")
	val shopProductDescription: String?,
	@field:c_2("shopProductDetail")
	val shopProductDetail: String?,
	@field:c_2("shopProductID")
	val shopProductID: Int?,
	@field:c_2("shopProductName")
	val shopProductName: String?,
	@field:c_2("shopProductTitle")
	val shopProductTitle: String?,
	@field:c_2("shopProductType")
	val shopProductType: String?,
	@field:c_2("shopProductUnitPrice")
	val shopProductUnitPrice: ShopProductUnitPrice?,
	@field:c_2("shopProductUseType")
	val shopProductUseType: List<String?>?
)
