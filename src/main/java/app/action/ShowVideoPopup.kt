package app.action

/**
 * Shows the home pop-up that needs no data.
 */
object ShowVideoPopup : Action, ViewState

typealias ShowDefaultPopup = ShowVideoPopup
