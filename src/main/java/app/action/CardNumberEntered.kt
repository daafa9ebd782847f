package app.action

/**
 * A member card number was scanned or typed.
 */
data class CardNumberEntered(
    val cardNumber: String
) : UiEvent

typealias CardNumberUiEvent = CardNumberEntered
