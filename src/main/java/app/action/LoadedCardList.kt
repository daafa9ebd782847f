package app.action

import payment.card.CardItemBase

/**
 * The saved cards, when there are some.
 */
data class LoadedCardList(
    val cards: List<CardItemBase>
) : Shortcut

typealias CardsLoaded = LoadedCardList
