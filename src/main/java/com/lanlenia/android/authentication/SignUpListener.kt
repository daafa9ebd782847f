package com.lanlenia.android.authentication

/**
 * Screen callbacks; onSignUpSubmitted carries marketingOptIn, which the view model does not hold.
 */
interface SignUpListener {
    fun onNavigateBack()
    fun onCredentialsEntered(email: String, phoneNumber: String)
    fun onSignUpSubmitted(
        firstName: String, lastName: String, email: String, phoneNumber: String,
        password: String, dateOfBirth: String, termsAccepted: Boolean, marketingOptIn: Boolean
    )
    fun onLoadingChanged(isLoading: Boolean)
}
