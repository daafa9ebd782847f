/*
 * Price of a shop product, given as an amount together with the credit code and unit name it is
 * counted in.
 */
package app.coupon3

import com.google.gson.annotations.SerializedName

data class ShopProductUnitPrice(
    @field:SerializedName("creditCode") val creditCode: String?,
    @field:SerializedName("creditUnitName") val creditUnitName: String?,
    @field:SerializedName("price") val price: Int?
)
