/*
 * Supplies a customer's loyalty profile as a Flow of LoyaltyResult.
 */
package app.loyalty.repository

import com.lanlenia.android.menu.entity.LoyaltyResult

import kotlinx.coroutines.flow.Flow

interface LoyaltyRepository {
    fun fetchLoyaltyProfile(customerId : String): Flow<LoyaltyResult>

}
