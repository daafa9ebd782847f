package app.action

/**
 * An interface with no members, the type of a screen's events; implemented by DismissAll, EmptyResult, MainActivityNavigateToSignInVerifyOtp and others.
 */
interface Result
