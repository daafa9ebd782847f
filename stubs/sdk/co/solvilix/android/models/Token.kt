// Stand-in for the payment gateway SDK's card token (the SDK is not served by any registry). The
// request builder posts the card details to the vault endpoint's tokens path; Client sends it to the
// gateway URL that the setting names, never to the real gateway.
package co.solvilix.android.models

import co.solvilix.android.api.Endpoint
import co.solvilix.android.api.ModelBuilder
import co.solvilix.android.api.SolvilixRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class Token(val id: String, val used: Boolean, val lastDigits: String?) : Model {

    class CreateTokenRequestBuilder(private val card: CardParam) {
        fun build(): SolvilixRequest<Token> {
            val body = JSONObject().put(
                "card", JSONObject()
                    .put("name", card.name)
                    .put("number", card.number)
                    .put("expiration_month", card.expirationMonth)
                    .put("expiration_year", card.expirationYear)
                    .put("security_code", card.securityCode)
            )
            return SolvilixRequest(
                "POST",
                Endpoint.VAULT.newUrlBuilder().addPathSegment("tokens").build(),
                body.toString().toRequestBody("application/json".toMediaType()),
                Token::class.java,
                object : ModelBuilder<Token> {
                    override fun build(json: JSONObject) = Token(
                        json.getString("id"),
                        json.optBoolean("used"),
                        json.optJSONObject("card")?.optString("last_digits")
                    )
                }
            )
        }
    }
}
