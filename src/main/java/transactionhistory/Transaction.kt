/*
 * Gson-mapped single transaction entry: an amount with its code and unit name, a datetime kept as
 * raw text, an ID, a name and a type. Every field is nullable, so an absent key leaves that field
 * null.
 */
package transactionhistory

import com.google.gson.annotations.SerializedName

data class Transaction(
    @SerializedName(value = "creditAmount")
    val creditAmount: Int?,
    @SerializedName(value = "creditCode")
    val creditCode: String?,
    @SerializedName(value = "creditUnitName")
    val creditUnitName: String?,
    @SerializedName(value = "transactionDatetime")
    val transactionDatetime: String?,
    @SerializedName(value = "transactionID")
    val transactionID: Int?,
    @SerializedName(value = "transactionName")
    val transactionName: String?,
    @SerializedName(value = "transactionType")
    val transactionType: String?
)
