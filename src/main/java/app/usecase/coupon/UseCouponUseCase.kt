/*
 * Marks a coupon as used for the signed-in customer, sending the given item id as the request's
 * shop cart ID. A null or empty customer id, checked when invoke runs, returns a flow that fails
 * with MissingRequiredFieldException when collected.
 */
package app.usecase.coupon

import api.error.MissingRequiredFieldException
import app.coupon.repository.CouponRepository
import app.coupon3.UseCouponRequest
import app.coupon3.UseCouponResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import user.repository.UserRepository

class UseCouponUseCase(
    private val couponRepository: CouponRepository,
    private val userRepository: UserRepository
) {
    operator fun invoke(foodItemId: Int): Flow<UseCouponResponse> {
        val customerId = userRepository.getUser()?.customerId ?: ""
        if (customerId.isEmpty()) {
            return flow {
                throw MissingRequiredFieldException
            }
        }
        val request = UseCouponRequest(shopCartID = foodItemId)
        return couponRepository.useCoupon(customerId, request)
    }
}
