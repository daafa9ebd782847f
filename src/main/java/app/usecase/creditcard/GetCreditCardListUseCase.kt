/*
 * Emits the credit card list with each non-null card marked as selected exactly when it is the
 * default card, while null entries pass through.
 */
package app.usecase.creditcard

import creditcard.repository.CreditCardRepository
import kotlinx.coroutines.flow.map

class GetCreditCardListUseCase(private val repository: CreditCardRepository) {
    operator fun invoke() = repository.getCreditCardList().map {
        it.map { card ->
            card?.apply {
                isSelected = isDefaultCard
            }
        }
    }
}
