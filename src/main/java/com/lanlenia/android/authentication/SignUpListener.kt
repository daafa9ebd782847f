/*
 * Declares the callbacks a sign-up screen raises for back navigation, entered credentials, the
 * submitted form and loading-state changes.
 */
package com.lanlenia.android.authentication

interface SignUpListener {
    fun onNavigateBack()
    fun onCredentialsEntered(username: String?, password: String?)
    fun onSignUpSubmitted(
        name: String?, lastName: String?, email: String?, phoneNo: String?,
        password: String?, birthDate: String, termsChecked: Boolean, passwordChecked: Boolean
    )
    fun onLoadingChanged(isLoading: Boolean)
}
