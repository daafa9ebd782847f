package app.action

/**
 * Asks for sign-in under requestCode.
 */
typealias OpenAuthentication = NavigateToSignInVerifyOtp
