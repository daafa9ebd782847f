package app.action

/**
 * Loading has ended.
 */
typealias HideLoading = NoOp
