/*
 * Loads the earn-point QR code and reports its progress to the screen as loading, data and
 * completion actions. getQrEarnPoint runs the use case's flow on the provider's dispatcher and
 * emits ShowLoading on start, DataLoaded for each non-null item and NoOp on completion. A failure
 * is passed to onError2, along with the API response when the failure is an ApiErrorException. The
 * fragment parses times through parseDateTimeMillis and feeds its timer ticks back through
 * updateCountdown, which publishes the text it displays.
 */
package com.lanlenia.android.points.earnpoint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.error.ApiErrorException
import app.action.DataLoaded
import app.action.Dialog2
import app.action.NoOp
import app.action.ShowLoading
import app.adapter.FlowProvider
import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.textutil.parseDateTime
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import points.GetEarnPointQrCodeUseCase

@HiltViewModel
class EarnPointViewModel @Inject constructor(
    private val getEarnPointQrCodeUseCase: GetEarnPointQrCodeUseCase,
    private val firebaseEventTracker: EcommerceAnalytics,
    private val dispatchersProvider: FlowProvider,
) : BaseViewModel() {
    private val _qrCodeLiveData = SingleLiveEvent<Dialog2>()
    val qrCodeLiveData: LiveData<Dialog2> = _qrCodeLiveData
    private val _timerTextLiveData = MutableLiveData<String>()
    val timerTextLiveData: LiveData<String> = _timerTextLiveData

    fun getQrEarnPoint() {
        // flowOn only moves the upstream work, so the LiveData assignments below run in
        // viewModelScope. Each call starts a separate collection, and earlier collections are not
        // cancelled here.
        getEarnPointQrCodeUseCase()
            .flowOn(dispatchersProvider.flow)
            .onStart { _qrCodeLiveData.value = ShowLoading() }
            .onCompletion { _qrCodeLiveData.value = NoOp }
            .catch { throwable ->
                onError2((throwable as? ApiErrorException)?.response)
            }
            .onEach { data ->
                if (data != null) {
                    // Null items are dropped, so the screen only ever receives real data.
                    _qrCodeLiveData.value = DataLoaded(data)
                }
            }
            .launchIn(viewModelScope)
    }

    fun updateCountdown(hours: Int, minutes: Int) {
        // Zero or negative values, such as 0 hours and 0 minutes, both show "00:00".
        if (hours <= 0 && minutes <= 0) {
            _timerTextLiveData.value = "00:00"
        } else {
            // Pads to at least two digits without truncating, so hours 1 and minutes 5 give
            // "01:05" and hours 123 gives "123".
            val formatTimeComponent = { value: Int -> value.toString().padStart(2, '0') }
            val formattedTime = "${formatTimeComponent(hours)}:${
                formatTimeComponent(minutes)
            }"
            _timerTextLiveData.value = formattedTime
        }
    }

    /**
     * Server time and expiry are parsed with the same pattern, so the fragment can subtract one
     * from the other directly.
     */
    fun parseDateTimeMillis(dateTime: String): Long = parseDateTime(dateTime,
        "",
        "yyyy-MM-dd HH:mm:ss"
    )

    fun trackScreen(screenClass: String) {
        // The screen name is fixed, and only the class name passed in from onResume varies.
        firebaseEventTracker.trackScreenView("Earn Point QR", screenClass)
    }
}
