package com.lanlenia.android.common.entity.membercard

import ze.c_2

/**
 * Keys here are lowercase, unlike the capitalized keys of the nested types.
 */
data class BuyMemberCardResponse(
    @c_2("status") val status: Int?,
    @c_2("title") val title: String?,
    @c_2("detail") val detail: String?,
    @c_2("data") val data: BuyMemberCardData?,
    @c_2("order_payment") val orderPayment: BuyMemberCardOrderPaymentData?,
)
