package app.action

import payment.card.CardItemBase

/**
 * The card list after the default card changed.
 */
data class UpdateCardList(
    val cards: List<CardItemBase>
) : Shortcut

typealias CardsUpdated = UpdateCardList
