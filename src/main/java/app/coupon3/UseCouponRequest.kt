/*
 * Serializes to JSON as {"shopCartID": n}, and unlike the response types its field is a non-null
 * Int.
 */
package app.coupon3

import com.google.gson.annotations.SerializedName

data class UseCouponRequest(
    @field:SerializedName("shopCartID") val shopCartID: Int
)
