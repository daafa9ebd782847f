package app.action

/**
 * An interface with no members, the type of a screen's events; implemented by CancelAction, ConfirmAction, DismissAll and others.
 */
interface Action
