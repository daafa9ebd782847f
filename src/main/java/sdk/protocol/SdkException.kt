package sdk.protocol

/**
 * A common exception than can be thrown and handled by other modules of the SDK.
 *
 * @param message Human-readable, specific and technical information describing the error.
 * @param cause Root cause if available.
 */
class SdkException(
    message: String,
    cause: Throwable? = null
) : Exception(message, cause)
