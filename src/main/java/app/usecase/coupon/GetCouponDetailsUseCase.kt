/*
 * Looks up one coupon's details for the signed-in customer by passing the coupon id and that
 * customer's id to the coupon repository.
 */
package app.usecase.coupon

import api.error.MissingRequiredFieldException
import app.coupon.repository.CouponRepository
import app.coupon3.CouponDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import user.repository.UserRepository

class GetCouponDetailsUseCase(
    private val couponRepository: CouponRepository,
    private val userRepository: UserRepository
) {
    operator fun invoke(couponId: Int): Flow<CouponDetails> {
        val customerId = userRepository.getUser()?.customerId ?: ""
        if (customerId.isEmpty()) {
            // A missing user or an empty id fails the flow when it is collected, not this call.
            return flow { throw MissingRequiredFieldException }
        }

        return couponRepository.getCouponDetails(couponId, customerId)
    }
}
