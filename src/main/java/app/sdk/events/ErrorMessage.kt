/*
 * Protocol error message that can also be thrown, since it extends Exception and implements
 * ProtocolMessage. It holds the message type and version that the protocol interface requires,
 * plus optional transaction ids and error details. Besides those two protocol fields, only
 * errorCode, errorDescription and errorDetail are readable from outside. Equality, hashing and the
 * string form all cover the same eleven fields.
 */
package app.sdk.events

import acs.ProtocolMessage
import app.sdk.model.ErrorCode
import app.sdk.model.ErrorComponent
import app.sdk.model.MessageType

public class ErrorMessage(
    public override var messageType: MessageType,

    public override var messageVersion: String,

    private var threeDSServerTransId: String? = null,

    private var acsTransId: String? = null,

    private var dsTransId: String? = null,

    private var sdkTransId: String? = null,

    public var errorCode: ErrorCode? = null,

    private var errorMessageType: MessageType? = null,

    private var errorComponent: ErrorComponent? = null,

    public var errorDescription: String? = null,

    public var errorDetail: String? = null
) : Exception(), ProtocolMessage {

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorMessage) return false
        // messageType, errorMessageType and errorComponent are compared by reference, while every
        // other field is compared with equals.
        if (messageType !== other.messageType) return false
        if (messageVersion != other.messageVersion) return false
        if (threeDSServerTransId != other.threeDSServerTransId) return false
        if (acsTransId != other.acsTransId) return false
        if (dsTransId != other.dsTransId) return false
        if (sdkTransId != other.sdkTransId) return false
        if (errorCode != other.errorCode) return false
        if (errorMessageType !== other.errorMessageType) return false
        if (errorComponent !== other.errorComponent) return false
        if (errorDescription != other.errorDescription) return false
        if (errorDetail != other.errorDetail) return false
        return true
    }

    /**
     * Folds the fields in constructor order with the multiplier 31, so each step is result = 31 *
     * previous + next field hash.
     */
    public override fun hashCode(): Int {
        var result = messageType.hashCode()
        result = 31 * result + messageVersion.hashCode()
        // The id and error fields are nullable; Kotlin's hashCode on a null receiver yields 0, so
        // absent values still add to the hash without throwing.
        result = 31 * result + threeDSServerTransId.hashCode()
        result = 31 * result + acsTransId.hashCode()
        result = 31 * result + dsTransId.hashCode()
        result = 31 * result + sdkTransId.hashCode()
        result = 31 * result + errorCode.hashCode()
        result = 31 * result + errorMessageType.hashCode()
        result = 31 * result + errorComponent.hashCode()
        result = 31 * result + errorDescription.hashCode()
        result = 31 * result + errorDetail.hashCode()
        return result
    }

    /**
     * Lists every field in constructor order, and null fields print as null.
     */
    public override fun toString(): String {
        return "ErrorMessage(messageType=" + messageType + ", messageVersion=" + messageVersion + ", threeDSServerTransID=" + threeDSServerTransId + ", acsTransID=" + acsTransId + ", dsTransID=" + dsTransId + ", sdkTransID=" + sdkTransId + ", errorCode=" + errorCode + ", errorMessageType=" + errorMessageType + ", errorComponent=" + errorComponent + ", errorDescription=" + errorDescription + ", errorDetail=" + errorDetail + ")"
    }
}
