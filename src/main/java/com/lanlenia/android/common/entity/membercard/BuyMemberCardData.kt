package com.lanlenia.android.common.entity.membercard

import ze.c_2

/**
 * Every field is nullable, so callers must null-check each before use.
 */
data class BuyMemberCardData(
    @c_2("OrderNumber") val orderNumber: Long?,
    @c_2("Total") val total: Int?,
    @c_2("PaymentMethod") val paymentMethod: String?,
    @c_2("PaymentUri") val paymentUri: String?,
)
