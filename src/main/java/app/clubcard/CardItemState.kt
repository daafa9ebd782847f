package app.clubcard

/**
 * Sealed parent of CardItem and NoCard, so a when over it can be checked for exhaustiveness.
 */
sealed class CardItemState
