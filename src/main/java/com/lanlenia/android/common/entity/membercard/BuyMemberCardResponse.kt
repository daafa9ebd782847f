/*
 * Holds the server reply to a purchase: status, title and detail sit beside the nested purchase
 * and payment objects, each null when missing.
 */
package com.lanlenia.android.common.entity.membercard

import com.google.gson.annotations.SerializedName

data class BuyMemberCardResponse(
    @SerializedName("status") val status: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("detail") val detail: String?,
    @SerializedName("data") val data: BuyMemberCardData?,
    @SerializedName("order_payment") val orderPayment: BuyMemberCardOrderPaymentData?,
)
