// Stand-in for the 3-D Secure SDK's challenge identifiers (the payment gateway SDK is not served by
// any registry).
package co.solvilix.android.threeds.data.models

class ChallengeInformation(
    val messageVersion: String,
    val threeDSServerTransID: String,
    val acsTransID: String,
    val sdkTransID: String
)
