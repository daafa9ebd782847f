/*
 * Loads one privilege's details by id for the signed-in customer, passing the customer id first
 * and then the privilege id to the privilege repository.
 */
package app.usecase.coupon

import api.error.MissingRequiredFieldException
import app.coupon.repository.PrivilegeRepository
import app.coupon3.PrivilegeDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import user.repository.UserRepository

class GetPrivilegeDetailsUseCase(
    private val privilegeRepository: PrivilegeRepository,
    private val userRepository: UserRepository
) {
    operator fun invoke(id: Int): Flow<PrivilegeDetails> {
        val customerId = userRepository.getUser()?.customerId ?: ""
        if (customerId.isEmpty()) {
            // Without a customer id, the flow fails when it is collected.
            return flow { throw MissingRequiredFieldException }
        }
        return privilegeRepository.getPrivilegeDetails(customerId, id)
    }
}
