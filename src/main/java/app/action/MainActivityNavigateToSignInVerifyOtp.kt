package app.action

/**
 * Result carrying only an Int requestCode; as a data class it gets value equality and copy.
 */
data class MainActivityNavigateToSignInVerifyOtp(
    val requestCode: Int
) : Result
