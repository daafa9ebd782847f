package app.action

import app.coupon3.PrivilegeDetailsData

/**
 * The details of a privilege coupon; detail and coupon are other names of value.
 */
data class PrivilegeDetailsLoaded(
    val value: PrivilegeDetailsData
) : Navigation, Command, Route {
    val detail: PrivilegeDetailsData
        get() = value

    val coupon: PrivilegeDetailsData
        get() = value
}

typealias PrivilegeDetailLoaded = PrivilegeDetailsLoaded

typealias ShowCouponDetail = PrivilegeDetailsLoaded

typealias ShowCoupon = PrivilegeDetailsLoaded
