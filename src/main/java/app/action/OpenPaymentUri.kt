package app.action

/**
 * The payment page that authorises a club-card payment.
 */
data class OpenPaymentUri(
    val url: String
) : Message, Status2

typealias PaymentRedirect = OpenPaymentUri

typealias OpenAuthorization = OpenPaymentUri

typealias ShowAuthorizing = OpenPaymentUri
