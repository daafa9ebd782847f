/*
 * Callback for the outcome of a challenge: a result, an error, cancellation, a request or a
 * timeout.
 */
package app.security

import app.sdk.events.CompletionEvent
import app.sdk.events.ProtocolErrorEvent
import app.sdk.events.RuntimeErrorEvent

interface ChallengeCallback {

    fun onResult(event: ProtocolErrorEvent)
    fun onError(event: RuntimeErrorEvent)
    fun onCancel()
    fun onRequest(event: CompletionEvent)
    fun onTimeout()
}
