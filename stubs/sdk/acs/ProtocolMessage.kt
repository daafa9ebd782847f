// Stand-in for the 3-D Secure SDK's protocol message type (the payment gateway SDK is not served by
// any registry).
package acs

import app.sdk.model.MessageType

interface ProtocolMessage {
    val messageType: MessageType
    val messageVersion: String
}
