/*
 * Gson-mapped page of a coupon listing, holding the coupons, the paging numbers and the server's
 * time, all nullable.
 */
package app.coupon3

import com.google.gson.annotations.SerializedName

data class CouponData(
    @field:SerializedName("coupons") val coupons: List<Coupon2>?,
    @field:SerializedName("pageNo") val pageNo: Int?,
    @field:SerializedName("pageSize") val pageSize: Int?,
    @field:SerializedName("serverTime") val serverTime: String?,
    @field:SerializedName("totalPage") val totalPage: Int?
)
