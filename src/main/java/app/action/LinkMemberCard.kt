package app.action

/**
 * Links a member card to the user.
 */
data class LinkMemberCard(
    val memberId: String,
    val cardId: String
) : Action, ViewState
