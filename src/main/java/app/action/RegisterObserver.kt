package app.action

/**
 * Loading has ended.
 */
typealias RegisterObserver = NoOp
