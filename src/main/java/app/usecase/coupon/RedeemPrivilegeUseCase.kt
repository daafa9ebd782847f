/*
 * Redeems a shop product for the signed-in customer through the redeem repository. A null or empty
 * customer id is caught when invoke runs. The repository is then skipped, and a flow that throws
 * MissingRequiredFieldException on collection is returned instead.
 */
package app.usecase.coupon

import api.error.MissingRequiredFieldException
import app.coupon.repository.RedeemRepository
import app.coupon3.RedeemPrivilegeRequest
import app.coupon3.RedeemPrivilegeResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import user.repository.UserRepository

class RedeemPrivilegeUseCase(
    private val redeemRepository: RedeemRepository,
    private val userRepository: UserRepository
) {
    operator fun invoke(shopProductId: Int): Flow<RedeemPrivilegeResponse> {
        val customerId = userRepository.getUser()?.customerId ?: ""
        if (customerId.isEmpty()) {
            return flow {
                throw MissingRequiredFieldException
            }
        }
        // Redeems a single unit of the given product
        val request = RedeemPrivilegeRequest(1, shopProductId)
        return redeemRepository.redeemPrivilege(customerId, request)
    }
}
