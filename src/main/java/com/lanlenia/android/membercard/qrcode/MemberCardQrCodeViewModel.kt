/*
 * Loads a member card's QR code, along with the server time and expiry that bound its lifetime,
 * and exposes it as screen state together with the formatted countdown text. Each load moves the
 * state through loading, then the code itself, then NoOp once the flow ends.
 */
package com.lanlenia.android.membercard.qrcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.error.ApiErrorException
import app.action.NoOp
import app.action.Refresh
import app.action.ShowLoading
import app.action.ShowQrCode
import app.adapter.FlowProvider
import app.base.BaseViewModel
import app.membercard3.GetMemberCardDetailUseCase
import app.textutil.parseDateTime
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class MemberCardQrCodeViewModel @Inject constructor(
  private val getMemberCardQrCodeUseCase: GetMemberCardDetailUseCase,
  private val dispatchersProvider: FlowProvider
) : BaseViewModel() {

  private val _qrCodeState = MutableLiveData<Refresh>()
  val qrCodeState: LiveData<Refresh> = _qrCodeState

  private val _timerText = MutableLiveData<String>()
  val timerText: LiveData<String> = _timerText

  fun loadQrCode(cardNumber: String) {
    getMemberCardQrCodeUseCase.getMemberCardDetail(cardNumber)
      .flowOn(dispatchersProvider.flow)
      .onStart {
        _qrCodeState.value = ShowLoading()
      }
      .onCompletion {
        // Runs on success and on failure alike, because it sits before catch in the chain.
        _qrCodeState.value = NoOp
      }.catch { e ->
        onError2((e as? ApiErrorException)?.response)
      }
      .onEach {
        // Missing QR data becomes empty strings rather than null.
        _qrCodeState.value = ShowQrCode(
          it.qrCodeData?.qrcode.orEmpty(),
          it.qrCodeData?.serverTime.orEmpty(),
          it.qrCodeData?.qrcodeExpiryDate.orEmpty()
        )
      }
      .launchIn(viewModelScope)
  }

  fun updateTimer(minutes: Int, seconds: Int) {
    // Zero or negative values show "00:00"; otherwise both are padded to two digits, so 4 and 7
    // give "04:07".
    if (minutes <= 0 && seconds <= 0) {
      _timerText.value = "00:00"
    } else {
      _timerText.value = String.format("%02d:%02d", minutes, seconds)
    }
  }

  /**
   * All server timestamps go through this one fixed pattern, and the fragment subtracts two
   * results to size its countdown.
   */
  fun parseDateTime(dateTime: String): Long {
    return parseDateTime(dateTime, "", "yyyy-MM-dd HH:mm:ss")
  }
}
