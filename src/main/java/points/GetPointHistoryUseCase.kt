/*
 * Returns one page of the current user's point history from the repository, passing page and
 * pageSize through unchanged.
 */
package points

import api.error.MissingRequiredFieldException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import points.repository.PointsRepository
import transactionhistory.PointHistoryResponse
import user.repository.UserRepository

class GetPointHistoryUseCase constructor(
    private val pointsRepository: PointsRepository,
    private val userRepository: UserRepository
) {
    operator fun invoke(page: Int, pageSize: Int): Flow<PointHistoryResponse> {
        val customerId = userRepository.getUser()?.customerId
        return if (customerId.isNullOrEmpty()) {
            // A null or empty id yields a flow that fails with MissingRequiredFieldException on
            // collection. isNullOrEmpty also smart-casts the id to non-null for the else branch.
            flow { throw MissingRequiredFieldException }
        } else
            pointsRepository.getPointHistory(customerId, page, pageSize)
    }
}
