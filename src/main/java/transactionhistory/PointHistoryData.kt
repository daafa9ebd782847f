/*
 * Gson-mapped page of transactions with its page number, page size and total page count; missing
 * JSON keys stay null.
 */
package transactionhistory

import com.google.gson.annotations.SerializedName

data class PointHistoryData(
    @SerializedName(value = "pageNo")
    val pageNo: Int?,
    @SerializedName(value = "pageSize")
    val pageSize: Int?,
    @SerializedName(value = "totalPage")
    val totalPage: Int?,
    @SerializedName(value = "transactions")
    val transactions: List<Transaction>?,
)
