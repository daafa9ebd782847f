/*
 * Gson model of an order-payment record; each JSON key maps to a nullable private property.
 */
package app.clubcard

import com.google.gson.annotations.SerializedName

/**
 * errorMessage is Any?, so it takes whatever JSON shape arrives.
 */
data class OrderPayment(
    @SerializedName("CreatedDate")
    private val createdDate: String?,

    @SerializedName("ErrorMessage")
    private val errorMessage: Any?,

    @SerializedName("id")
    private val id: Int?,

    @SerializedName("OrderID")
    private val orderID: Long?,

    @SerializedName("PaymentType")
    private val paymentType: String?,

    @SerializedName("Status")
    private val status: Int?
)
