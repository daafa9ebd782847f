/*
 * Gson model for a single privilege's detail fields.
 */
package app.coupon3

import com.google.gson.annotations.SerializedName

data class PrivilegeDetailsData(
	@field:SerializedName("categories")
	val categories: List<Any?>?,
	@field:SerializedName("dateActiveEnd")
	val dateActiveEnd: String?,
	@field:SerializedName("image")
	val image: String?,
	@field:SerializedName("redeemStatus")
	val redeemStatus: String?,
	@field:SerializedName("shopProductCode")
	val shopProductCode: String?,
	@field:SerializedName("shopProductDescription")
	val shopProductDescription: String?,
	@field:SerializedName("shopProductDetail")
	val shopProductDetail: String?,
	@field:SerializedName("shopProductID")
	val shopProductID: Int?,
	@field:SerializedName("shopProductName")
	val shopProductName: String?,
	@field:SerializedName("shopProductTitle")
	val shopProductTitle: String?,
	@field:SerializedName("shopProductType")
	val shopProductType: String?,
	@field:SerializedName("shopProductUnitPrice")
	val shopProductUnitPrice: ShopProductUnitPrice?,
	@field:SerializedName("shopProductUseType")
	val shopProductUseType: List<String?>?
)
