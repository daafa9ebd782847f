/*
 * Implements the repository by delegation. Card creation goes straight to the payment gateway
 * requester, fetching goes through PizzaApi via ApiCallExecutor, and saving writes the payment
 * method into the user session. No state is kept here.
 */
package com.lanlenia.android.addcreditcard

import api.PizzaApi
import app.extensions.ApiCallExecutor
import app.user.UserSession
import com.lanlenia.android.common.thirdparty.ApiRequester
import com.lanlenia.android.creditcard.entity.AddCreditCardRequest
import com.lanlenia.android.creditcard.entity.CreditCard
import com.lanlenia.models.ErrorResponse
import io.PaymentMethod

class CreditCardRepositoryImpl(
    private val creditCardApi: PizzaApi,
    private val paymentGateway: ApiRequester,
    private val userManager: UserSession
) : CreditCardRepository {
    override fun saveCreditCard(creditCard: PaymentMethod) {
        // The choice lives in the shared UserSession, not in this repository.
        userManager.setPaymentMethod(creditCard)
    }

    override fun fetchCreditCard(
        id: String,
        successHandler: (CreditCard) -> Unit,
        failureHandler: (ErrorResponse) -> Unit
    ) {
        // The id is wrapped in an AddCreditCardRequest and sent to the addCreditCard endpoint. The
        // CreditCard that call yields is what reaches successHandler.
        val creditCard = AddCreditCardRequest(id)
        ApiCallExecutor.execute(creditCardApi.addCreditCard(creditCard), successHandler, failureHandler)
    }

    override fun createCreditCard(
        cardNumber: String,
        holderName: String,
        month: Int,
        year: Int,
        cvv: String,
        success: (Any) -> Unit,
        failed: (Throwable?) -> Unit
    ) {
        // The arguments pass through unchanged and in order. success and failed reach the caller
        // exactly as the gateway invokes them.
        paymentGateway.sendRequest(
            cardNumber, holderName, month, year, cvv, success, failed
        )
    }
}
