/*
 * Value object pairing an SDK transaction id with its final status; equals, hashCode and toString
 * all use both fields, so two events with the same pair compare equal and hash alike.
 */
package app.sdk.events

import app.sdk.model.TransactionStatus

public class CompletionEvent(
    private val sdkTransactionId: String,
    private val transactionStatus: TransactionStatus
) {
    public override fun toString(): String {
        return "CompletionEvent(sdkTransactionId=" + sdkTransactionId + ", transactionStatus=" + transactionStatus + ")"
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompletionEvent) return false
        if (sdkTransactionId != other.sdkTransactionId) return false
        if (transactionStatus != other.transactionStatus) return false
        return true
    }

    /**
     * Hashes the same two fields that equals compares.
     */
    public override fun hashCode(): Int {
        var result = sdkTransactionId.hashCode()
        result = 31 * result + transactionStatus.hashCode()
        return result
    }
}
