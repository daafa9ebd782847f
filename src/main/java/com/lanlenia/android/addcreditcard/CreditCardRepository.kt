/*
 * Sets out card operations that report results through callbacks: create a card through the
 * gateway, fetch a card by id, and record the chosen payment method.
 */
package com.lanlenia.android.addcreditcard

import com.lanlenia.android.creditcard.entity.CreditCard
import com.lanlenia.models.ErrorResponse
import io.PaymentMethod

interface CreditCardRepository {
    fun saveCreditCard(creditCard: PaymentMethod)
    fun fetchCreditCard(
        id: String,
        successHandler: (CreditCard) -> Unit,
        failureHandler: (ErrorResponse) -> Unit
    )

    /**
     * success takes Any, so callers must check the type themselves.
     */
    fun createCreditCard(
        cardNumber: String,
        holderName: String,
        month: Int,
        year: Int,
        cvv: String,
        success: (Any) -> Unit,
        failed: (Throwable?) -> Unit
    )
}
