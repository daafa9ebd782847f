/*
 * Declares the one operation for storing the user's chosen payment method.
 */
package com.lanlenia.android.creditcard

import io.PaymentMethod

interface CreditCardRepository {
    fun setPaymentMethod(payment: PaymentMethod)
}
