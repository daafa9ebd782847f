/*
 * Implements LoyaltyRepository by passing the PizzaApi loyalty profile call for the given customer
 * through flowTransform, which builds the returned Flow.
 */
package app.loyalty.repository

import api.PizzaApi

import app.extensions.flowTransform

import com.lanlenia.android.menu.entity.LoyaltyResult

import kotlinx.coroutines.flow.Flow

class LoyaltyRepositoryImpl(
    private val api : PizzaApi
) : LoyaltyRepository {
    override fun fetchLoyaltyProfile(customerId: String): Flow<LoyaltyResult> {
        return flowTransform { api.getLoyaltyProfile(customerId) }
    }

}
