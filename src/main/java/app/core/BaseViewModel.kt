/*
 * Holds a screen's UI state as Compose state and one-off events in a buffered channel.
 * launchRequest runs a suspend block, setting Loading first and Error if the block throws, and
 * keeps the prior data in both states, so the block must set the final state itself.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<T, U> : ViewModel() {

    protected val stateHolder: MutableState<UiState<T>> = mutableStateOf(UiState.Success(null))
    protected val eventChannel: Channel<U> = Channel(capacity = Channel.BUFFERED)
    val state: State<UiState<T>> = stateHolder
    val events: Flow<U> = eventChannel.receiveAsFlow()

    protected val currentData: T? get() = stateHolder.value.unwrap()

    protected fun launchRequest(block: suspend () -> Unit): Job {
        // Captured before launch so that Loading and Error carry the data shown when the request
        // started.
        val data = currentData
        return viewModelScope.launch {
            try {
                stateHolder.value = UiState.Loading(data)
                block()
            } catch (e: CancellationException) {
                // Rethrown so that cancellation is not reported as an Error state.
                throw e
            } catch (e: Exception) {
                stateHolder.value = UiState.Error(data, ConsumableEvent(e))
            }
        }
    }

}
