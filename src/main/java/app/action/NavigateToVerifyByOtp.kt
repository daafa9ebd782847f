/*
 * ViewState holding a nullable phoneNumber and a follow-up ViewState, which nextAction returns;
 * OpenLoyaltyRegistration is an alias for it.
 */
package app.action

data class NavigateToVerifyByOtp(
    val phoneNumber: String?,
    val viewState: ViewState,
) : ViewState {
    val nextAction: ViewState
        get() = viewState
}

typealias OpenLoyaltyRegistration = NavigateToVerifyByOtp
