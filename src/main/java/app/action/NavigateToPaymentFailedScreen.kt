package app.action

/**
 * Error whose errorMessage is an empty string when it is constructed without arguments.
 */
data class NavigateToPaymentFailedScreen(val errorMessage: String = "") : Error
