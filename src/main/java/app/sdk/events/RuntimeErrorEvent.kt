/*
 * Throwable runtime error carrying a code and a message, both with defaults so a no-argument
 * instance is valid. Equality and hashing use both fields, so any two default instances compare
 * equal.
 */
package app.sdk.events

public class RuntimeErrorEvent(
    private val errorCode: String = "999",
    public val errorMessage: String = "Runtime Exception"
) : Exception() {
    public override fun toString(): String {
        return "RuntimeErrorEvent(errorCode=" + errorCode + ", errorMessage=" + errorMessage + ")"
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RuntimeErrorEvent) return false
        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = errorCode.hashCode()
        result = 31 * result + errorMessage.hashCode()
        return result
    }
}
