/*
 * Runs member card requests on the provider's dispatcher and turns their lifecycle into Reward
 * states on one LiveData. It also formats a countdown text and parses server date strings. Each
 * request sets ShowLoading when collection begins and a result state per emitted value. It sets
 * NoOp once the flow ends, whether it succeeded or failed. Failures go to onError2.
 */
package com.lanlenia.android.membercard.cards.banner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.error.ApiErrorException
import app.action.EmptyReward
import app.action.NoOp
import app.action.Reward
import app.action.ShowLoading
import app.action.ShowQrCode
import app.adapter.FlowProvider
import app.base.BaseViewModel
import app.membercard3.DeleteMemberCardUseCase
import app.membercard3.GetMemberCardDetailUseCase
import app.textutil.parseDateTime
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class MemberCardBannerViewModel(
    private val deleteMemberCardUseCase: DeleteMemberCardUseCase,
    private val getMemberCardQrCodeUseCase: GetMemberCardDetailUseCase,
    private val dispatchersProvider: FlowProvider

) : BaseViewModel() {

    /**
     * Both request flows write Reward values here in the order loading, result, then NoOp.
     */
    private val mutableState = MutableLiveData<Reward>()
    val state: LiveData<Reward> = mutableState

    private val mutableTimer = MutableLiveData<String>()
    val timer: LiveData<String> = mutableTimer

    var countdown = 0

    fun deleteCard(id: String?) {
        // A null or empty id returns before any state change, so no loading state is shown.
        if (id.isNullOrEmpty()) return //need id to delete
        deleteMemberCardUseCase
            .deleteMemberCard(id)
            .flowOn(dispatchersProvider.flow)
            .onStart { mutableState.value = ShowLoading() }
            .onCompletion { mutableState.value = NoOp }
            .catch { throwable -> onError2((throwable as? ApiErrorException)?.response) }
            .onEach { mutableState.value = EmptyReward }
            .launchIn(viewModelScope)
    }

    fun getQrCode(cardNumber: String) {
        getMemberCardQrCodeUseCase
            .getMemberCardDetail(cardNumber)
            .flowOn(dispatchersProvider.flow)
            .onStart { mutableState.value = ShowLoading() }
            .onCompletion { mutableState.value = NoOp }
            .catch { throwable -> onError2((throwable as? ApiErrorException)?.response) }
            .onEach {
                // Any missing QR field becomes an empty string rather than null.
                mutableState.value = ShowQrCode(
                    it.qrCodeData?.qrcode ?: "",
                    it.qrCodeData?.serverTime ?: "",
                    it.qrCodeData?.qrcodeExpiryDate ?: ""
                )
            }
            .launchIn(viewModelScope)
    }

    fun showCountdown(
        hour: Int,
        minute: Int
    ) {
        if (hour <= 0 && minute <= 0) {
            mutableTimer.value = "00:00"
        } else {
            // Pads each part to two digits, for example hour 1 and minute 5 give "01:05".
            mutableTimer.value = String.format("%02d:%02d", hour, minute)
        }

    }

    fun parseDateTime(dateTime: String): Long {
        // Resolves to the imported three-argument function, passing the fixed pattern "yyyy-MM-dd
        // HH:mm:ss".
        return parseDateTime(
            dateTime,
            "",
            "yyyy-MM-dd HH:mm:ss"
        )
    }
}
