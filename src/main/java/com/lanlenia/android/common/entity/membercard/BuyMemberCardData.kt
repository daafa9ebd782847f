/*
 * Holds a member card purchase result read by Gson; any JSON key that is absent leaves its
 * property null.
 */
package com.lanlenia.android.common.entity.membercard

import com.google.gson.annotations.SerializedName

data class BuyMemberCardData(
    @SerializedName("OrderNumber") val orderNumber: Long?,
    @SerializedName("Total") val total: Int?,
    @SerializedName("PaymentMethod") val paymentMethod: String?,
    @SerializedName("PaymentUri") val paymentUri: String?,
)
