package com.lanlenia.android.loyalty_program.ui.registration

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.livedata.ResultState
import app.livedata.SingleLiveEvent
import app.loyalty.RegisterLoyaltyUseCase
import app.user.GetUserUseCase
import com.lanlenia.android.loyalty_program.domain.model.RegisterLoyaltyRequest
import com.lanlenia.android.loyalty_program.domain.model.RegisterLoyaltyResponse
import com.lanlenia.models.ErrorResponse
import kotlinx.coroutines.launch

/**
 * ViewModel for loyalty program registration screen.
 * Handles phone number input and registration calls.
 * Phone number is pre-filled from the current user on screen entry.
 */
class LoyaltyProgramRegistrationViewModel(
    private val registerLoyaltyUseCase: RegisterLoyaltyUseCase,
    private val getUserUseCase: GetUserUseCase,
) : BaseViewModel() {

    /** Phone number entered by the user, pre-filled from the current user. */
    val phoneNumber = MutableLiveData<String?>()

    /** Whether this flow was started from the phone change flow. */
    val changePhoneNumberFlow = MutableLiveData(false)

    /** Whether this screen was opened from checkout. */
    val isFromCheckOut = MutableLiveData(false)

    /** Whether the user can edit the phone number field. */
    val phoneNumberEditable = MutableLiveData<Boolean?>()

    /** Whether terms and conditions checkbox is accepted. */
    val termsAccepted = MutableLiveData(false)

    /** Whether the register button is enabled. Computed from phone validity + terms. */
    val buttonEnabled = MediatorLiveData<Boolean>()

    /** Registration result exposed for Fragment to navigate. */
    val registerResult = SingleLiveEvent<RegisterLoyaltyResponse>()

    /**
     * Both sources are needed so the button updates on either change. The value stays unset until
     * one of them emits.
     */
    init {
        buttonEnabled.addSource(termsAccepted) {
            buttonEnabled.value = isRegisterEnabled()
        }
        buttonEnabled.addSource(phoneNumber) {
            buttonEnabled.value = isRegisterEnabled()
        }
    }

    fun applyArguments(arg: LoyaltyProgramRegistrationFragmentArgs) {
        phoneNumberEditable.value = arg.phoneNumberEditable
        changePhoneNumberFlow.value = arg.changePhoneNumberFlow
        isFromCheckOut.value = arg.isFromCheckOut
    }

    /** Pre-fill phone number from current user profile unless the phone number is being changed. */
    fun loadUserPhone() {
        // In the change-phone flow the field is left alone, so the old number does not overwrite
        // the new one.
        if (changePhoneNumberFlow.value == true) return
        // A null user or a null phone leaves the current value untouched.
        getUserUseCase()?.phoneNumber?.let { phone ->
            phoneNumber.value = phone
        }
    }

    /**
     * Needs terms accepted and more than 9 characters. A 10-character entry passes and a
     * 9-character one does not. Characters are counted, not digits.
     */
    fun isRegisterEnabled(): Boolean =
        (termsAccepted.value ?: false) &&
            (phoneNumber.value?.length ?: 0) > 9

    /** Called when registration succeeds; the Fragment observes this to navigate on. */
    fun onRegisterSuccess(response: RegisterLoyaltyResponse) {
        registerResult.setValue(response)
    }

    /** Toggle terms acceptance checkbox. */
    fun toggleTermsAccepted() {
        termsAccepted.value = termsAccepted.value?.not() ?: false
    }

    /** Reloads the user's phone number when request 1001 finishes successfully. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and cancelled results are ignored. The reload is still skipped in
        // the change-phone flow.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            loadUserPhone()
        }
    }

    /** Submits the registration for the entered phone number. */
    fun onConfirmClicked() {
        viewModelScope.launch {
            val params = RegisterLoyaltyRequest(phoneNumber.value!!)
            // Success hands the response to the fragment for navigation. Error shows the message
            // as a snackbar.
            when (val result = registerLoyaltyUseCase.register(params)) {
                is ResultState.Success -> onRegisterSuccess(result.data)
                is ResultState.Error -> onRegisterError(result.errorResponse)
                else -> {}
            }
        }
    }

    /** Set the error message for a registration failure. Fragment observes this to show Snackbar. */
    fun onRegisterError(response: ErrorResponse?) {
        errorMessage.value = response?.message
    }

    companion object
}
