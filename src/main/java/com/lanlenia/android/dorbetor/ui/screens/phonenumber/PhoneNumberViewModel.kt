/*
 * Holds the typed phone number and submits it for checkout. Text changes update the stored number.
 * Submit copies that number into the request and calls the checkout use case. If the result has an
 * authorize URI, it saves the wallet result and emits a web view effect. Any other result
 * publishes an error state.
 */
package com.lanlenia.android.dorbetor.ui.screens.phonenumber

import app.core.BaseViewModel
import app.core.ConsumableEvent
import app.core.UiState
import app.livedata.ResultState
import com.lanlenia.android.dorbetor.data.model.CheckoutDorbeTorRequest
import phonenumber.PhoneNumberViewData
import usecase.CheckoutUseCase

internal class PhoneNumberViewModel(
    private val checkoutUseCase: CheckoutUseCase
) : BaseViewModel<PhoneNumberViewData,PhoneNumberEffect>() {

    init {
        stateHolder.value = UiState.Success(PhoneNumberViewData())
    }

    /**
     * For example, an 11-character string keeps the previous number, so the stored value never
     * grows past 10 characters.
     */
    private fun updatePhoneNumber(phoneNumber: String){
        // Input longer than 10 characters is ignored
        if (phoneNumber.length <= 10) {
            stateHolder.value = UiState.Success(currentData?.copy(phoneNumber = phoneNumber))
        }
    }

    internal fun setIntent(intent:PhoneNumberIntent){
        when(intent){
            is PhoneNumberIntent.TextChangedIntent -> updatePhoneNumber(intent.phoneNumber)
            is PhoneNumberIntent.SubmitIntent -> onSendOtp(intent.request)
        }
    }

    private fun onSendOtp(request: CheckoutDorbeTorRequest){
        launchRequest {
            // The number is read when the request runs, so it is the latest typed value, or null
            // if no view data is held.
            val phoneNumber = state.value.unwrap()?.phoneNumber
            val params = request.copy(dorbeTorPhone = phoneNumber)
            when(val response = checkoutUseCase(params)){
                is ResultState.Success ->{
                    val authorizeUri = response.data.authorizeUri
                    if (authorizeUri != null){
                        stateHolder.value = UiState.Success(
                            currentData?.copy(walletResult =  response.data)
                        )
                        // The state is updated before this send, so the saved wallet result is
                        // already in place when the effect is handled.
                        eventChannel.send(PhoneNumberEffect.NavigateToDorbeTorWebView(authorizeUri))
                    } else{
                        stateHolder.value = UiState.Error(currentData,
                            ConsumableEvent(Exception("")))
                    }
                }
                is ResultState.Error ->{
                    // The message comes from the error response and may be null.
                    stateHolder.value = UiState.Error(currentData,
                        ConsumableEvent(Exception(response.errorResponse?.message)))
                }
                else -> {}
            }
        }
    }

}
