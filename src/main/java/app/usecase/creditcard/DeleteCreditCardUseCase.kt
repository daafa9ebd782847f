/*
 * Deletes the card with the given id through the credit card repository.
 */
package app.usecase.creditcard

import creditcard.repository.CreditCardRepository

class DeleteCreditCardUseCase(private val repository: CreditCardRepository) {
    operator fun invoke(id: String) = repository.deleteCreditCard(id)
}
