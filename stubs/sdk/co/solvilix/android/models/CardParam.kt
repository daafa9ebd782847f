// Stand-in for the payment gateway SDK's card details (the SDK is not served by any registry).
package co.solvilix.android.models

class CardParam(
    val name: String,
    val number: String,
    val expirationMonth: Int,
    val expirationYear: Int,
    val securityCode: String
)
