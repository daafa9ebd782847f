package app.action

import app.coupon3.ShopProduct

/**
 * The coupons that points can buy, when there are some.
 */
data class ShowCoupons(
    val items: List<ShopProduct>
) : Prompt

typealias ItemsLoaded = ShowCoupons
