package app.action

/**
 * Asks for sign-in under requestCode.
 */
typealias NavigateToSignIn = NavigateToSignInVerifyOtp
