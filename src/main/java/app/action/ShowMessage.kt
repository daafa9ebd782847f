package app.action

/**
 * A flow to open, or a payment page to show: message is the flow name or the page URL.
 */
data class ShowMessage(
    val message: String
) : ScreenEvent, Notice {
    val url: String
        get() = message
}

typealias NavigateToFlow = ShowMessage

typealias ShowWebView = ShowMessage
