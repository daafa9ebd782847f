/*
 * Returns the repository's expiry-point flow for the current user's customer id.
 */
package points

import api.error.MissingRequiredFieldException
import com.lanlenia.android.menu.entity.LoyaltyResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import points.repository.PointsRepository
import user.repository.UserRepository

class GetExpiryPointUseCase constructor(
    private val pointsRepository: PointsRepository,
    private val userRepository: UserRepository
) {
    operator fun invoke(): Flow<LoyaltyResult> {
        val customerId = userRepository.getUser()?.customerId ?: ""
        return if (customerId.isEmpty()) {
            // A missing user or id yields a flow that throws MissingRequiredFieldException on
            // collection, so the collector's catch sees the error rather than the caller of
            // invoke.
            flow { throw MissingRequiredFieldException }
        } else {
            pointsRepository.getExpiryPoint(customerId)
        }
    }
}
