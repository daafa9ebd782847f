package com.lanlenia.android.common.entity.membercard

import ze.c_2

/**
 * The first six fields are non-null; the last four may be null. Key "paymentID" starts lowercase.
 */
data class BuyMemberCardRequest(
    @c_2("TransactionId") val transactionId: String,
    @c_2("PaymentMethod") val paymentMethod: String,
    @c_2("Platform") val platform: String,
    @c_2("Language") val language: String,
    @c_2("Total") val total: Int,
    @c_2("ProductId") val productId: Int,
    @c_2("PaymentNote") val paymentNote: String?,
    @c_2("PaymentUserID") val paymentUserId: String?,
    @c_2("paymentID") val paymentId: String?,
    @c_2("DorbeTorPhone") val dorbeTorPhone: String?
)
