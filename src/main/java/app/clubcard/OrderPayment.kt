package app.clubcard

import json.JsonFieldName

/**
 * All fields are private and nullable; the "id" key is lowercase, unlike the PascalCase others.
 */
data class OrderPayment(
    @JsonFieldName("CreatedDate")
    private val createdDate: String?,

    @JsonFieldName("ErrorMessage")
    private val errorMessage: Any?,

    @JsonFieldName("id")
    private val id: Int?,

    @JsonFieldName("OrderID")
    private val orderID: Long?,

    @JsonFieldName("PaymentType")
    private val paymentType: String?,

    @JsonFieldName("Status")
    private val status: Int?
)
