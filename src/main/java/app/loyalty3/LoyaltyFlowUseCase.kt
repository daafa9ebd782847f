package app.loyalty3

import app.loyalty.repository.LoyaltyRepository
import com.lanlenia.android.menu.entity.LoyaltyResult
import kotlinx.coroutines.flow.g_2
import user.repository.UserRepository

class LoyaltyFlowUseCase(
    private val loyaltyRepository: LoyaltyRepository,
    private val userRepository: UserRepository
) {
    /**
     * With no user or no customer id, the profile is still fetched, with an empty id.
     */
    fun loadLoyalty(): g_2<LoyaltyResult> =
        loyaltyRepository.fetchLoyaltyProfile(userRepository.getUser()?.customerId.orEmpty())
}
