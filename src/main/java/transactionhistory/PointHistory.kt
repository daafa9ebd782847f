package transactionhistory

import json.JsonFieldName

/**
 * All fields are nullable, so callers must handle a missing data payload.
 */
data class PointHistory(
    @JsonFieldName(value = "code")
    val code: Int?,
    @JsonFieldName(value = "data")
    val `data`: PointHistoryData?,
    @JsonFieldName(value = "httpStatus")
    val httpStatus: Int?,
    @JsonFieldName(value = "message")
    val message: String?
)
