package app.action

/**
 * Opens the page at url.
 */
typealias OpenWebView = OpenCrossedBrandGameWebView
