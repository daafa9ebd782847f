package app.action

/**
 * Action carrying a nullable url String, so null is accepted when it is constructed.
 */
data class OpenCrossedBrandGameWebView(val url: String?) : Action
