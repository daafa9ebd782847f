package app.action

import app.clubcard.CardItemState

/**
 * The member cards, one tab each.
 */
internal data class SetupTabs(
    val items: List<CardItemState>
) : Cart2
