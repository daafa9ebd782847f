package app.action

/**
 * Opens the member card scanner.
 */
object OpenScanMemberCard : Action, ViewState
