package app.action

/**
 * An interface with no members, the type of a screen's events; implemented by NavigateToCouponsCode, NoOp, ShowLoading and others.
 */
interface Intent2
