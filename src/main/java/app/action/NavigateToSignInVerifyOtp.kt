/*
 * Carries an Int requestCode and can stand as either an Action or a ViewState.
 */
package app.action

data class NavigateToSignInVerifyOtp(val requestCode: Int) : Action, ViewState
