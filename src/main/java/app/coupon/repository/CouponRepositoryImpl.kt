/*
 * Implements the coupon repository over the app's API, wrapping each API call in flowTransform so
 * callers receive flows.
 */
package app.coupon.repository

import api.PizzaApi
import app.coupon3.CouponDetails
import app.coupon3.CouponList
import app.coupon3.UseCouponRequest
import app.coupon3.UseCouponResponse
import app.extensions.flowTransform
import kotlinx.coroutines.flow.Flow

class CouponRepositoryImpl(
    private val appApi: PizzaApi
) : CouponRepository {
    override fun useCoupon(customerId: String, body: UseCouponRequest): Flow<UseCouponResponse> {
        return flowTransform { appApi.useCoupon(customerId, body) }
    }

    override fun getCouponDetails(couponId: Int, customerId: String): Flow<CouponDetails> {
        return flowTransform { appApi.getCouponDetail(couponId, customerId) }
    }

    override fun getCouponList(
        customerId: String,
        couponType: String,
        page: Int,
        pageSize: Int,
        sort: String?,
        title: String?,
        type: Int?
    ): Flow<CouponList> {
        // Repository parameter names differ from the API's: pageSize is sent as limit, sort as
        // filter with null becoming an empty string, title as usageType and type as justUsed, the
        // last two passed through even when null.
        return flowTransform {
            appApi.getCouponList(
                customerId = customerId,
                couponType = couponType,
                page = page,
                limit = pageSize,
                filter = sort.orEmpty(),
                usageType = title,
                justUsed = type
            )
        }
    }

}
