package com.lanlenia.android.dorbetor.ui.screens.failed

/**
 * A one-off event emitted by [FailedViewModel]
 */
internal sealed class FailedEvent {

    /**
     * Emitted for RetryIntent; no request is repeated here.
     */
    object DismissEvent : FailedEvent()

    object ConfirmEvent : FailedEvent()

}
