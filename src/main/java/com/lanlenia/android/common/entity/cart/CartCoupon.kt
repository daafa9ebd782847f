/*
 * Pairs a cart id with a coupon code under the JSON keys Gson maps.
 */
package com.lanlenia.android.common.entity.cart

import com.google.gson.annotations.SerializedName

data class CartCoupon(
        @SerializedName("ShopCartId") val shopCartId: String,
        @SerializedName("CouponCode") val couponCode: String
)
