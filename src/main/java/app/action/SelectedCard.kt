package app.action

/**
 * The card chosen to pay for a club card, shown by its last digits; cardId is message.
 */
data class SelectedCard(
    val message: String
) : Message, Status2 {
    val cardId: String
        get() = message
}

typealias CardSelected = SelectedCard

typealias ShowSelectError = SelectedCard

typealias ShowSelectedCard = SelectedCard
