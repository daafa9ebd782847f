package app.action

/**
 * Opens the member cards.
 */
object OpenMemberCard : Action, ViewState
