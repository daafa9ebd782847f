/*
 * Gives a flow of the current user's loyalty profile, and with no user or no customer id, an empty
 * id is requested.
 */
package app.loyalty3

import app.loyalty.repository.LoyaltyRepository
import com.lanlenia.android.menu.entity.LoyaltyResult
import kotlinx.coroutines.flow.Flow
import user.repository.UserRepository

class LoyaltyFlowUseCase(
    private val loyaltyRepository: LoyaltyRepository,
    private val userRepository: UserRepository
) {
    fun loadLoyalty(): Flow<LoyaltyResult> =
        loyaltyRepository.fetchLoyaltyProfile(userRepository.getUser()?.customerId.orEmpty())
}
