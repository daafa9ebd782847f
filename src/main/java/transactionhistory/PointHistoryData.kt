package transactionhistory

import json.JsonFieldName

/**
 * One page of results; transactions may be null rather than empty.
 */
data class PointHistoryData(
    @JsonFieldName(value = "pageNo")
    val pageNo: Int?,
    @JsonFieldName(value = "pageSize")
    val pageSize: Int?,
    @JsonFieldName(value = "totalPage")
    val totalPage: Int?,
    @JsonFieldName(value = "transactions")
    val transactions: List<Transaction>?,
)
