package sdk.protocol

import app.sdk.model.ErrorCode

/**
 * A common exception than can be thrown and handled by other modules of the SDK.
 *
 * @property errorCode The [ErrorCode] describing the error.
 * @property errorDescription Human-readable descriptions for the error code.
 * @property errorDetail Human-readable, debug-level error information.
 * @property cause Root cause if available.
 * @property message Human-readable, specific and technical information describing the error, if available.
 */
data class SDKProtocolException(
    val errorCode: ErrorCode,
    val errorDescription: String,
    val errorDetail: String,
    override val cause: Throwable? = null,
    override val message: String? = cause?.message ?: errorDescription
) : Exception() {

    /**
     * These factories pair each ErrorCode with fixed description and detail texts. None of them
     * passes a message, so message becomes the cause's message when a cause with a message is
     * given, and otherwise errorDescription. The factories without a cause parameter always get
     * errorDescription as their message. Where a property name is accepted, a null name switches
     * errorDetail to a generic sentence, so the literal "null" never appears. For example,
     * createMissingElementError("acsURL") gives "acsURL is missing.", while
     * createMissingElementError() gives "A required element is missing.". Because this is a data
     * class, two instances with the same code, texts, cause and message compare equal. The message
     * default is computed once when the instance is built.
     */
    companion object {
        /**
         * Default exception which describes the error handling for invalid transaction ID.
         */
        fun createInvalidTransactionIdError() = SDKProtocolException(
            errorCode = ErrorCode.InvalidTransactionId,
            errorDescription = "Transaction ID received is not valid for the receiving component.",
            errorDetail = "The Transaction ID received was invalid."
        )

        /**
         * Default exception which describes the error handling for unrecognized message.
         * @param property Name of the unrecognised part, if known.
         * @param cause Root cause if available.
         */
        fun createUnrecognisedMessageError(property: String? = null, cause: Throwable? = null) =
            SDKProtocolException(
                errorCode = ErrorCode.UnrecognisedMessage,
                errorDescription = "Message not recognised.",
                errorDetail =
                    (if (property != null) "Invalid ${property}." else "Invalid Message for the receiving component."),
                cause = cause
            )

        /**
         * Default exception which describes the error handling for unsupported version.
         */
        fun createUnsupportedVersionError() =
            SDKProtocolException(
                errorCode = ErrorCode.UnsupportedVersion,
                errorDescription = "Message Version Number received is not valid for the receiving component.",
                errorDetail = "Message Version is not supported."
            )

        /**
         * Default exception which describes the error handling for invalid element names and child elements.
         * @param property The invalid data element name.
         * @param cause Root cause if available.
         */
        fun createInvalidElementError(property: String? = null, cause: Throwable? = null) = SDKProtocolException(
            errorCode = ErrorCode.InvalidElement,
            errorDescription = "Data element not in the required format or value is invalid.",
            errorDetail = "$property invalid data element is detected.".takeIf { property != null }
                ?: "Invalid formatted message.",
            cause = cause
        )

        /**
         * Default exception which describes the error handling for missing element names and child elements.
         * @param property The missing data element name.
         * @param cause Root cause if available.
         */
        fun createMissingElementError(property: String? = null, cause: Throwable? = null) = SDKProtocolException(
            errorCode = ErrorCode.MissingElement,
            errorDescription = "A required element is missing from the message.",
            errorDetail = "$property is missing.".takeIf { property != null } ?: "A required element is missing.",
            cause = cause
        )

        /**
         * Default exception which describes the error handling for receipt of a critical extension.
         */
        fun createCriticalExtensionError() = SDKProtocolException(
            errorCode = ErrorCode.CriticalExtension,
            errorDescription = "Critical message extension not recognised.",
            errorDetail = "ID of critical Message Extension was not recognised."
        )

        /**
         * Default exception which describes the error handling for data that could not be decrypted.
         * @param cause Root cause if available.
         */
        fun createDecryptionError(cause: Throwable? = null) = SDKProtocolException(
            errorCode = ErrorCode.DecryptionFailure,
            errorDescription = "Data could not be decrypted by the receiving system due to technical or other reason.",
            errorDetail = "Data could not be decrypted.",
            cause = cause
        )

        /**
         * Default exception which describes a transaction timed-out error handling.
         * @param cause Root cause if available.
         */
        fun createTransactionTimeoutError(cause: Throwable? = null) = SDKProtocolException(
            errorCode = ErrorCode.TransactionTimeout,
            errorDescription = "Transaction timed-out.",
            errorDetail = "Timeout expiry reached for the transaction.",
            cause = cause
        )
    }
}
