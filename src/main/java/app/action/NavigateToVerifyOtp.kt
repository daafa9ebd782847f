/*
 * Action holding a nullable phoneNumber and a follow-up Action, which nextAction returns;
 * OpenLoyaltyWithPhone is an alias for it.
 */
package app.action

data class NavigateToVerifyOtp(
    val phoneNumber: String?,
    val viewState: Action,
) : Action {
    val nextAction: Action
        get() = viewState
}

typealias OpenLoyaltyWithPhone = NavigateToVerifyOtp
