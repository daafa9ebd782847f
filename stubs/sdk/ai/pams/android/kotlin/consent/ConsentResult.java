// Stand-in for the consent SDK's consent-message result (the SDK is not served by any registry):
// either the message or the error that the consent server gave for its id.
package ai.pams.android.kotlin.consent;

public sealed interface ConsentResult permits ConsentMessage, ConsentMessageError {
}
