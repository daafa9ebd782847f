/*
 * Gson model of the renewal reply's data block.
 */
package app.clubcard

import com.google.gson.annotations.SerializedName

/**
 * Only paymentUri is public for other code to read.
 */
data class RenewClubCardData(
    @SerializedName("OrderNumber")
    private val orderNumber: Long?,

    @SerializedName("PaymentMethod")
    private val paymentMethod: String?,

    @SerializedName("PaymentUri")
    val paymentUri: String?,

    @SerializedName("Total")
    private val total: Int?
)
