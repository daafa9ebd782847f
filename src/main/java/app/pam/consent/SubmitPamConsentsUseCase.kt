/*
 * Loads the consent details for two fixed ids and applies each message's permissions to
 * PamFcmManager with the given allow flag. It then submits the messages and emits a single Unit
 * once the submit callback fires, closing the flow.
 */
package app.pam.consent

import com.lanlenia.android.common.thirdparty.PamFcmManager
import ai.pams.android.kotlin.ApiConfig
import ai.pams.android.kotlin.consent.ConsentMessage
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SubmitPamConsentsUseCase {

    private val consentIds: List<String> = arrayListOf(
        "1xWRvbndSIsqXSX9WBhRrBBcE7o",
        "1xVUc3M4SOZ5OOuiRGiWDm8jSXL",
    )

    private fun applyConsentMessage(message: ConsentMessage, allow: Boolean) {
        // Only messages whose id is one of the requested ids reach PamFcmManager.
        if (consentIds.contains(message.messageId)) {
            message.permissions.forEach { entry ->
                PamFcmManager.instance.applyConsent(entry, allow)
            }
        }
    }

    operator fun invoke(allow: Boolean): Flow<Unit> = callbackFlow {
        ApiConfig.pamApi.loadConsentDetails(consentIds) { consentMessageMap ->
            val messages = consentMessageMap.values.map {
                // Values that are not ConsentMessage become null; they are skipped locally but
                // still passed to submitConsents.
                it as? ConsentMessage
            }
            messages.forEach { message ->
                if (message != null) {
                    applyConsentMessage(message, allow)
                }
            }
            ApiConfig.pamApi.submitConsents(messages) { _, _ ->
                trySend(Unit)
                channel.close()
            }
        }
        awaitClose()
    }
}
