package app.action

/**
 * An interface with no members, the type of a screen's events; implemented by EmptyBanner, NoOp, ShowLoading and others.
 */
interface Banner2
