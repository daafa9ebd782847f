/*
 * Throwable wrapper that ties a protocol ErrorMessage to a transaction id. Equality, hashing and
 * the string form use both the id and the wrapped message, so two events match only when their
 * messages are also equal.
 */
package app.sdk.events

public class ProtocolErrorEvent(
    private val transactionId: String,
    public val errorMessage: ErrorMessage
) : Exception() {
    public override fun toString(): String {
        return "ProtocolErrorEvent(transactionId=" + transactionId + ", errorMessage=" + errorMessage + ")"
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProtocolErrorEvent) return false
        if (transactionId != other.transactionId) return false
        if (errorMessage != other.errorMessage) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = transactionId.hashCode()
        result = 31 * result + errorMessage.hashCode()
        return result
    }
}
