package app.action

/**
 * The user has a member card to use.
 */
object ShowMemberCard : Action, ViewState

typealias ShowUseCard = ShowMemberCard
