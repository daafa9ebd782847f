/*
 * Describes the member card purchase sent to the server; Gson writes each property under its
 * annotated key.
 */
package com.lanlenia.android.common.entity.membercard

import com.google.gson.annotations.SerializedName

/**
 * Only the last four properties accept null, and a default Gson instance leaves null properties
 * out of its output.
 */
data class BuyMemberCardRequest(
    @SerializedName("TransactionId") val transactionId: String,
    @SerializedName("PaymentMethod") val paymentMethod: String,
    @SerializedName("Platform") val platform: String,
    @SerializedName("Language") val language: String,
    @SerializedName("Total") val total: Int,
    @SerializedName("ProductId") val productId: Int,
    @SerializedName("PaymentNote") val paymentNote: String?,
    @SerializedName("PaymentUserID") val paymentUserId: String?,
    @SerializedName("paymentID") val paymentId: String?,
    @SerializedName("DorbeTorPhone") val dorbeTorPhone: String?
)
