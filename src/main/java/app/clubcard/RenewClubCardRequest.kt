/*
 * Request body for renewing a club card; Gson writes each property under its @SerializedName key,
 * so renaming a property is harmless but changing an annotation string changes the JSON sent.
 */
package app.clubcard

import com.google.gson.annotations.SerializedName

/**
 * All properties are private and nullable; values go in only through the constructor.
 */
data class RenewClubCardRequest(
    @SerializedName("Language")
    private val language: String?,

    @SerializedName("PaymentID")
    private val paymentID: String?,

    @SerializedName("PaymentMethod")
    private val paymentMethod: String?,

    @SerializedName("PaymentNote")
    private val paymentNote: String?,

    @SerializedName("PaymentUserID")
    private val paymentUserID: String?,

    @SerializedName("Platform")
    private val platform: String?,

    @SerializedName("ProductId")
    private val productId: Int?,

    @SerializedName("ReferenceCardNo")
    private val referenceCardNo: String?,

    @SerializedName("Total")
    private val total: Int?,

    @SerializedName("TransactionId")
    private val transactionId: String?,

    @SerializedName("DorbeTorPhone")
    private val dorbeTorPhone: String?
)
