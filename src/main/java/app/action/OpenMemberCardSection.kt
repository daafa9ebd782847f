package app.action

/**
 * Opens the member card section.
 */
object OpenMemberCardSection : Action, ViewState
