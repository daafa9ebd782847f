/*
 * Declares card operations as flows: listing cards, deleting a card or making it default by id,
 * and reading the default card.
 */
package creditcard.repository

import com.lanlenia.android.creditcard.entity.CreditCard
import kotlinx.coroutines.flow.Flow

interface CreditCardRepository {

    fun getCreditCardList(): Flow<List<CreditCard>>

    fun deleteCreditCard(id: String): Flow<Unit>

    fun setDefaultCreditCard(id: String): Flow<Unit>

    fun getDefaultCreditCard(): Flow<CreditCard>
}
