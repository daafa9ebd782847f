/*
 * Turns raw card fields into a Solvilix token request and sends it with a client made from the
 * public key. The SDK's RequestListener is adapted to the two lambdas. A new Client is created on
 * every call.
 */
package com.lanlenia.android.common.thirdparty

import co.solvilix.android.api.Client
import co.solvilix.android.api.RequestListener
import co.solvilix.android.models.CardParam
import co.solvilix.android.models.Token

/**
 * Exchanges card details for an Solvilix token. success receives the Token model and failed receives
 * the error.
 */
class CardTokenizerImpl(private val publickey: String) : ApiRequester {
    override fun sendRequest(
        cardNumber: String,
        holderName: String,
        month: Int,
        year: Int,
        cvv: String,
        success: (Any) -> Unit,
        failed: (error: Throwable) -> Unit
    ) {
        // CardParam takes the holder name before the card number, which is the reverse of this
        // method's parameter order.
        val param = CardParam(holderName, cardNumber, month, year, cvv)
        val request = Token.CreateTokenRequestBuilder(param).build()
        val callback = object : RequestListener<Token> {
            override fun onRequestSucceed(model: Token) {
                success(model)
            }

            override fun onRequestFailed(throwable: Throwable) {
                failed(throwable)
            }
        }
        // Exceptions thrown while building the Client or sending are routed to the same failure
        // callback, so callers see a single error path for synchronous and listener-reported
        // failures.
        try {
            Client(publickey).send(request, callback)
        } catch (e: Exception) {
            callback.onRequestFailed(e)
        }
    }
}
