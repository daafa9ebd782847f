package app.action

/**
 * The user has no member card yet.
 */
object ShowNoMemberCard : Action, ViewState

typealias ShowAddMemberCard = ShowNoMemberCard
