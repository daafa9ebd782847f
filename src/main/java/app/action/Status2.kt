package app.action

/**
 * An interface with no members, the type of a screen's events; implemented by NoOp, ShowError, ShowLoading and others.
 */
interface Status2
