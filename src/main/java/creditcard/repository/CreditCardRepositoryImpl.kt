/*
 * Implements the card operations over PizzaApi, wrapping each call in flowTransform. Delete and
 * set-default check the response themselves and turn a non-success status into ApiErrorException
 * carrying its code and message.
 */
package creditcard.repository

import api.PizzaApi
import api.error.ApiErrorException
import app.extensions.flowTransform
import com.lanlenia.android.creditcard.entity.CreditCard
import com.lanlenia.models.ErrorResponse
import kotlinx.coroutines.flow.Flow

class CreditCardRepositoryImpl(private val appApi: PizzaApi) : CreditCardRepository {

    /**
     * The list and default-card reads hand the API result straight to flowTransform, with no
     * status check here.
     */
    override fun getCreditCardList(): Flow<List<CreditCard>> = flowTransform { appApi.getCards() }

    override fun deleteCreditCard(id: String): Flow<Unit> = flowTransform {
        val response = appApi.deleteCreditCard(id)
        if (!response.isSuccessful) {
            throw ApiErrorException(ErrorResponse(response.code(), response.message()))
        }
    }

    override fun setDefaultCreditCard(id: String): Flow<Unit> = flowTransform {
        val response = appApi.setDefaultCard(id)
        if (!response.isSuccessful) {
            throw ApiErrorException(ErrorResponse(response.code(), response.message()))
        }
    }

    override fun getDefaultCreditCard(): Flow<CreditCard> = flowTransform { appApi.fetchDefaultCard() }
}
