/*
 * Holds the fields of a 3-D Secure error message, with the type defaulting to ERROR and every
 * identifier and error field optional. The secondary constructor fills these fields from a
 * challenge's details and a protocol exception.
 */
package threeds.error

import co.solvilix.android.threeds.data.models.ChallengeInformation
import acs.ProtocolMessage
import app.sdk.model.ErrorCode
import app.sdk.model.ErrorComponent
import app.sdk.model.MessageType
import sdk.protocol.SDKProtocolException

data class ErrorMessageParameters(
    override val messageType: MessageType = MessageType.ERROR,
    override val messageVersion: String,
    val threeDSServerTransID: String? = null,
    val dsTransID: String? = null,
    val acsTransID: String? = null,
    val sdkTransID: String? = null,
    val errorCode: ErrorCode? = null,
    val errorMessageType: MessageType? = null,
    val errorComponent: ErrorComponent? = null,
    val errorDescription: String? = null,
    val errorDetail: String? = null
) : ProtocolMessage {

    /**
     * Builds the error for a failed challenge response. The IDs and version come from the
     * challenge, the code and texts from the exception, and the component is always the 3DS SDK.
     * dsTransID stays null.
     */
    constructor(
        challengeInfo: ChallengeInformation,
        exception: SDKProtocolException
    ) : this(
        messageVersion = challengeInfo.messageVersion,
        threeDSServerTransID = challengeInfo.threeDSServerTransID,
        acsTransID = challengeInfo.acsTransID,
        sdkTransID = challengeInfo.sdkTransID,
        errorCode = exception.errorCode,
        errorMessageType = MessageType.CHALLENGE_RESPONSE,
        errorComponent = ErrorComponent.THREE_DS_SDK,
        errorDescription = exception.errorDescription,
        errorDetail = exception.errorDetail
    )
}
