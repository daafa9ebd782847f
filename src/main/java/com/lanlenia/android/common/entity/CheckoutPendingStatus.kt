package com.lanlenia.android.common.entity

import com.lanlenia.android.dorbetor.data.model.ConfirmDorbeTorResult

/**
 * The payment status of an order (v3/tracker/{id}/status), which the e-wallet confirmation reads
 * too: status 96 is still pending, and validation remark "0" a failed payment.
 */
typealias CheckoutPendingStatus = ConfirmDorbeTorResult
