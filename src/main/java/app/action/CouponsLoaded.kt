package app.action

import app.coupon3.CouponItem
import app.coupon3.HeaderBase

/**
 * A loaded coupon list: the hub's headers and sections, or the used or expired coupons of the
 * history.
 */
data class CouponsLoaded(
    val list: List<HeaderBase>
) : CouponsUiState, Intent2 {
    val coupons: List<CouponItem>
        get() = list.filterIsInstance<CouponItem>()
}

typealias CouponListLoaded = CouponsLoaded
