package api.error

/**
 * Joins code and message into one text, e.g. code 404 and "Not found" give "[404] -> Not found".
 */
class ErrorCodeException(code: Int?, message: String?) : Throwable("[$code] -> $message")
