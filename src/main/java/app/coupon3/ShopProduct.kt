package app.coupon3

import ze.c_2

/**
 * Every field is nullable, so a key missing from the payload leaves its property null; callers
 * must handle null for each, including shopProductID.
 */
data class ShopProduct(
    @field:c_2("categories") val categories: List<String>?,
    @field:c_2("dateActiveEnd") val dateActiveEnd: String?,
    @field:c_2("image") val image: String?,
    @field:c_2("redeemStatus") val redeemStatus: String?,
    @field:c_2("shopProductCode") val shopProductCode: String?,
    @field:c_2("shopProductDescription") val shopProductDescription: String?,
    @field:c_2("shopProductID") val shopProductID: Int?,
    @field:c_2("shopProductName") val shopProductName: String?,
    @field:c_2("shopProductTitle") val shopProductTitle: String?,
    @field:c_2("shopProductType") val shopProductType: String?,
    @field:c_2("shopProductUnitPrice") val shopProductUnitPrice: ShopProductUnitPrice?,
    @field:c_2("shopProductUseType") val shopProductUseType: List<String>?
)
