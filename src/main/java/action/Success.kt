package action

import app.action.Sheet
import app.coupon3.Coupon

/**
 * The ready-to-use coupons, when there are some.
 */
data class Success(
    private val coupons: List<Coupon>
) : Sheet {
    fun get(): List<Coupon> = coupons
}

typealias ShowCoupons = Success
