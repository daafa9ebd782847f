package app.action

/**
 * Opens the rewards.
 */
object OpenRewards : Action, ViewState
