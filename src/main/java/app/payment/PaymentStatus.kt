package app.payment

import com.google.gson.annotations.SerializedName

/**
 * The outcome of a club-card payment; any other status from the API reads as null, a payment
 * still in progress.
 */
enum class PaymentStatus {
    @SerializedName("payment_complete") PAYMENT_COMPLETE,
    @SerializedName("payment_fail") PAYMENT_FAIL
}
