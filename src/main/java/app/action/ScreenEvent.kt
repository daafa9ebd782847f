package app.action

/**
 * An interface with no members, the type of a screen's events; implemented by NoOp, ShowLoading, ShowLoyaltyCard and others.
 */
interface ScreenEvent
