package app.clubcard

import json.JsonFieldName

/**
 * Every field is private and nullable, so values go in only through the constructor; outside this
 * class they show only in toString, equals and hashCode.
 */
data class RenewClubCardRequest(
    @JsonFieldName("Language")
    private val language: String?,

    @JsonFieldName("PaymentID")
    private val paymentID: String?,

    @JsonFieldName("PaymentMethod")
    private val paymentMethod: String?,

    @JsonFieldName("PaymentNote")
    private val paymentNote: String?,

    @JsonFieldName("PaymentUserID")
    private val paymentUserID: String?,

    @JsonFieldName("Platform")
    private val platform: String?,

    @JsonFieldName("ProductId")
    private val productId: Int?,

    @JsonFieldName("ReferenceCardNo")
    private val referenceCardNo: String?,

    @JsonFieldName("Total")
    private val total: Int?,

    @JsonFieldName("TransactionId")
    private val transactionId: String?,

    @JsonFieldName("DorbeTorPhone")
    private val dorbeTorPhone: String?
)
