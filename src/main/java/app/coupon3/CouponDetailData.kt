package app.coupon3

import ze.c_2

/**
 * All fields are nullable, and shopProductUseType may hold null elements, unlike ShopProduct's
 * list. isUsed is Boolean?, so callers must treat null apart from false.
 */
data class CouponDetailData(
    @field:c_2("categories") val categories: List<String>?,
    @field:c_2("couponCode") val couponCode: String?,
    @field:c_2("dateActiveEnd") val dateActiveEnd: String?,
    @field:c_2("dateCouponChange") val dateCouponChange: String?,
    @field:c_2("dateUsed") val dateUsed: String?,
    @field:c_2("image") val image: String?,
    @field:c_2("isUsed") val isUsed: Boolean?,
    @field:c_2("qrcodeExpiryDate") val qrcodeExpiryDate: String?,
    @field:c_2("serverTime") val serverTime: String?,
    @field:c_2("shopCartID") val shopCartID: Int?,
    @field:c_2("shopProductCode") val shopProductCode: String?,
    @field:c_2("shopProductDescription") val shopProductDescription: String?,
    @field:c_2("shopProductDetail") val shopProductDetail: String?,
    @field:c_2("shopProductTitle") val shopProductTitle: String?,
    @field:c_2("shopProductType") val shopProductType: String?,
    @field:c_2("shopProductUseType") val shopProductUseType: List<String?>?,
    @field:c_2("status") val status: String?
)
