// Stand-in for the 3-D Secure SDK's protocol enums (the payment gateway SDK is not served by any
// registry; the tree holds only pieces of it).
package app.sdk.model

/** The protocol's error codes, one per SDKProtocolException factory. */
enum class ErrorCode {
    InvalidTransactionId,
    UnrecognisedMessage,
    UnsupportedVersion,
    InvalidElement,
    MissingElement,
    CriticalExtension,
    DecryptionFailure,
    TransactionTimeout
}

/** Which part of the protocol found an error. */
enum class ErrorComponent { THREE_DS_SDK }

enum class MessageType { ERROR, CHALLENGE_RESPONSE }

/** The outcomes a challenge ends with: authenticated or not. */
enum class TransactionStatus { Y, N }
