/*
 * ScreenEvent carrying one Boolean isShow flag; instances are equal when the flags match.
 */
package app.action

data class ShowLoyaltyCard(val isShow: Boolean) : ScreenEvent
