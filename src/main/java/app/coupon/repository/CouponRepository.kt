/*
 * Declares coupon operations for a customer: using a coupon, fetching one coupon's details, and
 * fetching a paged, optionally filtered coupon list, each delivered as a flow.
 */
package app.coupon.repository

import app.coupon3.CouponDetails
import app.coupon3.CouponList
import app.coupon3.UseCouponRequest
import app.coupon3.UseCouponResponse
import kotlinx.coroutines.flow.Flow

interface CouponRepository {
    fun useCoupon(
        customerId: String,
        body:UseCouponRequest
    ): Flow<UseCouponResponse>

    fun getCouponDetails(
        couponId: Int,
        customerId: String
    ): Flow<CouponDetails>

    fun getCouponList(
        customerId: String,
        couponType: String,
        page: Int,
        pageSize: Int,
        sort: String?,
        title: String?,
        type: Int?
    ): Flow<CouponList>
}
