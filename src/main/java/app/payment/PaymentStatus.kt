package app.payment

/**
 * The outcome of a club-card payment, by its name in the API; any other status reads as null, a
 * payment still in progress.
 */
enum class PaymentStatus {
    PAYMENT_COMPLETE,
    PAYMENT_FAIL
}
