/*
 * Gson-mapped response envelope holding a status code, an HTTP status, a message and the paged
 * transaction data.
 */
package transactionhistory

import com.google.gson.annotations.SerializedName

data class PointHistory(
    @SerializedName(value = "code")
    val code: Int?,
    @SerializedName(value = "data")
    val `data`: PointHistoryData?,
    @SerializedName(value = "httpStatus")
    val httpStatus: Int?,
    @SerializedName(value = "message")
    val message: String?
)
