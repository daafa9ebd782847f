/*
 * Fetches one page of the signed-in customer's coupons of a given type, with optional sort, order
 * and status filters, and emits only the data part of each repository response.
 */
package app.usecase.coupon

import api.error.MissingRequiredFieldException
import app.coupon.repository.CouponRepository
import app.coupon3.CouponData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import user.repository.UserRepository

class GetCouponListUseCase(
    private val couponRepository: CouponRepository,
    private val userRepository: UserRepository
) {
    operator fun invoke(
        couponType: String,
        pageNo: Int,
        pageSize: Int,
        sortBy: String? = null,
        orderBy: String? = null,
        status: Int? = null
    ): Flow<CouponData?> {
        val customerId = userRepository.getUser()?.customerId
        // Both null and empty ids end here, and the error reaches the collector, since invoke
        // itself returns normally.
        if (customerId.isNullOrEmpty()) {
            return flow { throw MissingRequiredFieldException }
        }

        // Each emitted response is unwrapped to its data field, which may be null.
        return couponRepository.getCouponList(
            customerId,
            couponType,
                pageNo,
                pageSize,
                sortBy,
                orderBy,
                status
        ).map { it.data }
    }
}
