package com.lanlenia.android.dorbetor.ui.screens.failed

import com.lanlenia.android.dorbetor.data.model.ConfirmDorbeTorResult

internal sealed class FailedIntent {

    object RetryIntent : FailedIntent()

    /**
     * Its result replaces confirmDorbeTorResult in the current view data.
     */
    data class OnSetupDorbeTorReason(val dorbeTorReason: ConfirmDorbeTorResult):FailedIntent()
}
