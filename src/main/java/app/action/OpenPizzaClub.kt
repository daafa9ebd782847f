package app.action

/**
 * Opens the pizza club.
 */
object OpenPizzaClub : Action, ViewState
