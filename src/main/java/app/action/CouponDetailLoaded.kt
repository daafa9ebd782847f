package app.action

import app.coupon3.CouponDetailData

/**
 * The details of a ready-to-use coupon; data is couponDetail.
 */
data class CouponDetailLoaded(
    val couponDetail: CouponDetailData
) : Warning {
    val data: CouponDetailData
        get() = couponDetail
}

typealias ShowCouponDetails = CouponDetailLoaded
