/*
 * Gson model of the renewal reply wrapping the data block and order payment.
 */
package app.clubcard

import com.google.gson.annotations.SerializedName

/**
 * Only data is public, so callers reach the payment link as data?.paymentUri.
 */
data class RenewClubCardResponse(
    @SerializedName("data")
    val data: RenewClubCardData?,

    @SerializedName("detail")
    private val detail: String?,

    @SerializedName("order_payment")
    private val orderPayment: OrderPayment?,

    @SerializedName("status")
    private val status: Int?,

    @SerializedName("title")
    private val title: String?
)
