/*
 * Confirms a checkout transaction and keeps asking until it settles. A received result is stored
 * and confirmed by its id; each successful reply is stored, and the updated state's flags decide
 * between a failure event, a success event, or another confirmation by order id 5 seconds later on
 * the main looper. At most one retry is queued, and it is removed on a final answer or when the
 * model is cleared.
 */
package com.lanlenia.android.dorbetor.ui.screens.process

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.core.BaseViewModel
import app.core.ConsumableEvent
import app.core.UiState
import app.livedata.ResultState
import state.ProcessState
import usecase.ConfirmTrueMoneyUseCase

class ProcessViewModel(
    private val confirmDorbeTorTransactionUseCase: ConfirmTrueMoneyUseCase
) : BaseViewModel<ProcessState, ProcessScreenState>() {

    init {
        // Seeds an empty ProcessState wrapped in Success before any intent arrives.
        stateHolder.value = UiState.Success(ProcessState())
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val timeoutMillis = 5000L
    private val timeoutRunnable = Runnable { onTimeout() }

    private fun onTimeout() {
        // Retries use the orderId of the last confirmation reply, not the checkout id; with no
        // reply stored, nothing is sent.
        val confirmDorbeTorResult = stateHolder.value.unwrap()?.confirmResult
        confirmDorbeTorResult?.let { onConfirmDorbeTorTransaction(it.orderId.toString()) }
    }

    // Asks for the confirmation again after the delay while the transaction is still pending
    private fun startTimeout() {
        // Removing the old callback first keeps a single retry queued.
        cancelTimeout()
        mainHandler.postDelayed(timeoutRunnable, timeoutMillis)
    }

    override fun onCleared() {
        super.onCleared()
        // Drops any queued retry so it cannot fire after the model is cleared.
        cancelTimeout()
    }

    fun dispatch(intent: ProcessIntent) {
        when (intent) {
            is ProcessIntent.ResultReceived -> {
                stateHolder.value = UiState.Success(
                    currentData?.copy(checkoutResult = intent.result)
                )
                onConfirmDorbeTorTransaction(intent.result.id.toString())
            }
        }
    }

    private fun onConfirmDorbeTorTransaction(id: String) = launchRequest {
        when (val response = confirmDorbeTorTransactionUseCase.execute(id)) {
            is ResultState.Success -> {
                Log.i("response true money", response.data.toString())
                stateHolder.value = UiState.Success(
                    currentData?.copy(confirmResult = response.data)
                )
                // Reads back the state just set, so the flags reflect this reply.
                val currentState = state.value.unwrap()
                if (currentState?.isFailed == true) {
                    cancelTimeout()
                    eventChannel.send(
                        ProcessScreenState.NavigateToFailedScreen(
                            response.data
                        )
                    )
                } else if (currentState?.isSuccessful == true) {
                    cancelTimeout()
                    eventChannel.send(ProcessScreenState.SuccessResult)
                } else {
                    startTimeout()
                }
            }
            is ResultState.Error -> {
                // Errors keep the current data and queue no retry.
                stateHolder.value = UiState.Error(
                    currentData, ConsumableEvent(Exception(response.errorResponse?.message))
                )
            }
            else -> {}
        }
    }

    private fun cancelTimeout() {
        mainHandler.removeCallbacks(timeoutRunnable)
    }
}
