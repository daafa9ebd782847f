package app.clubcard

import json.JsonFieldName

/**
 * Only paymentUri is public; the other fields are private and nullable.
 */
data class RenewClubCardData(
    @JsonFieldName("OrderNumber")
    private val orderNumber: Long?,

    @JsonFieldName("PaymentMethod")
    private val paymentMethod: String?,

    @JsonFieldName("PaymentUri")
    val paymentUri: String?,

    @JsonFieldName("Total")
    private val total: Int?
)
