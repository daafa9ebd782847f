package api.error

/**
 * Single shared Throwable with a fixed message; every throw reuses this object.
 */
object MissingRequiredFieldException : Throwable("MISSING_REQUIRED_FIELD")
