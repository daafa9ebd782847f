package app.action

/**
 * An interface with no members, the type of a screen's events; implemented by NoOp, ShowLoading and others.
 */
interface Dialog2
