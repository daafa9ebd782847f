package transactionhistory

import json.JsonFieldName

/**
 * JSON keys come from JsonFieldName, so Kotlin property names can change; transactionDatetime
 * stays an unparsed string.
 */
data class Transaction(
    @JsonFieldName(value = "creditAmount")
    val creditAmount: Int?,
    @JsonFieldName(value = "creditCode")
    val creditCode: String?,
    @JsonFieldName(value = "creditUnitName")
    val creditUnitName: String?,
    @JsonFieldName(value = "transactionDatetime")
    val transactionDatetime: String?,
    @JsonFieldName(value = "transactionID")
    val transactionID: Int?,
    @JsonFieldName(value = "transactionName")
    val transactionName: String?,
    @JsonFieldName(value = "transactionType")
    val transactionType: String?
)
