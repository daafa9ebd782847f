/*
 * Sealed set of process-screen events: the listener goes back, reports checkout success, or opens
 * the failure screen with an optional result.
 */
package com.lanlenia.android.dorbetor.ui.screens.process

import com.lanlenia.android.dorbetor.data.model.ConfirmDorbeTorResult

sealed class ProcessScreenState {
    object NavigateBack : ProcessScreenState()
    object Idle : ProcessScreenState()
    object SuccessResult : ProcessScreenState()
    data class NavigateToFailedScreen(val result: ConfirmDorbeTorResult?) : ProcessScreenState()
}
