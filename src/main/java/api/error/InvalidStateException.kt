package api.error

/**
 * Exception subclass whose only payload is the message passed in by the caller.
 */
class InvalidStateException(message: String) : Exception(message)
