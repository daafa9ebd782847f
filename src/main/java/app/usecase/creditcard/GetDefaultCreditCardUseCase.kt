/*
 * Returns the default credit card flow from the repository unchanged.
 */
package app.usecase.creditcard

import creditcard.repository.CreditCardRepository

class GetDefaultCreditCardUseCase(private val repository: CreditCardRepository) {
    operator fun invoke() = repository.getDefaultCreditCard()
}
