package app.action

import payment.card.CardItemBase

/**
 * The card list after a load that found no card or failed.
 */
data class ShowCardList(
    val cards: List<CardItemBase>
) : Shortcut

typealias FilteredCardsLoaded = ShowCardList
