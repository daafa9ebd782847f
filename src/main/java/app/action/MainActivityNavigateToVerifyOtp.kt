package app.action

/**
 * Result holding a nullable phoneNumber, so null is a valid value; there is no default.
 */
data class MainActivityNavigateToVerifyOtp(
    val phoneNumber: String?,
) : Result
