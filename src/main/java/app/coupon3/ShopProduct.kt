/*
 * Gson-mapped shop product, with its name, title, type, categories, redeem status, end date and a
 * nested unit price.
 */
package app.coupon3

import com.google.gson.annotations.SerializedName

/**
 * The unitPrice object is parsed into ShopProductUnitPrice and stays null when its key is absent.
 * shopProductUseType declares non-null String elements, unlike the List<String?> in
 * CouponDetailData, but Gson does not enforce either one.
 */
data class ShopProduct(
    @field:SerializedName("categories") val categories: List<String>?,
    @field:SerializedName("dateActiveEnd") val dateActiveEnd: String?,
    @field:SerializedName("image") val image: String?,
    @field:SerializedName("redeemStatus") val redeemStatus: String?,
    @field:SerializedName("shopProductCode") val shopProductCode: String?,
    @field:SerializedName("shopProductDescription") val shopProductDescription: String?,
    @field:SerializedName("shopProductID") val shopProductID: Int?,
    @field:SerializedName("shopProductName") val shopProductName: String?,
    @field:SerializedName("shopProductTitle") val shopProductTitle: String?,
    @field:SerializedName("shopProductType") val shopProductType: String?,
    @field:SerializedName("shopProductUnitPrice") val shopProductUnitPrice: ShopProductUnitPrice?,
    @field:SerializedName("shopProductUseType") val shopProductUseType: List<String>?
)
