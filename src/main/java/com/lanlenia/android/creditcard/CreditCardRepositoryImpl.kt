/*
 * Stores the chosen payment method by handing it straight to the user session, without making any
 * network call.
 */
package com.lanlenia.android.creditcard

import api.PizzaApi as ApiService
import app.user.UserSession
import io.PaymentMethod

class CreditCardRepositoryImpl(
    private val api: ApiService,
    private val userManager: UserSession
) : CreditCardRepository {

    override fun setPaymentMethod(payment: PaymentMethod) {
        userManager.setPaymentMethod(payment)
    }

}
