/*
 * Gson-mapped detail of one coupon, covering its code, its end and QR-code expiry dates, whether
 * and when it was used, and the shop product it belongs to.
 */
package app.coupon3

import com.google.gson.annotations.SerializedName

/**
 * A missing or JSON-null key leaves its field null, so isUsed can be true, false or null, and
 * callers must treat null apart from false. The shopProductUseType list may hold null elements.
 * Gson does not check Kotlin nullability, so the non-null element type of categories is not
 * checked when parsing either. The shopCartID key name matches the only field that
 * UseCouponRequest sends.
 */
data class CouponDetailData(
    @field:SerializedName("categories") val categories: List<String>?,
    @field:SerializedName("couponCode") val couponCode: String?,
    @field:SerializedName("dateActiveEnd") val dateActiveEnd: String?,
    @field:SerializedName("dateCouponChange") val dateCouponChange: String?,
    @field:SerializedName("dateUsed") val dateUsed: String?,
    @field:SerializedName("image") val image: String?,
    @field:SerializedName("isUsed") val isUsed: Boolean?,
    @field:SerializedName("qrcodeExpiryDate") val qrcodeExpiryDate: String?,
    @field:SerializedName("serverTime") val serverTime: String?,
    @field:SerializedName("shopCartID") val shopCartID: Int?,
    @field:SerializedName("shopProductCode") val shopProductCode: String?,
    @field:SerializedName("shopProductDescription") val shopProductDescription: String?,
    @field:SerializedName("shopProductDetail") val shopProductDetail: String?,
    @field:SerializedName("shopProductTitle") val shopProductTitle: String?,
    @field:SerializedName("shopProductType") val shopProductType: String?,
    @field:SerializedName("shopProductUseType") val shopProductUseType: List<String?>?,
    @field:SerializedName("status") val status: String?
)
