package app.coupon3

import ze.c_2

/**
 * price is an Int, so fractional amounts cannot be held here.
 */
data class ShopProductUnitPrice(
    @field:c_2("creditCode") val creditCode: String?,
    @field:c_2("creditUnitName") val creditUnitName: String?,
    @field:c_2("price") val price: Int?
)
