/*
 * Asks the PAM API for the permissions under two fixed consent ids and emits one Boolean, true
 * only if every returned entry is allowed, then completes.
 */
package app.pam.consent

import ai.pams.android.kotlin.ApiConfig
import ai.pams.android.kotlin.consent.ConsentEntry
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class CheckIsPamPermissionAllowed {

    private val consentIds: List<String> = arrayListOf(
        "1xWRvbndSIsqXSX9WBhRrBBcE7o",
        "1xVUc3M4SOZ5OOuiRGiWDm8jSXL",
    )

    operator fun invoke(): Flow<Boolean> = callbackFlow {
        ApiConfig.pamApi.loadConsentPermissions(consentIds) { userConsentPermissions ->
            val entries = arrayListOf<ConsentEntry?>()
            userConsentPermissions.forEach {
                // A missing permission list counts as one entry that is not allowed
                entries.addAll(it.value.entries ?: listOf(null))
            }
            // A null or false entry makes the result false, while an empty result map gives true,
            // because all over an empty list is true.
            val isAllAllowed = entries.all {
                it?.allowed ?: false
            }
            trySend(isAllAllowed)
            channel.close()
        }
        // Keeps the flow open until the callback closes the channel after its single emission.
        awaitClose()
    }
}
