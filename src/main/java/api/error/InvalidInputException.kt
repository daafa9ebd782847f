package api.error

/**
 * Plain Exception subclass carrying only the caller's message, with no cause attached.
 */
class InvalidInputException(message: String) : Exception(message)
