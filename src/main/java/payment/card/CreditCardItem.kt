/*
 * Card list entry wrapping an optional card, compared by that card alone.
 */
package payment.card

import com.lanlenia.android.creditcard.entity.CreditCard

class CreditCardItem(val card: CreditCard?) : CardItemBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditCardItem) return false

        return card == other.card
    }

    override fun hashCode(): Int {
        // Zero for a null card, so two items without cards are equal and hash alike.
        return card?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Cards(items=$card)"
    }
}
