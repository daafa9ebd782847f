/*
 * Holds one coupon as Gson reads it from JSON; every property is nullable, so a missing key reads
 * as null rather than failing.
 */
package app.coupon3

import com.google.gson.annotations.SerializedName

/**
 * serverTime has no SerializedName, so Gson matches it by its property name unless the Gson
 * instance sets a naming policy.
 */
data class Coupon(

	@SerializedName("categories")
	val categories: List<String?>?,

	@SerializedName("couponCode")
	val couponCode: String?,

	@SerializedName("dateActiveEnd")
	val dateActiveEnd: String?,

	@SerializedName("dateUsed")
	val dateUsed: String?,

	@SerializedName("image")
	val image: String?,

	@SerializedName("isUsed")
	val isUsed: Boolean?,

	@SerializedName("shopCartID")
	val shopCartID: Int?,

	@SerializedName("shopProductCode")
	val shopProductCode: String?,

	@SerializedName("shopProductDescription")
	val shopProductDescription: String?,

	@SerializedName("shopProductDetail")
	val shopProductDetail: String?,

	@SerializedName("shopProductTitle")
	val shopProductTitle: String?,

	@SerializedName("shopProductType")
	val shopProductType: String?,

	@SerializedName("shopProductUseType")
	val shopProductUseType: List<String?>?,

	@SerializedName("status")
	val status: String?,

	val serverTime: String?
)
