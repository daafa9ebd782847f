package com.lanlenia.android.dorbetor.ui.screens.process

import com.lanlenia.android.dorbetor.data.model.CheckoutDorbeTorWalletResult

/**
 * What reaches the e-wallet processing screen: the wallet's checkout result.
 */
sealed class ProcessIntent {
    data class ResultReceived(val result: CheckoutDorbeTorWalletResult) : ProcessIntent()
}
