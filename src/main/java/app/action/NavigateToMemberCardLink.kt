package app.action

/**
 * Action carrying cardNumber and expiryDate as non-null Strings; two instances are equal only when
 * both fields match.
 */
data class NavigateToMemberCardLink(
    val cardNumber: String,
    val expiryDate: String,
) : Action
