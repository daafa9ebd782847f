/*
 * Makes the card with the given id the default through the credit card repository.
 */
package app.usecase.creditcard

import creditcard.repository.CreditCardRepository

class SetDefaultCreditCardUseCase(private val repository: CreditCardRepository) {
    operator fun invoke(id: String) = repository.setDefaultCreditCard(id)
}
