/*
 * Drives the failed screen from empty view data: a retry intent becomes a one-off dismiss event,
 * and a reason intent stores its result in the current view data.
 */
package com.lanlenia.android.dorbetor.ui.screens.failed

import androidx.lifecycle.viewModelScope
import app.core.BaseViewModel
import app.core.UiState
import failed.FailedViewData
import kotlinx.coroutines.launch

internal class FailedViewModel : BaseViewModel<FailedViewData, FailedEvent>() {

    init {
        stateHolder.value = UiState.Success(FailedViewData())
    }

    fun setIntent(intent: FailedIntent) {
        when (intent) {
            FailedIntent.RetryIntent -> {
                viewModelScope.launch {
                    eventChannel.send(FailedEvent.DismissEvent)
                }
            }
            is FailedIntent.OnSetupDorbeTorReason -> {
                launchRequest {
                    // If currentData is null, the copy is skipped and the success state holds null
                    // data.
                    stateHolder.value =
                        UiState.Success(
                            currentData?.copy(confirmDorbeTorResult = intent.dorbeTorReason)
                        )
                }
            }
        }
    }

}
