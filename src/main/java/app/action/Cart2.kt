package app.action

/**
 * An interface with no members, the type of a screen's events; implemented by EmptyCart, NoOp, OpenCamera and others.
 */
interface Cart2
