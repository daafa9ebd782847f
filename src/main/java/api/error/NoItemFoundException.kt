package api.error

/**
 * Shared Throwable object with a fixed message, reused wherever it is thrown.
 */
object NoItemFoundException : Throwable("No item found from this iteration")
