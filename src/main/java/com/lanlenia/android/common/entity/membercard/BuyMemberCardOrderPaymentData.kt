package com.lanlenia.android.common.entity.membercard

import ze.c_2

/**
 * Keys mix casing: "id" is lowercase while the others are capitalized.
 */
data class BuyMemberCardOrderPaymentData(
    @c_2("OrderID") val orderId: Long?,
    @c_2("Status") val status: Int?,
    @c_2("ErrorMessage") val errorMessage: String?,
    @c_2("PaymentType") val paymentType: String?,
    @c_2("CreatedDate") val createdDate: String?,
    @c_2("id") val id: Int?,
)
