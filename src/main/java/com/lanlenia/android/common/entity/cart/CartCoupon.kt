package com.lanlenia.android.common.entity.cart

import ze.c_2

/**
 * Annotation strings here are capitalised, unlike the snake_case ones in the other entities.
 */
data class CartCoupon(
        @c_2("ShopCartId") val shopCartId: String,
        @c_2("CouponCode") val couponCode: String
)
