package state

import com.lanlenia.android.dorbetor.data.model.CheckoutDorbeTorWalletResult
import com.lanlenia.android.dorbetor.data.model.ConfirmDorbeTorResult

/**
 * The e-wallet payment being processed: the checkout that started it and the latest confirmation.
 * A confirmation status of 1 means paid and 0 failed; any other status is still pending.
 */
data class ProcessState(
    val checkoutResult: CheckoutDorbeTorWalletResult? = null,
    val confirmResult: ConfirmDorbeTorResult? = null,
) {
    val checkout: CheckoutDorbeTorWalletResult?
        get() = checkoutResult

    val isSuccessful: Boolean
        get() = confirmResult?.status == 1

    val isFailed: Boolean
        get() = confirmResult?.status == 0
}
