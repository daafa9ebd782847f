/*
 * Holds the order payment record that Gson reads from a member card purchase reply.
 */
package com.lanlenia.android.common.entity.membercard

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys by exact case, so "id" and "OrderID" fill separate properties.
 */
data class BuyMemberCardOrderPaymentData(
    @SerializedName("OrderID") val orderId: Long?,
    @SerializedName("Status") val status: Int?,
    @SerializedName("ErrorMessage") val errorMessage: String?,
    @SerializedName("PaymentType") val paymentType: String?,
    @SerializedName("CreatedDate") val createdDate: String?,
    @SerializedName("id") val id: Int?,
)
