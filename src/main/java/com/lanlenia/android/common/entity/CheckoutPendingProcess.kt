package com.lanlenia.android.common.entity

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * An order whose payment was still pending when the user left the check-out, kept so that it can
 * be checked again; createdAt is when its first status arrived.
 */
data class CheckoutPendingProcess(
    val order: Order,
    val status: CheckoutPendingStatus,
    val createdAt: Date,
) {
    fun hasCreatedLessThan3Min(): Boolean = Date().time - createdAt.time < TimeUnit.MINUTES.toMillis(3)
}
