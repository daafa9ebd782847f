package api.error

/**
 * Singleton RuntimeException with a fixed message, the same instance at each throw.
 */
object NoInternetException :
    RuntimeException("No Internet connection or the connection cannot be established")
